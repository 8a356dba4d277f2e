/*
 * Shows hot stories in a two-column grid and pages in more of them. iniTopStories builds the grid
 * layout and the adapter from the "response" Parcelable in the arguments. After that, the
 * presenter acts as both the interactor's callback and the adapter's event listener. The adapter
 * is built on the hotStories list itself, so each change to that list is followed by a matching
 * notify call. A failed fetch appends a see-more marker, which stops paging until a subscribe or
 * purchase through the promo removes it.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse.Story
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.domain.HotStoryViewInteractor
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.HotStoriesRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.HotStoriesRecyclerAdapter.StoriesAdapterEventListener
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.HotStoriesRecyclerAdapter.ViewTypes
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewBuilder
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragmentListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

class HotStoriesPresenter @Inject constructor(
    private val interactor: HotStoryViewInteractor,
    private val promoFactory: PromoFactory
) : BasePresenter<HotStoriesFragmentView, Router>(), InteractorCallback<HotStoryResponse>,
    StoriesAdapterEventListener {

    /**
     * Both stay null until iniTopStories finds a non-empty stories list; until then the later ?.
     * calls do nothing.
     */
    private var adapter: HotStoriesRecyclerAdapter? = null
    private var lm: WrapContentGridLayoutManager? = null
    /**
     * Typed Any because it holds Story items and, after a failure, a HotStorySeeMoreView marker.
     */
    private var hotStories: ArrayList<Any> = ArrayList()

    override fun attachView(mvpView: HotStoriesFragmentView) {
        super.attachView(mvpView)
        // Registers this presenter so fetch results arrive in onSuccess and onFailure.
        interactor.setCallback(this)
        interactor.analytic.trackPageView()
    }

    fun iniTopStories(arguments: Bundle, context: Context) {
        // If the bundle has no response, or its stories are null or empty, no layout or adapter is
        // made and the view is never shown.
        arguments.getParcelable<HotStoryResponse>("response")
            ?.hotStories?.stories?.takeIf { it.isNotEmpty() }
            ?.let { stories ->
                lm = WrapContentGridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // The "see more" item spans both columns
                        override fun getSpanSize(position: Int): Int {
                            // adapter is assigned below but before lm reaches the view, so it is
                            // set by the time the grid asks for span sizes.
                            val type = adapter?.getItemViewType(position)
                            return if (type == ViewTypes.ITEM_SEE_MORE.type()) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
                hotStories.addAll(stories)
                // The adapter is given this same list, so later changes to hotStories appear once
                // the matching notify call is made.
                adapter = HotStoriesRecyclerAdapter(hotStories, this)
                if (isViewAttached) mvpView.showHotStories(adapter!!, lm!!)
            }
    }

    override fun onSuccess(model: HotStoryResponse?, onMore: Boolean) {
        // Only load-more results are used; when onMore is false the model is ignored.
        if (onMore && model != null) {
            model.hotStories?.stories?.takeIf { it.isNotEmpty() }?.let { stories ->
                hotStories.addAll(stories)
                if (isViewAttached) {
                    // Example: with 10 items and 6 new stories, size becomes 16, so the insert
                    // starts at 16 - 6 = 10 and covers positions 10 to 15.
                    adapter?.notifyItemRangeInserted(hotStories.size - stories.size, stories.size)
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        if (isViewAttached) {
            // The marker is added only while the view is attached.
            hotStories.add(HotStoryResponse.HotStorySeeMoreView())
            if (hotStories.lastIndex > 0 && hotStories.lastIndex + 1 <= hotStories.size) {
                // With two or more items, only the marker's row is inserted; when the marker is
                // the only item (lastIndex 0), the whole set is refreshed.
                adapter?.notifyItemInserted(hotStories.lastIndex)
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun onLoadMore() {
        // Fetches only when the last item is a Story, so an empty list or a trailing marker blocks
        // paging.
        hotStories.lastOrNull()?.let {
            if (it is Story) interactor.fetchMore(interactor.page)
        }
    }

    override fun onItemClick(pos: Int, item: Story) {
        interactor.analytic.trackClickHot(item.storyId)
        // The click is tracked even when the view is detached; the item is marked watched only if
        // the view is attached and it is not already watched.
        if (isViewAttached && !item.isWatched) {
            item.isWatched = true
            adapter?.notifyItemChanged(pos)
        }

        // The viewer gets the whole list as one group and starts at the clicked position.
        StoryResponse.generateGroupResponseFromStories(hotStories).let { response ->
            CustomFragmentAnimation.Builder()
                .setEnterAnim(R.anim.scale_in)
                .setPopExitAnim(R.anim.enter_to_bottom).also { anim ->
                    if (isRouterAttached && router is MainRouter) (router as MainRouter).run {
                        StoryViewBuilder()
                            .setCtx("hot_stories")
                            .setIsGroup(true)
                            .setStartFrom(pos)
                            .setListener(object : StoryViewFragmentListener {
                                override fun updateOnViewStory(position: Int) {
                                    // Positions outside the list are ignored, and entries that are
                                    // not a Story, such as the marker, fail the safe cast and are
                                    // skipped.
                                    if (position >= 0 && position < hotStories.size && isViewAttached && hotStories.isNotEmpty()) {
                                        (hotStories[position] as? Story)?.let { hotStory ->
                                            hotStory.isWatched = true
                                            adapter?.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }).build(response).let { fragment ->
                                stackFragmentWithCustomAnimation(fragment, anim.build())
                            }
                    }
                }
        }
    }

    override fun onItemSeeMoreClick(pos: Int) {
        interactor.analytic.trackSeeAll()
        if (isViewAttached && isRouterAttached && router != null) {
            promoFactory.showPromo(
                router!!, 37, interactor.analytic.screenName, null, null,
                object : OnTrialListener {
                    override fun onSuccessSubscribe() {
                        if (!hotStories.isNullOrEmpty()) {
                            (hotStories.lastOrNull() as? HotStoryResponse.HotStorySeeMoreView)?.let {
                                // The index is taken before removal so notifyItemRemoved gets the
                                // old position. Afterwards the last item is a Story again, so
                                // onLoadMore can fetch.
                                val indexRemoved = hotStories.indexOf(it)
                                hotStories.remove(it)
                                if (isViewAttached && indexRemoved != -1) {
                                    adapter?.notifyItemRemoved(indexRemoved)
                                    onLoadMore()
                                }
                            }
                        }
                    }

                    override fun onSuccessPurchase() {
                        // A purchase is handled the same way as a subscribe.
                        onSuccessSubscribe()
                    }

                }
            )
        }

    }

}
