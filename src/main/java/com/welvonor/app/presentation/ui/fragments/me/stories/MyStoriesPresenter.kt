/*
 * Drives a screen showing the user's own stories in two linked lists, a reactions list and a story
 * pager, both backed by one shared LinkedList of stories. Data comes from MyStoryInteractor:
 * loadItems fetches the first page, loadMore pages from the last story's id, and onSuccess fills
 * the shared list and notifies both adapters. Clicking an item either opens the full story viewer
 * at once or scrolls first and keeps the open as a pending lambda, with onItemClickPressed
 * blocking repeat clicks. Deletes, from a confirm dialog or a bus event, remove from the shared
 * list and then refresh both adapters and re-center the top list. attachView must run first,
 * because it registers this presenter as the interactor callback and as a bus subscriber.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.events.StoriesEvents
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.MyStoryInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesPagerRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesReactionsRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewBuilder
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragmentListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import java.util.LinkedList
import javax.inject.Inject

/**
 * Serves as the interactor's result callback and as the callback for both adapters, so item
 * clicks, tab taps, download, share, delete and set-as-profile all arrive here.
 */
class MyStoriesPresenter @Inject constructor (var context: Context,
                                                          var apiService: ApiService,
                                                          val trackService: TrackService,
                                              var myStoriesInteractor: MyStoryInteractor,
                                              val notificationCenter: InAppNotificationCenter) :
    BasePresenter<MyStoriesFragmentView, MainRouter>(),
    InteractorCallback<StoryResponse>,
    MyStoriesReactionsRecyclerAdapter.MyStoriesReactionsAdapterCallback,
    MyStoriesPagerRecyclerAdapter.MyStoriesPagerAdapterCallback {

    /**
     * Story id to scroll both lists to after the first load; 0 means no target, and
     * checkStartScrollToItem then returns at once.
     */
    var openFromStoryId: Long = 0
    /**
     * Set when a click starts opening the viewer and blocks further clicks until it is reset by
     * the viewer closing, by updateIsItemClick, or by the view reporting no current position.
     */
    internal var onItemClickPressed: Boolean = false
    /**
     * Shared by reference with both adapters, so every insert or remove here has to be followed by
     * notify calls on both, or their rows stop matching this list.
     */
    internal var items: LinkedList<StoryResponse.Story> = LinkedList()
    /**
     * Created on first access and holds the same items reference, with this presenter as its
     * callback.
     */
    internal val adapter: MyStoriesReactionsRecyclerAdapter by lazy {  MyStoriesReactionsRecyclerAdapter(items, this)}
    internal val pagerAdapter: MyStoriesPagerRecyclerAdapter by lazy { MyStoriesPagerRecyclerAdapter(apiService, trackService, items, this) }
    private val shareHelper = ShareHelper()

    override fun attachView(mvpView: MyStoriesFragmentView?) {
        super.attachView(mvpView)
        myStoriesInteractor.setCallback(this)
        AppDelegate.bus.register(this)
    }

    /**
     * Only the bus is unregistered; interactor results can still arrive, which is why onSuccess
     * checks isViewAttached.
     */
    override fun detachView() {
        super.detachView()
        AppDelegate.bus.unregister(this)
    }

    /**
     * Clearing lastId before fetch requests the first page; the result reaches onSuccess with
     * onMore false and replaces the list.
     */
    fun loadItems(){
        myStoriesInteractor.lastId = null
        myStoriesInteractor.fetch(false, false)
    }

    /**
     * The last story's id is the paging cursor; an empty list means nothing is fetched.
     */
    fun loadMore(){
        items.lastOrNull()?.let {
            myStoriesInteractor.lastId = it.storyId
            myStoriesInteractor.fetchMore()
        }
    }

    /**
     * Results are ignored unless they came from the network and a view is attached. Example for a
     * page: 10 items plus 5 new gives size 15, so both adapters get inserts from 15 - 5 = 10 with
     * count 5.
     */
    override fun onSuccess(model: StoryResponse?, onMore: Boolean) {
        if (model!!.isNetwork && isViewAttached()) {
            if (onMore){
                items.addAll(model.stories)
                adapter.notifyItemRangeInserted(items.size - model.stories.size, model.stories.size)
                pagerAdapter.notifyItemRangeInserted(items.size - model.stories.size, model.stories.size)
            }else {
                // An empty first page keeps the current items and skips onDataLoaded, so the
                // screen is not cleared.
                if (model.stories.isEmpty()) return
                items.clear()
                items.addAll(model.stories)
                if (isViewAttached()) {
                    // The view receives both adapters and runs the lambda when done, so the scroll
                    // to openFromStoryId happens only after the lists have their adapters.
                    mvpView?.onDataLoaded(adapter, pagerAdapter) {
                        checkStartScrollToItem()
                    }
                }
            }
        }
    }

    /**
     * Finds the first story with the target id and scrolls both lists to its index; an id not in
     * the list does nothing.
     */
    private fun checkStartScrollToItem() {
        if (openFromStoryId == 0.toLong()) return
        items.firstOrNull { it.storyId == openFromStoryId }?.let {
            val indexOf = items.indexOf(it)
            mvpView?.scrollTopTo(indexOf)
            mvpView?.scrollPagerTo(indexOf)
        }
    }

    override fun onFailure(throwable: Throwable?) {

    }

    /**
     * Builds the open-viewer action as a lambda and then chooses, from the view's current
     * position, whether to run it now, keep it pending behind a scroll, or drop it.
     */
    override fun onItemClick(
        pos: Int,
        holder: MyStoriesReactionsRecyclerAdapter.ItemVH,
        story: StoryResponse.Story
    ) {
        if (!isViewAttached() || onItemClickPressed) return
        onItemClickPressed = true
        // The lambda copies items and reads the tapped image's bounds when it runs, not when the
        // click happens, so the viewer gets the list as it is at that moment.
        itemClick = {
            myStoriesInteractor.analytic.trackClick(story.storyId)
            val storyResponse = StoryResponse.generateStoriesResponse(ArrayList(items))
            val bound = Rect()
            val location = IntArray(2)
            holder.storyImage?.let {
                // The visible rect and screen location of the tapped image give the scale
                // animation its start; without an image both stay zero.
                it.getGlobalVisibleRect(bound)
                it.getLocationOnScreen(location)
            }
            val storyViewFragment = StoryViewBuilder()
                .setCtx("story")
                .setUserId(myStoriesInteractor.userId!!)
                .setSingleMode(true)
                .setStartFrom(pos)
                .setListener(object : StoryViewFragmentListener {
                    // The viewer reports the story it is showing so the lists follow along.
                    override fun updateOnViewStory(position: Int) {
                        if (!isViewAttached()) return
                        mvpView?.scrollItemsFromStoryView(position)
                    }

                    // A false value means the viewer is scaling back down, which is the point
                    // where repeat clicks are allowed again.
                    override fun onScaleAnimation(toScale: Boolean) {
                        if (!isViewAttached()) return
                        mvpView?.openStoryView(toScale)
                        if (!toScale) onItemClickPressed = false
                    }
                })
                .setIsAnimateScale(true, bound, location)
                .build(storyResponse)
            router?.stackFragment(storyViewFragment)
        }
        // Open the story right away if it is already centered, otherwise scroll to it first
        isItemClick = if (mvpView?.getCurrentPosition() == pos) {
            // The tapped item is already current, so the viewer opens now and nothing stays
            // pending.
            itemClick?.invoke()
            false
        } else if (mvpView?.getCurrentPosition() != -1){
            // Another item is current, so the top list scrolls to the tap; isItemClick true keeps
            // the lambda stored until updateIsItemClick clears it.
            mvpView?.scrollTopTo(pos)
            true
        } else {
            // A position of -1 means the view has no current item; the action is dropped and the
            // guard released so later clicks still work.
            itemClick = null
            onItemClickPressed = false
            false
        }
    }

    /**
     * True only while a click waits on a scroll; it lets updateIsItemClick tell a pending click
     * from an open viewer.
     */
    private var isItemClick: Boolean = false
    private var itemClick: (() -> Unit)? = null
    /**
     * Does nothing when no click is pending, so it never releases the guard held by an open
     * viewer.
     */
    fun updateIsItemClick(){
        if (isItemClick) {
            isItemClick = false
            itemClick = null
            onItemClickPressed = false
        }
    }

    /**
     * An out-of-range position is ignored by getOrNull; the row is redrawn only when a nonzero
     * new-reaction count is reset.
     */
    override fun updateReactionCount(position: Int) {
        items.getOrNull(position)?.let { story ->
            val reactions = story.reactions
            if (reactions != null && reactions.newReactionsCount != 0){
                reactions.newReactionsCount = 0
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Zeros the new-reaction counts locally, redrawing only changed rows, then re-centers after
     * layout and finally tells the interactor.
     */
    fun markAllAsRead(){
        items.forEachIndexed { index, story ->
            val reactions = story.reactions
            if (reactions != null && reactions.newReactionsCount != 0) {
                reactions.newReactionsCount = 0
                adapter.notifyItemChanged(index)
            }
        }
        // Posting to the RecyclerView queues the re-centering after the pending row updates.
        adapter.recyclerView.post {
            (adapter.recyclerView as? StickyRecyclerView)?.updateCenterItem()
            mvpView?.centerTopItem()
        }
        myStoriesInteractor.markAllAsRead()
    }

    /**
     * Removes the story at the view's current position, not one taken from the event. Example:
     * with 3 items and current position 2, index 2 is removed and size 2 equals the position, so
     * the list gets a full refresh.
     */
    @Suppress("UNUSED")
    @Subscribe
    fun updateOnDeleteStories(event: StoriesEvents.MyStoriesUpdate){
        mvpView?.getCurrentPosition()?.let { position ->
            try {
                items.removeAt(position)
                if (items.isEmpty()) {
                    // When no stories are left, the profile is told to refresh and the screen
                    // stack is cleared after a 100 ms delay.
                    AppDelegate.bus.post(ProfileEvents.UpdateProfile())
                    Handler().postDelayed({router?.clearStackFragment()}, 100)
                } else {
                    // Removing what was the last row triggers a full refresh of the top list
                    // instead of a single removal.
                    if (position == items.size){
                        adapter.notifyDataSetChanged()
                    }else{
                        adapter.notifyItemRemoved(position)
                    }
                    pagerAdapter.notifyItemRemoved(position)
                    // The current position is read again after removal so the pager moves to the
                    // item now in that slot.
                    mvpView?.getCurrentPosition()?.let { mvpView?.scrollPagerTo(it) }
                    adapter.recyclerView.post {
                        (adapter.recyclerView as? StickyRecyclerView)?.updateCenterItem()
                        mvpView?.centerTopItem()
                    }
                }
            }catch (ex:Exception){
                // A removal at a bad index, such as -1, throws; the exception is logged and not
                // rethrown.
                AnalyticsLogger.logException(ex)
            }
        }
    }

    /**
     * Maps the tab type to a label for tracking; a tab type that matches no case is not tracked.
     */
    override fun trackClickTabs(story: StoryResponse.Story, tabType: Int) {
        when(tabType){
            ReactionsType.TYPE_ALL.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Reactions")
            ReactionsType.TYPE_VIEWS.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Views")
            ReactionsType.TYPE_LIKE.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Like")
            ReactionsType.TYPE_LOVE.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Love")
            ReactionsType.TYPE_HAHA.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Haha")
            ReactionsType.TYPE_WOW.type -> myStoriesInteractor.analytic.trackClickTabReaction(story.storyId, "Wow")
        }
    }

    /**
     * The saved notice is queued right after the download is handed to the view, without any
     * result from it.
     */
    override fun onDownloadStory(story: StoryResponse.Story) {
        myStoriesInteractor.analytic.trackClickSaveStory(story.storyId)
        mvpView?.downloadStory(story)
        val message: String =
            context.getString(R.string.successfully_saved)
        notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification("message_sent_success", message))
    }

    /**
     * A link reaches the view only when the share helper reports no error; on error nothing is
     * shown.
     */
    override fun onShareStory(story: StoryResponse.Story) {
        myStoriesInteractor.analytic.trackShareStory(story.storyId)
        shareHelper.generateSharedStory(story){link, error ->
            if (error == null) {
                mvpView?.createSharedIntent(link)
            }
        }
    }

    /**
     * The dialog is shown only when a router is attached. On confirm the story is removed from the
     * list first, then deleted through the interactor.
     */
    override fun onDeleteStory(position: Int, story: StoryResponse.Story) {
        myStoriesInteractor.analytic.trackClickDeleteStory(story.storyId)
        val cornerDialogFragment = CornerDialogFragment.Builder()
            .setEmojiPopup("\uD83D\uDDD1\uFE0F")
            .setPopupTitleTextId(R.string.stories_options_delete_title)
            .setPopupContentTextId(R.string.stories_options_delete_text)
            .setActiveButtonText(R.string.delete)
            .setNeutralButtonText(R.string.cancel)
            .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                    cornetDialog?.dismiss()
                    // Uses the position captured when the dialog was built, with the same row
                    // refresh steps as the bus-driven delete.
                    items.removeAt(position)
                    if (items.isEmpty()) {
                        // With the list empty the screen stack is cleared, so no adapter notify is
                        // needed.
                        router?.clearStackFragment()
                    } else {
                        if (position == items.size) {
                            adapter.notifyDataSetChanged()
                        }else {
                            adapter.notifyItemRemoved(position)
                        }
                        pagerAdapter.notifyItemRemoved(position)
                        mvpView?.getCurrentPosition()?.let { mvpView?.scrollPagerTo(it) }
                        adapter.recyclerView.post {
                            (adapter.recyclerView as? StickyRecyclerView)?.updateCenterItem()
                            mvpView?.centerTopItem()
                        }
                    }
                    myStoriesInteractor.analytic.trackClickAcceptDeleteStory(story.storyId)
                    // The profile refresh is posted from the interactor's completion callback,
                    // after the delete request returns.
                    myStoriesInteractor.deleteStory(story.storyId){
                        AppDelegate.bus.post(ProfileEvents.UpdateProfile())
                    }
                }

                override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                    cornetDialog?.dismiss()
                }
                override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
            }).build()
        if (isRouterAttached()) {
            router?.showPopup(cornerDialogFragment)
        }
    }

    /**
     * Branches on the moderation state: 0 and 1 show notice popups, and 2 either shows an "already
     * set" popup or sends the set request. Any other value does nothing.
     */
    override fun onSetAsProfileStory(position: Int, story: StoryResponse.Story) {
        myStoriesInteractor.analytic.trackMakeAsProfile(story.storyId)
        when (story.moderated){
            0 -> {//if not moderated - show popup
                val cornerDialogFragment = CornerDialogFragment.Builder()
                        .setEmojiPopup("⚠️")
                        .setPopupTitleTextId(R.string.story_moderation_moderated_title)
                        .setPopupContentTextId(R.string.story_moderation_moderated_content)
                        .setActiveButtonText(R.string.story_moderation_moderated_btn)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                // The positive button only closes the notice; no other action
                                // follows.
                                if(!isViewAttached() || cornetDialog == null) return
                                cornetDialog.dismiss()
                            }
                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {}
                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
                        })
                        .build()
                    router.showPopup(cornerDialogFragment)
            }
            1 -> { // if moderated bad
                if (!isViewAttached()) return
                val cornerDialogFragment = CornerDialogFragment.Builder()
                        .setEmojiPopup("❗")
                        .setPopupTitleTextId(R.string.story_moderation_bad_title)
                        .setPopupContentTextId(R.string.story_moderation_bad_content)
                        .setActiveButtonText(R.string.story_moderation_bad_btn)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                if(!isViewAttached() || cornetDialog == null) return
                                cornetDialog.dismiss()
                            }
                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {}
                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
                        })
                        .build()
                        router.showPopup(cornerDialogFragment)
            }
            2 -> { //if moderated good
                if (!isViewAttached()) return
                if (story.isSetForFinder){
                    val cornerDialogFragment = CornerDialogFragment.Builder()
                            .setEmojiPopup("❗")
                            .setPopupTitleTextId(R.string.story_moderation_oops)
                            .setPopupContentTextId(R.string.story_moderation_already)
                            .setActiveButtonText(R.string.story_moderation_bad_btn)
                            .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                    if(!isViewAttached() || cornetDialog == null) return
                                    cornetDialog.dismiss()
                                }
                                override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {}
                                override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                                override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
                            })
                            .build()
                    router.showPopup(cornerDialogFragment)
                } else {
                    // On success, every story loses the profile flag before this story gets it, so
                    // afterwards only this one has it. The reverse order would clear the flag
                    // again if the story is in the list.
                    myStoriesInteractor.setStoryAsProfile(story.storyId, "set"){ success, response ->
                        if (success) {
                            myStoriesInteractor.analytic.trackAcceptMakeAsProfile(story.storyId)
                            val message: String = context.getString(
                                R.string.successfully_set_as_a_profile_video
                            )
                            notificationCenter.addJsonObject(
                                InAppNotificationCenter.getReportNotification(
                                    "report",
                                    message
                                )
                            )
                            items.forEach { item -> if (item.isSetForFinder) item.isSetForFinder = false }
                            story.isSetForFinder = true
                        } else {
                            // A failure with a null response shows no notice; otherwise the
                            // response's error message is used, or the general error text when
                            // there is none.
                            if (response != null) {
                                // If the failed response has no error or message, the general error is shown.
                                val message: String = response.error?.message ?: context.getString(R.string.general_error)
                                notificationCenter.addJsonObject(
                                    InAppNotificationCenter.getReportNotification(
                                        "report",
                                        message
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
