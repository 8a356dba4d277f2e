/*
 * Shows hot stories passed in through the arguments, with an Anko-built view and an injected
 * presenter doing the loading. newInstance stores the response as a Parcelable under "response"
 * and keeps an optional callback. onCreateView sets the host activity as router and attaches the
 * view, so the presenter is ready when onViewCreated passes the bundle and context to
 * iniTopStories. onDestroyView runs the callback, detaches the presenter and releases the view
 * before the base teardown.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.routing.MainRouter

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class HotStoriesFragment : BaseFragment() {

    /**
     * Held in a field rather than in the arguments bundle, so it does not survive system
     * recreation of the fragment.
     */
    private var onCloseBlock: (() -> Unit)? = null

    @Inject
    lateinit var presenter: HotStoriesPresenter

    private val hotStoriesView = HotStoriesView()
    private var hotStories: ArrayList<Any> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host activity must implement MainRouter, or this cast throws ClassCastException.
        presenter.setRouter(activity as MainRouter)
        presenter.attachView(hotStoriesView)
        // Returns null when the fragment has no context.
        return context?.let { hotStoriesView.createView(AnkoContext.create(it, this)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            context?.let { presenter.iniTopStories(bundle, it) }
        } ?: onCloseClick()
    }

    fun onClose() {
        if (activity is MainRouter) {
            (activity as MainRouter).clearStackFragment()
        }
    }

    private fun changeLastStoryStatus(status: Boolean) {
        // The last element must be a StoryResponse.Story, or the cast throws.
        hotStories.lastOrNull()?.let { (it as StoryResponse.Story).isLastHotStory = status }
    }

    override fun onCloseClick(): Boolean {
        return false
    }

    override fun onDestroyView() {
        onCloseBlock?.invoke()
        presenter.detachView()
        hotStoriesView.onDestroyView()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(stories: HotStoryResponse, onCloseBlock: (() -> Unit)? = null): HotStoriesFragment {
            val args = Bundle()
            args.putParcelable("response", stories)
            val fragment = HotStoriesFragment()
            fragment.arguments = args
            onCloseBlock?.let { fragment.onCloseBlock = it }
            return fragment
        }
    }
}
