/*
 * Presenter for a story board screen. It takes story pages from the interactor through onSuccess
 * and onFailure, builds one mixed list of titles, a shared horizontal row, an add tile, feed
 * groups and an optional rewarded item, and drives a single RecyclerView adapter over that list.
 * Click handlers turn board positions into story viewer indices using startStoriesPos and
 * rewardedPosition, open the viewer or hot-stories screen through the router, and map viewer
 * callbacks back onto board rows. isCanOpenStory blocks a second open until a viewer or promo
 * callback restores it. attachView wires the scope, bus and interactor callback, and detachView
 * unwires them.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.StoriesEvents
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.domain.StoryBoardInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewBuilder
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragmentListener
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadControllerRewardedListener
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's event listener and the interactor's result callback at once. Coroutines
 * launched here run in a delegated scope that attachView and detachView attach and detach.
 */
class StoryBoardPresenter @Inject constructor(
    val promoFactory: PromoFactory
) : BasePresenter<StoryBoardView, MainRouter>(), StoryRecyclerAdapter.StoriesAdapterEventListener, InteractorCallback<StoryResponse>,
    ExtendedCoroutineScope by CancelableCoroutineScope("StoryBoardPresenter") {

    @Inject
    lateinit var interactor: StoryBoardInteractor
    @Inject
    lateinit var funnelResponse: FunnelResponse

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Board index of the rewarded item, with 0 meaning there is none. Index 0 always holds the top
     * title, so 0 can never be a real rewarded position.
     */
    private var rewardedPosition: Int = 0
    /**
     * Board index of the first feed group. It stays 0 until the first full load, when
     * generateAdapterModel sets it.
     */
    private var startStoriesPos: Int = 0
    /**
     * Cleared when a viewer starts opening and set again by viewer or promo callbacks, so rapid
     * taps open only one screen.
     */
    private var isCanOpenStory: Boolean = true
    /**
     * Holds every board item as Any. The adapter is bound to this same instance, so every change
     * here must be followed by a matching notify call.
     */
    private val verticalStoryList = LinkedList<Any>()
    /**
     * The single row object placed at board index 1. Its stories list is cleared and refilled
     * rather than replaced, so the reference held on the board stays current.
     */
    private val horizontalStoryList = StoryResponse.HorizontalStoriesList()
    /**
     * True while a next-page request is pending; loadMore checks it to avoid duplicate requests.
     */
    var isLoading = false
    /**
     * Created on first use and bound to verticalStoryList for the presenter's lifetime.
     */
    private val verticalAdapter by lazy {
        StoryRecyclerAdapter(verticalStoryList, this)
    }

    /**
     * When onMore is false the whole board is rebuilt. When it is true the page is appended. Both
     * paths run inside a launch in the presenter's scope.
     */
    override fun onSuccess(model: StoryResponse, onMore: Boolean) {
        launch {
            if (onMore) {
                if (model.feed.isNotEmpty()) {
                    verticalStoryList.addAll(model.feed)
                    // The inserted range starts at the old size. For example, 10 items plus a page
                    // of 5 gives size 15, so the insert starts at 15 - 5 = 10 with count 5.
                    verticalAdapter.notifyItemRangeInserted(
                        verticalStoryList.size - model.feed.size, model.feed.size
                    )
                    // On success, isLoading is reset only when a non-empty page arrives. An empty page leaves
                    // it true, so loadMore requests no further pages.
                    isLoading = false
                }
            } else {
                // Both lists are emptied first because generateAdapterModel appends to
                // horizontalStoryList. Without this a reload would duplicate the top row.
                verticalStoryList.clear()
                horizontalStoryList.stories.clear()
                verticalAdapter.notifyDataSetChanged()

                // Suspends until the board list is built. That step also refills the horizontal
                // row and sets startStoriesPos and rewardedPosition.
                val list = generateAdapterModel(model).await()

                verticalStoryList.addAll(list)
                verticalAdapter.notifyDataSetChanged()

                // The adapter is handed to the view only while one is attached. The data is still
                // rebuilt when none is.
                if (isViewAttached)
                    mvpView.showStories(verticalAdapter)
            }
        }
    }

    override fun onFailure(throwable: Throwable?) {
        // Clearing the flag lets a later loadMore retry after a failed page.
        isLoading = false
        mvpView?.showStoryLoadingError()
    }

    /**
     * Builds the board in fixed order: index 0 the top title (a hot-stories title object or a
     * plain string resource id), 1 the shared horizontal row, 2 the "recent" title id, 3 the
     * add-story tile, then the feed. After this runs, startStoriesPos is therefore always 4. It
     * runs in the presenter's scope and writes startStoriesPos, rewardedPosition and
     * horizontalStoryList there.
     */
    private fun generateAdapterModel(model: StoryResponse) = async {
        val list = arrayListOf<Any>()
        model.top?.let {
            // The last top story is flagged only in hot-stories mode. onHorizontalItemClick uses
            // the flag to open the hot-stories screen instead of the viewer.
            if (funnelResponse.isHotStories) it.lastOrNull()?.isLastHotStory = true
            horizontalStoryList.stories.addAll(it)
        }

        if (funnelResponse.isHotStories) {
            list.add(0, StoryResponse.HorizontalHotStoriesTitle(R.string.stories_board_hot_top))
        } else {
            list.add(0, R.string.stories_board_title_top)
        }
        list.add(1, horizontalStoryList)
        list.add(2, R.string.stories_board_title_recent)
        // Falls back to an empty Image when there is no owner user or avatar, so the add tile
        // always has an avatar object.
        val myAvatar = interactor.ownerUser?.avatar ?: Image()
        list.add(3, StoryResponse.AddStory(myAvatar))
        startStoriesPos = list.size
        list.addAll(model.feed)
        rewardedPosition = 0

        // The rewarded story is placed only when isShow is true and the ad config has a slot.
        // Otherwise rewardedPosition stays 0.
        model.rewardedStory?.let { story ->
            if (story.isShow == true) {
                preferencesHelper.adsResponse?.rewardedStory?.slot?.let {
                    story.slotId = it
                    // A missing position becomes list.size. With a non-empty feed this always
                    // makes lastStoryPos exceed lastIndex, so the story is appended.
                    val positionRew = story.position ?: list.size

                    if (model.feed.isEmpty()) {
                        list.add(story)
                        rewardedPosition = list.lastIndex
                    } else {
                        // The position is counted from the first feed group. For example, with
                        // startStoriesPos 4 and position 2, the index is 6; a 5-item feed fills
                        // 4..8, so index 6 is used.
                        val lastStoryPos = startStoriesPos + positionRew
                        if (list.size > 0 && lastStoryPos <= list.lastIndex) {
                            // This overwrites the feed group at that index; it does not insert, so
                            // that group is no longer on the board.
                            list[lastStoryPos] = story
                            rewardedPosition = lastStoryPos
                        } else {
                            list.add(story)
                            rewardedPosition = list.lastIndex
                        }
                    }
                }
            }
        }

        // The built list is the Deferred's result, awaited in onSuccess.
        list
    }

    override fun onNativeAdRemove(position: Int) {
        // The item is removed only for a valid index, but the removal notice is sent either way.
        if (position in verticalStoryList.indices) {
            verticalStoryList.removeAt(position)
        }
        verticalAdapter.notifyItemRemoved(position)
    }

    /**
     * position must be a valid board index, or the list lookup throws.
     */
    fun isRewardedStory(position: Int) = verticalStoryList[position] is StoryResponse.RewardedStory

    /**
     * Acts only while view and router are attached and no story is opening. The position is a
     * board index.
     */
    override fun onItemClick(deepLink: String, position: Int, holder: StoryRecyclerAdapter.ItemVH) {
        if (isViewAttached && isRouterAttached && isCanOpenStory) {
            when (deepLink) {
                "add_story" -> performAdd()
                "view_story" -> {
                    if(verticalStoryList.isNotEmpty()) {
                        mvpView?.updateScrollTo(-1)
                        // Cleared before the viewer is built. The viewer's isStoryOpen callback
                        // writes it back.
                        isCanOpenStory = false
                        if (position in 0 until verticalStoryList.size) {
                            // Relies on view_story clicks coming only from Stories rows. Any other
                            // item type at this index would fail the cast.
                            val stories = verticalStoryList[position] as StoryResponse.Stories

                            val story = stories.stories.firstOrNull()
                            story?.let { interactor.analytic.trackClickRecent(it.storyId) }

                            if (!stories.isWatched) {
                                stories.isWatched = true
                                verticalAdapter.notifyItemChanged(position)
                            }

                            var prepareStartFrom = position
                            // Keeps only the Stories groups, in board order. The viewer indexes
                            // this filtered list, which has no titles, row, add tile or rewarded
                            // item.
                            val tmpList = verticalStoryList
                                .asSequence()
                                .filterIndexed { _, any -> (any is StoryResponse.Stories).apply { if (!this) prepareStartFrom-- } }
                                .map { it as StoryResponse.Stories }
                                .toList()

                            val response = StoryResponse.generateGroupsResponse(ArrayList(tmpList))

                            CustomFragmentAnimation.Builder().setEnterAnim(R.anim.scale_in)
                                .setPopExitAnim(R.anim.enter_to_bottom)

                            val rewardedPos = rewardedPosition
                            // Turns the board index into a viewer index. For example, with
                            // startStoriesPos 4, rewardedPosition 6 and a click at 8, fromPos is
                            // 4, then 3 after the rewarded shift below.
                            var fromPos = position - startStoriesPos
                            // Any result outside the list's indices, such as a click above the
                            // feed, falls back to the first group.
                            fromPos = if (fromPos in 0 until verticalStoryList.size) fromPos else 0
                            // a rewarded item before the clicked one shifts the start index
                            if (rewardedPos in 1 until position) {
                                fromPos--
                            }
                            if (fromPos < 0 && fromPos > verticalStoryList.size) {
                                fromPos = 0
                            }

                            // The viewer is built only after the board has scrolled to the clicked
                            // row. The rect and screen location taken from the holder then match
                            // where it sits for the scale animation.
                            mvpView?.scrollStoryBoardToCurrentPosition(position) {
                                val rect = Rect()
                                holder.itemView.getGlobalVisibleRect(rect)
                                val location = IntArray(2)
                                holder.itemView.getLocationOnScreen(location)

                                val fragment = StoryViewBuilder().setCtx("stories")
                                    .setIsGroup(true)
                                    .setStartFrom(fromPos)
                                    .setIsAnimateScale(true, rect, location)
                                    .setListener(object : StoryViewFragmentListener {
                                        override fun updateOnViewStory(storyViewPosition: Int) {
                                            // Maps the viewer index back to a board index by
                                            // adding startStoriesPos, plus one at or past the
                                            // rewarded item.
                                            var vPos = storyViewPosition + startStoriesPos
                                            // For example, with startStoriesPos 4 and
                                            // rewardedPosition 6, viewer index 2 gives 6, which is
                                            // at least 6, so row 7 is refreshed.
                                            if (vPos >= rewardedPosition && rewardedPosition > 0) vPos++
                                            if (vPos in 0..verticalStoryList.lastIndex && verticalStoryList.lastIndex != -1)
                                                verticalAdapter.notifyItemChanged(vPos)
                                        }

                                        override fun scrollStoryBoardToCurrentPositiion(storyViewPosition: Int, widthToScroll: Int, heightToScroll: Int, updateOrdinalPosition: (IntArray) -> Unit) {
                                            // Works out two board rows: the one for the story now
                                            // shown, and the one the viewer opened from (fromPos).
                                            val scrollPositionInRecycler: Int
                                            val scrollPositionOrdinalFromStart: Int
                                            // At or past the rewarded item, the board index is one
                                            // higher than the viewer index implies. For example,
                                            // with startStoriesPos 4, rewardedPosition 6 and
                                            // viewer position 3: 7 > 6, so the recycler position
                                            // is 8.
                                            if (storyViewPosition + startStoriesPos >= rewardedPosition && rewardedPosition > 0) {
                                                // Both rows get the +1 shift together, decided only
                                                // by the current story's position against the
                                                // rewarded item.
                                                scrollPositionOrdinalFromStart = fromPos + startStoriesPos + 1
                                                scrollPositionInRecycler = storyViewPosition + startStoriesPos + 1
                                            } else {
                                                scrollPositionOrdinalFromStart = fromPos + startStoriesPos
                                                scrollPositionInRecycler = storyViewPosition + startStoriesPos
                                            }

                                            // The view is asked to scroll only when both rows are
                                            // valid board indices.
                                            if (verticalStoryList.lastIndex != -1
                                                && scrollPositionInRecycler in 0..verticalStoryList.lastIndex
                                                && scrollPositionOrdinalFromStart in 0..verticalStoryList.lastIndex)
                                                mvpView?.scrollStoryBardAndUpdateOpenFromPosition(scrollPositionInRecycler, scrollPositionOrdinalFromStart, widthToScroll, heightToScroll, false, updateOrdinalPosition)
                                        }

                                        override fun isStoryOpen(isOpen: Boolean) {
                                            // Copies the viewer's flag straight into the open
                                            // guard.
                                            isCanOpenStory = isOpen
                                        }
                                    }).build(response)

                                router?.stackFragment(fragment)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Here position indexes horizontalStoryList.stories, not the board. The whole row is board
     * item 1.
     */
    override fun onHorizontalItemClick(deepLink: String, position: Int, holder: RecyclerView.ViewHolder?) {
        if (isViewAttached && isRouterAttached && isCanOpenStory) {
            when (deepLink) {
                "add_story" -> performAdd()
                "view_story" -> {
                    mvpView?.updateScrollTo(-1)
                    isCanOpenStory = false
                    // Assumes every entry in the row is a Story.
                    val story = horizontalStoryList.stories[position] as StoryResponse.Story
                    if (!story.isWatched) {
                        story.isWatched = true
                        // The row is a single board item, so board index 1 is refreshed to show
                        // the watched state.
                        verticalAdapter.notifyItemChanged(1)
                    }

                    if (story.isLastHotStory) {
                        interactor.analytic.trackClickHot(story.storyId)
                        // Opens the hot-stories screen with a copy of the row's stories, so that
                        // screen gets its own list.
                        val openHotStory = {
                            val stories = ArrayList(horizontalStoryList.stories as ArrayList<StoryResponse.Story>)
                            val response = HotStoryResponse(HotStoryResponse.HotStoriesList(stories))
                            router.stackFragment(HotStoriesFragment.newInstance(response), true)
                        }

                        // VIP owners open the screen at once. Others go through a promo. Every
                        // promo outcome restores the open guard, but only subscribe or purchase
                        // opens the screen.
                        if (interactor.ownerUser?.isVip == true) {
                            isCanOpenStory = true
                            openHotStory()
                        } else {
                            router?.let { router ->
                                promoFactory.showPromo(router, 37, interactor.analytic.screenName, null, null, object : OnTrialListener {
                                    override fun onSuccessSubscribe() {
                                        isCanOpenStory = true
                                        openHotStory()
                                    }

                                    override fun onSuccessPurchase() {
                                        isCanOpenStory = true
                                        // A purchase follows the same path as a subscription.
                                        onSuccessSubscribe()
                                    }

                                    override fun onFailedPurchase(response: ErrorResponse?) {
                                        isCanOpenStory = true
                                    }

                                    override fun onCancelClick() {
                                        isCanOpenStory = true
                                    }

                                    override fun onForceClose(throwable: Throwable?) {
                                        AnalyticsLogger.logException(throwable)
                                        isCanOpenStory = true
                                    }
                                })
                            }
                        }
                    } else {
                        // The viewer gets the whole row as one group and starts at the clicked
                        // index.
                        val response = StoryResponse.generateGroupResponseFromStories(horizontalStoryList.stories as List<StoryResponse.Story>)
                        if (funnelResponse.isHotStories) {
                            interactor.analytic.trackClickHot(story.storyId)
                        } else {
                            interactor.analytic.trackClickTop(story.storyId)
                        }

                        CustomFragmentAnimation.Builder().setEnterAnim(R.anim.scale_in)
                            .setPopExitAnim(R.anim.enter_to_bottom)

                        // The same mode flag picks both the analytics event above and the viewer
                        // context name.
                        val ctx = if (funnelResponse.isHotStories) "hot_stories" else "top_stories"
                        // The board scrolls to the row at index 1 before the viewer is built, for
                        // the same animation reason as in onItemClick.
                        mvpView?.scrollStoryBoardToCurrentPosition(1) {
                            val rect = Rect()
                            // The holder may be null. Then the rect stays empty and the location
                            // stays at zeros.
                            holder?.itemView?.getGlobalVisibleRect(rect)
                            val location = IntArray(2)
                            holder?.itemView?.getLocationOnScreen(location)

                            val fragment = StoryViewBuilder().setCtx(ctx)
                                .setIsTop(true)
                                .setIsGroup(true)
                                .setStartFrom(position)
                                .setIsTop(true)
                                .setIsAnimateScale(true, rect, location)
                                .setListener(object : StoryViewFragmentListener {
                                    override fun updateOnViewStory(position: Int) {
                                        // Only marks the story if the holder at index 1 is
                                        // currently bound as a HorizontalRecyclerVH. Otherwise
                                        // nothing is updated.
                                        if (isViewAttached)
                                            (mvpView.getHolderByPosition(1) as? StoryRecyclerAdapter.HorizontalRecyclerVH)?.markItemAsWatched(position)
                                    }

                                    override fun scrollStoryBoardToCurrentPositiion(storyViewPosition: Int, widthToScroll: Int, heightToScroll: Int, updateOrdinalPosition: (IntArray) -> Unit) {
                                        // Row indices equal viewer indices, so no offset is
                                        // applied. The clicked index is passed as the opened-from
                                        // position, and true signals the horizontal case.
                                        mvpView?.scrollStoryBardAndUpdateOpenFromPosition(storyViewPosition, position, widthToScroll, heightToScroll, true, updateOrdinalPosition)
                                    }

                                    override fun isStoryOpen(isOpen: Boolean) {
                                        isCanOpenStory = isOpen
                                    }
                                }).build(response)

                            router?.stackFragment(fragment)
                        }
                    }

                }
            }
        }
    }

    override fun onRewardedView(slot: String, position: Int) {
        // Uses the given slot, then the slot from the stored ads config. With neither, it shows
        // the loading error and returns before loading anything.
        val slotId = slot ?: preferencesHelper.adsResponse?.rewardedStory?.slot ?: run {
            mvpView.showStoryLoadingError()
            return
        }

        // A new controller is made for each rewarded request.
        val adsController = AdsLoadController(context)
        var progressDialog: MaterialDialog? = null
        (router as? Activity)?.let {
            progressDialog = MaterialDialog.Builder(it)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .cancelable(true)
                .title(R.string.com_facebook_loading)
                .build()
        }.also {
            progressDialog?.show()
        }
        adsController.loadMopubRewardedVideo(slotId, object :
            AdsLoadControllerRewardedListener {
            override fun onRewardedVideoLoadSuccess(adUnitId: String) {
                // Every callback dismisses the dialog only if it is still showing, since the user
                // can cancel it.
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }

            override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: String) {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
                // Only a load failure is reported to the user. A playback error just closes the
                // dialog.
                if (isViewAttached) mvpView.showRewardedError()
            }

            override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: String) {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }

            override fun onRewardedVideoCompleted(adUnitIds: Set<String>) {
                // Looks the rewarded item up on the current board.
                val index = verticalStoryList.indexOfFirst { it is StoryResponse.RewardedStory }
                if (index != -1) {
                    verticalStoryList.removeAt(index)
                    // Reset to 0 so later index mappings stop adding the rewarded shift.
                    this@StoryBoardPresenter.rewardedPosition = 0
                    // The removed index is passed to the view.
                    mvpView?.onRemoveRewarded(index)
                }
            }


        })
    }

    override fun onSeeAllHotStories() {
        // Opens the hot-stories screen with a copy of the current row. It does nothing without a
        // router.
        if (isRouterAttached) {
            interactor.analytic.trackClickHotAllStories()
            val response = HotStoryResponse(HotStoryResponse.HotStoriesList(ArrayList(horizontalStoryList.stories as ArrayList<StoryResponse.Story>)))
            router.stackFragment(HotStoriesFragment.newInstance(response), true)
        }
    }

    /**
     * Opens the record screen with slide animations for entering, leaving and popping back. It is
     * a no-op without a router.
     */
    fun performAdd() {
        if (isRouterAttached) {
            interactor.analytic.trackAddStory()
            val animation = CustomFragmentAnimation.Builder()
                .setEnterAnim(R.anim.enter_from_left)
                .setExitAnim(R.anim.exit_to_right)
                .setPopEnterAnim(R.anim.enter_from_right)
                .setPopExitAnim(R.anim.exit_to_left)
            router?.stackFragmentWithCustomAnimation(RecordStoryFragment(), animation.build())
        }
    }

    @Subscribe
    fun updateStories(event: StoriesEvents.MyStoriesUpdate) {
        load()
    }

    fun trackPageView() {
        // Sends false here, while attachView sends true.
        interactor.analytic.trackPageView(false)
    }

    @Subscribe
    fun onRemoveCard(event: StoriesEvents.RemoveReportStory?) {
        event?.let {

            for (i in 0 until horizontalStoryList.stories.size) {
                val listItem = horizontalStoryList.stories[i]
                if (listItem is StoryResponse.Story) {
                    if (listItem.storyId == it.storyId && isViewAttached) {
                        try {
                            load()
                            return
                        } catch (e: Exception) {
                            AnalyticsLogger.logException(e)
                        }
                    }
                }
            }

            for (i in 0 until verticalStoryList.size) {
                val listItem = verticalStoryList[i]
                if (listItem is StoryResponse.Stories) {
                    for (storyItem in listItem.stories)
                        if (storyItem.storyId == it.storyId && isViewAttached) {
                            try {
                                // Removes the entire group containing the story, not just that
                                // story.
                                verticalStoryList.removeAt(i)
                                verticalAdapter.notifyDataSetChanged()
                                return
                            } catch (e: Exception) {
                                AnalyticsLogger.logException(e)
                            }
                        }
                }
            }
        }
    }

    override fun attachView(mvpView: StoryBoardView) {
        // The scope is attached before the callback is set, so onSuccess can launch as soon as
        // results arrive.
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        interactor.setCallback(this)
        interactor.analytic.trackPageView(true)
    }

    override fun detachView() {
        // Undoes attachView: scope first, then the view, then the bus subscription.
        detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
    }

    fun loadMore() {
        // An empty list requests nothing. Paging happens only when
        // the last board item is a Stories group.
        if (!isLoading && verticalStoryList.lastOrNull() is StoryResponse.Stories) {
            // Set before fetching and cleared by a non-empty page or by onFailure.
            isLoading = true
            val lastStory = verticalStoryList.last as StoryResponse.Stories?
            if (lastStory != null) {
                // The last group's timestamp is the cursor for the next page.
                interactor.lastId = lastStory.lastStoryTs
                interactor.fetchMore()
            }
        }
    }

    fun load() {
        // Clearing the cursor makes the fetch start from the first page.
        interactor.lastId = null
        interactor.fetch(false, false)
    }
}
