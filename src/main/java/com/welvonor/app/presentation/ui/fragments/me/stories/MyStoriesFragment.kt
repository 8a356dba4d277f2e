/*
 * Hosts the user's own stories screen: it builds its layout through MyStoriesView and connects the
 * injected MyStoriesPresenter to the host activity as router and to that view. The user, page-view
 * context and optional starting story id that newInstance stores in the arguments are read back in
 * onViewCreated, which then starts loading. The view calls back here to close the screen and to
 * share. A share chooser is started for a result so that onActivityResult can reset the share
 * button, and onDestroyView runs the optional close callback before detaching the view from the
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.util.ShareStateReceiver
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class MyStoriesFragment : BaseFragment() {
    /**
     * Must be injected before onCreate, which uses it straight away.
     */
    @Inject
    lateinit var storiesFragmentPresenter: MyStoriesPresenter

    private var user: User? = null

    private val myStoriesView = MyStoriesView()

    private var trackPageViewCtx = String()

    /**
     * Request code that onActivityResult checks to recognise the return from the share chooser.
     */
    private val SHARE_CODE = 12

    private var onClose: (() -> Unit)? = null

    companion object {
        /**
         * The story id key is written only when an id is given; onClose is set on the instance
         * itself, not in the arguments.
         */
        fun newInstance(pageViewCtx: String, user: User, openFromStoryId: Long? = null, onClose: (() -> Unit)? = null): MyStoriesFragment {
            val fragment = MyStoriesFragment()
            val bundle = Bundle()
            bundle.putParcelable("user", user)
            bundle.putString("page_view_ctx", pageViewCtx)
            if (openFromStoryId != null) {
                bundle.putLong("open_from_story_id", openFromStoryId)
            }
            fragment.arguments = bundle
            fragment.onClose = onClose
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, otherwise this cast throws.
        storiesFragmentPresenter.setRouter(activity as MainRouter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the fragment has no context.
        return context?.let { myStoriesView.createView(AnkoContext.create(it, this, false)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before loadItems below, so loaded data has a view to reach.
        storiesFragmentPresenter.attachView(myStoriesView)

        // get start data
        arguments?.let {

            it.getParcelable<User>("user")?.let { usr ->
                user = usr
                // The interactor's userId is set before loading starts.
                storiesFragmentPresenter.myStoriesInteractor.userId = usr.id
                storiesFragmentPresenter.loadItems()
            }
            it.getString("page_view_ctx")?.let { ctx ->
                trackPageViewCtx = ctx
            }
           // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the
           // presenter as 0, not null.
           storiesFragmentPresenter.openFromStoryId = it.getLong("open_from_story_id")
        }

        // track event
        storiesFragmentPresenter.myStoriesInteractor.analytic.trackPageView(trackPageViewCtx)
    }

    /**
     * The chooser gets the IntentSender of a broadcast to ShareStateReceiver, which Android fires
     * when the user picks a target; FLAG_MUTABLE lets the system add the chosen component to that
     * intent.
     */
    fun createSharedIntent(sharedLink: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedLink)
        sharingIntent.type = "text/plain"
        context?.let {
            val receiver = Intent(it, ShareStateReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(it, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

            startActivityForResult(Intent.createChooser(sharingIntent, "Share with: ", pendingIntent.intentSender), SHARE_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for this request code restores the button, whatever resultCode is.
        if (requestCode == SHARE_CODE)
            myStoriesView.restoreShareBtnState()

    }

    override fun onDestroyView() {
        // The close callback runs before the presenter loses its view.
        onClose?.invoke()
        super.onDestroyView()
        storiesFragmentPresenter.detachView()
    }

    fun close() {
        mTrackService.trackEvent("click_myStories_close").enqueue(Interactor.mDefaultCallback)

        activity?.onBackPressed()
    }
}
