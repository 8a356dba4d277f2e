/*
 * Runs a full-screen story player: it keeps a mixed list of single stories and story groups, which
 * the recycler adapter renders, and pages more entries in through the interactor. It handles
 * adapter events (next/previous, close, profile, views, reactions, options, comments) by moving
 * through the router, updating the view and tracking analytics. setArgument configures the
 * interactor and seeds the list after construction. attachView and detachView hook and unhook the
 * coroutine scope and event bus, and detachView also drops the adapter. The interactor reports
 * fetched pages back to onSuccess, and onSuccess and removeStory pair each change to the shared
 * list with an adapter notification.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.welvonor.app.R
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.events.StoriesEvents
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.domain.StoryViewInteractor
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.dialogs.StoryViewOptionsBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryViewPresenter @Inject constructor(
        internal val context: Context,
        internal val interactor: StoryViewInteractor,
        internal val notificationCenter: InAppNotificationCenter,
        private val preferencesHelper: PreferencesHelper,
        internal val promoFactory: PromoFactory
) : BasePresenter<StoryView, Router>(), InteractorCallback<StoryResponse>,
        StoryViewRecyclerAdapter.EventListener,
        StoryViewOptionsBottomSheetDialog.OnOptionsShowListener,
        ExtendedCoroutineScope by CancelableCoroutineScope("StoryViewPresenter") {

    /**
     * When true, loadMore never requests another page.
     */
    private var isTop = false
    /**
     * Read from the arguments; when true, loadMore returns at once, so only the starting entries
     * are shown.
     */
    private var singleMode = false
    /**
     * Last position passed to checkViewedStory, compared with the next one to pick next or
     * previous analytics; reset to 0 on detach.
     */
    var currentItemPosition = 0
    /**
     * Nullable because detachView clears it; attachView rebuilds it over the same storyList, so
     * the entries survive a reattach.
     */
    private var adapter: StoryViewRecyclerAdapter? = null

    /**
     * Holds StoryResponse.Story and StoryResponse.Stories entries typed as Any; the adapter is
     * built on this same instance, so it sees every change here once notified.
     */
    internal val storyList = LinkedList<Any>()

    /**
     * The adapter is built eagerly, and the interactor callback is set so paged results come back
     * to onSuccess.
     */
    init {
        adapter = StoryViewRecyclerAdapter(context, storyList, this)
        interactor.callback = this
    }

    /**
     * Keys missing from the bundle fall back to defaults, for example userId becomes -1L; an empty
     * story list leaves storyList untouched and starts no show.
     */
    fun setArgument(arguments: Bundle, storyResponse: StoryResponse) {
        interactor.userId = arguments.getLong("userId", -1L)
        isTop = arguments.getBoolean("isTop", false)
        singleMode = arguments.getBoolean("singleMode", false)
        interactor.isStoriesGroup = arguments.getBoolean("isGroup", false)
        // Only a present "ctx" overrides interactor.ctx; otherwise the interactor keeps its
        // previous value.
        arguments.getString("ctx")?.let {
            interactor.ctx = it
        }
        // In group mode the entries come from feed, otherwise from stories, so the list holds
        // Stories or Story items depending on the flag.
        val list = if (interactor.isStoriesGroup) storyResponse.feed else storyResponse.stories
        if (list.isNotEmpty()) {
            createStartList(list)
        }
    }

    /**
     * Registers this presenter on the bus only after the scope is attached, so bus-driven work has
     * a scope to launch in.
     */
    override fun attachView(mvpView: StoryView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        // Recreates the adapter that detachView dropped, reusing storyList so positions stay
        // valid.
        if (adapter == null)
            adapter = StoryViewRecyclerAdapter(context, storyList, this)

    }

    /**
     * Tears down in reverse of attach, then resets currentItemPosition so the next attach compares
     * positions from 0.
     */
    override fun detachView() {
        detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
        adapter = null
        currentItemPosition = 0
    }

    /**
     * The paging cursor depends on the last entry: a trailing single Story passes its storyId, a
     * trailing group passes its lastStoryTs. storyList.last requires a non-empty list, as
     * LinkedList.last throws on empty.
     */
    fun loadMore() {
        if (singleMode) return

        if (storyList.last is StoryResponse.Story && !isTop) {
            val story = storyList.last as StoryResponse.Story
            interactor.fetchMore(story.storyId)
        } else if (storyList.last is StoryResponse.Stories && !isTop) {
            val stories = storyList.lastOrNull()
            if (stories != null && stories is StoryResponse.Stories) {
                interactor.fetchMore(stories.lastStoryTs)
            }
        }
    }

    /**
     * Replaces the whole content; the show starts only if a view is attached at this moment.
     */
    private fun createStartList(list: List<Any>) {
        storyList.clear()
        storyList.addAll(list)
        if (isViewAttached)
            mvpView.startShow(adapter!!)
    }

    /**
     * Only paged results (onMore true) change the list. The inserted range starts after the
     * append: 5 entries plus 3 fetched gives size 8, so it starts at 8 - 3 = 5 with count 3. A
     * null model or an empty page adds nothing.
     */
    override fun onSuccess(model: StoryResponse?, onMore: Boolean) {
        if (onMore) {
            if (interactor.isStoriesGroup) {
                if (model?.feed != null && model.feed!!.isNotEmpty()) {
                    storyList.addAll(model.feed!!)
                    adapter?.notifyItemRangeInserted(storyList.size - model.feed!!.size, model.feed!!.size)
                }
            } else {
                if (model?.stories != null && model.stories.isNotEmpty()) {
                    storyList.addAll(model.stories)
                    adapter?.notifyItemRangeInserted(storyList.size - model.stories.size, model.stories.size)
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
    }

    /**
     * Does nothing unless both view and router are attached. A match removes the entry, asks the
     * server to delete the story, tracks it and posts profile and my-stories refresh events.
     */
    private fun removeStory(item: StoryResponse.Story) {
        if (isViewAttached && isRouterAttached) {
            // Look among single stories first, then inside story groups
            var pos = storyList.filterIsInstance(StoryResponse.Story::class.java).indexOfFirst {
                it.storyId == item.storyId
            }
            // When no single story matches, the groups are searched for one whose stories contain
            // the id.
            if (pos == -1)
                // The labeled run lets return@l stop the forEachIndexed at the first matching
                // group.
                run l@{
                    storyList.filterIsInstance(StoryResponse.Stories::class.java)
                            .forEachIndexed { index, storiesCall ->
                                if (storiesCall.stories.find {
                                            it.storyId == item.storyId
                                        } != null) {
                                    pos = index
                                    return@l
                                }
                            }
                }
            if (pos != -1) {
                storyList.removeAt(pos)
                adapter?.notifyItemRemoved(pos)
                interactor.deleteStory(item.storyId)
                interactor.analytic.trackDelete(item.storyId)
                AppDelegate.bus.post(ProfileEvents.UpdateProfile())
                AppDelegate.bus.post(StoriesEvents.MyStoriesUpdate())

                // Removing the last entry leaves nothing to play, so the fragment stack is closed.
                if (storyList.isEmpty())
                    router?.clearStackFragment()
                notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                        "report",
                        context.getString(R.string.story_deleted)))
            }
        }
    }

    /**
     * The stack is closed only if the view reports it may animate the close; a null view counts as
     * no. The close is tracked whenever the router is attached.
     */
    override fun onCloseClick(pos: Int, item: StoryResponse.Story) {
        if (isRouterAttached) {
            if (mvpView?.checkToAnimateClose() == true) {
                router.clearStackFragment()
            }
            interactor.analytic.trackClose(item.storyId)
        }
    }

    /**
     * The owner flag is true only when a known ownerUser has the story author's id. Passing this
     * as listener routes the picked option back to onOptionsDialogShow.
     */
    override fun onMoreClick(pos: Int, item: StoryResponse.Story) {
        if (isViewAttached) {
            if (isRouterAttached) {
                var isOwner = false
                val id = item.user.id
                interactor.ownerUser?.let {
                    if (id == it.id) {
                        isOwner = true
                    }
                }
                router.showPopup(StoryViewOptionsBottomSheetDialog.newInstance(isOwner, item, this))
            }
        }
    }

    /**
     * Shows the info overlay before opening the options sheet. The trailing lambda given to
     * newInstance hides the overlay again.
     */
    override fun onMoreClick(vh: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        if (isRouterAttached) {
            if (!vh.isOpenInfo) vh.showOthersInfo(true)
            val item = vh.item
            if (item != null) {
                if (isViewAttached) {
                    if (isRouterAttached) {
                        var isOwner = false
                        val id = item.user.id
                        interactor.ownerUser?.let {
                            if (id == it.id) {
                                isOwner = true
                            }
                        }
                        router.showPopup(StoryViewOptionsBottomSheetDialog.newInstance(isOwner, item, this) {
                            vh.showOthersInfo(false)
                        })
                    }
                }
            }
        }
    }

    /**
     * Advances to the next list entry, or closes when the current entry is the last: with size 4
     * and position 3, 3 + 1 == 4 closes. Positions past the end do nothing.
     */
    override fun playNext(adapterPosition: Int) {
        if (isViewAttached && isRouterAttached) {
            if (adapterPosition + 1 < storyList.size) {
                mvpView.showStory(adapterPosition + 1)
            } else if (adapterPosition + 1 == storyList.size) {
                router.clearStackFragment()
            }
        }
    }


    /**
     * Inside a group of more than one story, steps storiesGroupPos forward, clears that progress
     * segment, releases the player, rebinds the item and restarts progress from the new index. At
     * the group's last story, or for a one-story group, it falls back to list-level playNext. For
     * a group of 3 at index 2 (its lastIndex), it moves to the next entry. A holder with no group
     * does nothing.
     */
    override fun playNext(adapterPosition: Int, vh: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        if (isViewAttached) {

            val listener: () -> Unit = { playNext(adapterPosition) }

            vh.group?.let { group ->
                if (group.stories.size > 1) {
                    if (vh.storiesGroupPos != group.stories.lastIndex) {
                        vh.storiesGroupPos++
                        vh.progressView.clearCurrentDuration(vh.storiesGroupPos)
                        vh.release()
                        adapter?.notifyItemChanged(adapterPosition)
                        vh.progressView.prepareStartFrom(vh.storiesGroupPos)
                    } else listener()
                } else listener()
            }
        }
    }

    /**
     * Mirrors playNext: inside a multi-story group it steps storiesGroupPos back. At index 0 of
     * the group it shows the previous list entry, or closes the stack when already at entry 0. The
     * in-group step runs even with no view attached.
     */
    override fun playPrevious(adapterPosition: Int, vh: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        val listener: () -> Unit = {
            if (isViewAttached) {
                when {
                    adapterPosition - 1 >= 0 -> {
                        mvpView.showStory(adapterPosition - 1)
                    }
                    adapterPosition == 0 -> {
                        router.clearStackFragment()
                    }
                    else -> {
                        router.clearStackFragment()
                    }
                }
            }
        }

        vh.group?.let { group ->
            if (group.stories.size > 1) {
                if (vh.storiesGroupPos > 0) {
                    vh.storiesGroupPos--
                    vh.release()
                    vh.progressView.clearCurrentDuration(vh.storiesGroupPos)
                    adapter?.notifyItemChanged(adapterPosition)
                    vh.progressView.prepareStartFrom(vh.storiesGroupPos)
                } else listener()
            } else listener()
        }
    }

    /**
     * Group handling runs only when the position actually changes. It looks up the Stories
     * entry at pos in storyList and marks it watched once. If it is already watched, the holder is
     * released and rebound instead.
     */
    fun checkViewedStory(pos: Int, holder: RecyclerView.ViewHolder) {
        if (holder is StoryViewRecyclerAdapter.VideoItemMultipleVH) {
            val item = holder.item
            if (currentItemPosition != pos) {
                // Only an in-range index holding a group is handled; single-story entries skip the
                // watched logic.
                val listPos = if (pos in storyList.indices && storyList[pos] is StoryResponse.Stories) pos else -1
                if (listPos != -1) {
                    val group = storyList[listPos]
                    if (group is StoryResponse.Stories) {
                        if (group.isWatched) {
                            if (group.stories.isNotEmpty() && group.stories.size >= 1) {
                                holder.release()
                                adapter?.notifyItemChanged(pos)
                            }
                        } else {
                            group.isWatched = true
                            if (isViewAttached)
                                mvpView.updateViewedStoryBoard(pos)
                        }
                    }
                }
                // The story board scrolls only when the position actually changed.
                mvpView?.scrollStoryBoardToCurrentPositiion(pos)
            }
            // Direction comes from the old and new positions: moving from 2 to 3 tracks next, 3 to
            // 2 tracks previous, and an equal position tracks nothing.
            if (item != null) {
                if (currentItemPosition < pos)
                    interactor.analytic.trackNextStory(item.storyId, interactor.ctx)
                else if (currentItemPosition > pos)
                    interactor.analytic.trackPreviousStory(item.storyId, interactor.ctx)
            }
        } else if (holder is StoryViewRecyclerAdapter.VideoItemVH) {
            if (isViewAttached)
                mvpView?.updateViewedStoryBoard(pos)
        }
        // Stored after all checks so the next call compares against this position.
        currentItemPosition = pos
    }

    /**
     * Opens the profile in a separate container activity; the router is only checked, not used.
     */
    override fun onProfileClick(item: StoryResponse.Story) {
        if (isRouterAttached) {
            FragmentContainerActivity.newInstanceProfile(context, item.user.id, "pageview_videoStories_story")
            interactor.analytic.trackOpenProfile(item.storyId, item.user.id)
        }
    }

    /**
     * Stacks the profile inside this router instead of a new activity. Its onClose callback
     * refocuses the root and hides the overlay shown here.
     */
    override fun onProfileClick(vh: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        if (isRouterAttached) {
            if (!vh.isOpenInfo) vh.showOthersInfo(true)
            val item = vh.item
            if (item != null) {
                val instanceProfile = ProfileFragment.newInstance(item.user.id, "pageview_videoStories_story")
                instanceProfile.callback = object : ProfileFragment.ProfileCallback {
                    override fun onClose() {
                        mvpView?.rootRequestFocus()
                        vh.showOthersInfo(false)
                    }

                    override fun onLikeClick(id: Long) {

                    }
                }
                router.stackFragment(instanceProfile)
                interactor.analytic.trackOpenProfile(item.storyId, item.user.id)
            }
        }
    }

    /**
     * Nothing happens, analytics included, while ownerUser is null. For the owner's own story it
     * pauses playback and opens MyStoriesFragment, whose close lambda refocuses and resumes.
     * Others get the details screen: MainActivity slides it in from the bottom with a refocus
     * callback, while any other router stacks it plainly without a callback.
     */
    override fun onViewsClicked(item: StoryResponse.Story, vh: StoryViewRecyclerAdapter.VideoItemVH) {
        interactor.ownerUser?.let {
            if (it.id == item.user.id) {
                vh.pause()
                router?.stackFragment("myStories", MyStoriesFragment.newInstance("pageview_my_profile", it, item.storyId) {
                    mvpView?.rootRequestFocus()
                    vh.play()
                }, true)
            } else {
                if (router is MainActivity) {
                    val builder = CustomFragmentAnimation.Builder()
                            .setEnterAnim(R.anim.enter_from_bottom_300)
                            .build()
                    (router as MainActivity).stackFragmentWithCustomAnimation(StoryDetailsDialogFragment.newInstance(item) {
                        mvpView?.rootRequestFocus()
                    }, builder)
                } else {
                    router.stackFragment(StoryDetailsDialogFragment.newInstance(item))
                }
            }
            interactor.analytic.trackClickStatsRection(item.storyId)
        }
    }

    /**
     * Same split as the single-holder variant, but the details screen uses vh.item and shows the
     * info overlay, which its close callback hides. A null vh.item skips the details screen and
     * the tracking.
     */
    override fun onViewsClicked(item: StoryResponse.Story, vh: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        val owner = interactor.ownerUser
        if (owner != null) {
            if (owner.id == item.user.id) {
                vh.pause()
                router?.stackFragment("myStories", MyStoriesFragment.newInstance("pageview_my_profile", owner, item.storyId) {
                    mvpView?.rootRequestFocus()
                    vh.play()
                }, true)
            } else {
                val story: StoryResponse.Story? = vh.item
                if (story != null) {
                    if (!vh.isOpenInfo) vh.showOthersInfo(true)
                    if (router is MainActivity) {
                        val builder = CustomFragmentAnimation.Builder()
                                .setEnterAnim(R.anim.enter_from_bottom_300)
                                .build()
                        (router as MainActivity).stackFragmentWithCustomAnimation(StoryDetailsDialogFragment.newInstance(story) {
                            mvpView?.rootRequestFocus()
                            vh.showOthersInfo(false)
                        }, builder)
                    } else {
                        router?.let {
                            it.stackFragment(StoryDetailsDialogFragment.newInstance(story) {
                                vh.showOthersInfo(false)
                            })
                        }
                    }
                    interactor.analytic.trackClickStatsRection(item.storyId)
                }
            }
        }
    }

    /**
     * True when no owner is known or the author's id differs from the owner's.
     */
    override fun isNotOwnerStory(item: StoryResponse.Story): Boolean {
        val ownerUser = interactor.ownerUser
        return ownerUser == null || ownerUser.id != item.user.id
    }

    /**
     * Waits one second, then rechecks the view and the index, since the list may have changed
     * meanwhile. It reports a single story by its id, or a group by its first story only.
     */
    override fun onPlay(pos: Int) {
        launch {
            delay(1000)
            if (isViewAttached) {
                if (pos < storyList.size && pos >= 0) {
                    if (storyList[pos] is StoryResponse.Story) {
                        (storyList[pos] as StoryResponse.Story).let {
                            interactor.sendViewStory(it.storyId)
                        }
                    } else if (storyList[pos] is StoryResponse.Stories) {
                        ((storyList[pos] as StoryResponse.Stories).stories.firstOrNull())?.let {
                            interactor.sendViewStory(it.storyId)
                        }
                    }
                }
            }
        }
    }

    /**
     * chosenReaction 0 means no reaction. A tap with none chosen opens the picker, whose choice
     * ReactionClickAction sends, stores and adds to the total. A tap with one chosen removes it on the server,
     * decrements the matching per-type counter and the total, and resets chosenReaction to 0. An
     * unknown type only decrements the total.
     */
    override fun onReactionClick(position: Int, item: StoryResponse.Story, vh: RecyclerView.ViewHolder?) {
        if (isViewAttached) {
            // A story without reactions ignores the tap.
            item.reactions?.let { reactions ->
                if (reactions.chosenReaction == 0) {
                    interactor.analytic.trackChooseReaction(item.storyId, "click_videoStories_Like")
                    router?.let {
                        // ReactionClickAction gets the reactions, this presenter, the item, the
                        // holder and the position, so the picked reaction can be applied and
                        // redrawn later.
                        it.stackFragment(StorySelectReactionsFragment.newInstance(ReactionClickAction(reactions, this, item, vh, position)))
                    }
                } else {
                    // The removal request is sent first, and the local counters change right away
                    // without waiting for its result.
                    interactor.removeReactions(item.storyId, reactions.chosenReaction)
                    when (reactions.chosenReaction) {
                        ReactionsType.TYPE_LIKE.type -> {
                            interactor.analytic.trackDeleteReaction(item.storyId, "Like")
                            // A null reactionsByType skips the per-type decrement but still lowers
                            // the total below.
                            reactions.reactionsByType?.run {
                                likes -= 1
                            }
                        }
                        ReactionsType.TYPE_LOVE.type -> {
                            interactor.analytic.trackDeleteReaction(item.storyId, "Love")
                            reactions.reactionsByType?.run {
                                love -= 1
                            }
                        }
                        ReactionsType.TYPE_HAHA.type -> {
                            interactor.analytic.trackDeleteReaction(item.storyId, "Haha")
                            reactions.reactionsByType?.run {
                                haha -= 1
                            }
                        }
                        ReactionsType.TYPE_WOW.type -> {
                            interactor.analytic.trackDeleteReaction(item.storyId, "Wow")
                            reactions.reactionsByType?.run {
                                wow -= 1
                            }
                        }
                    }
                    // For example, count 5 with Love chosen ends with love one lower, count 4 and
                    // chosenReaction 0.
                    reactions.chosenReaction = 0
                    reactions.reactionsCount -= 1
                    // Redraws the info block with the updated counts for either holder type; a
                    // null holder skips the redraw.
                    vh?.let {
                        if (it is StoryViewRecyclerAdapter.VideoItemMultipleVH) {
                            it.setUpInfoBlock(position, item)
                        } else (it as? StoryViewRecyclerAdapter.VideoItemVH)?.setUpInfoBlock(position, item)
                    }
                }
            }
        }
    }

    /**
     * Acts only on the last list index with the router attached and the item flagged
     * isLastHotStory. VIP owners just get the overlay shown and hidden again. Others see the
     * promo, and both trial callbacks hide the overlay and refocus the root.
     */
    fun onLastItemSwipe(pos: Int, holder: StoryViewRecyclerAdapter.VideoItemMultipleVH) {
        if (isRouterAttached && storyList.isNotEmpty()
                && storyList.lastIndex >= 0
                && pos == storyList.lastIndex) {
            val item = holder.item
            if (item != null && item.isLastHotStory && router != null) {
                val closeInfo: () -> Unit = {
                    mvpView?.rootRequestFocus()
                    holder.showOthersInfo(false)
                }
                holder.showOthersInfo(true)
                val ownerUser = interactor.ownerUser
                if (ownerUser != null && ownerUser.isVip) {
                    closeInfo()
                } else {
                    val trialListener = object : OnTrialListener {
                        override fun onSuccessSubscribe() {
                            closeInfo()
                        }

                        override fun onCancelClick() {
                            closeInfo()
                        }
                    }
                    promoFactory.showPromo(router, 37, interactor.analytic.screenName,
                            onTrialListener = trialListener)
                }
            }
        }
    }

    /**
     * Delegates to the interactor's my-stories check.
     */
    override val isShowMoreBtn: Boolean get() = interactor.isMyStories()

    /**
     * Tracks the share tap, then lets the view open the share sheet for that position.
     */
    override fun openShare(url: String, position: Int, storyId: Long) {
        if (isViewAttached) {
            interactor.analytic.trackClickShareStory(storyId)
            mvpView?.openShareSheet(url, position)
        }
    }

    /**
     * Forwards the freeze flag to the view only while one is attached.
     */
    override fun isRecyclerToFrozen(isFrozen: Boolean) {
        if (isViewAttached) {
            mvpView?.isRecyclerToFrozen(isFrozen)
        }
    }

    /**
     * State 0 asks to confirm deletion, state 2 branches on item.moderated, and any other state
     * reports the story. Moderated 0 and 1 show notices whose button only dismisses. Moderated 2
     * tracks the choice, then either warns that the story is already set for the finder or asks
     * the server to set it as the profile video.
     */
    override fun onOptionsDialogShow(state: Int, item: StoryResponse.Story) {
        when (state) {
            2 -> {
                when (item.moderated) {
                    0 -> {
                        router.showPopup(CornerDialogFragment.Builder()
                                .setEmojiPopup("\u26A0\uFE0F")
                                .setPopupTitleTextId(R.string.story_moderation_moderated_title)
                                .setPopupContentTextId(R.string.story_moderation_moderated_content)
                                .setActiveButtonText(R.string.story_moderation_moderated_btn)
                                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                        if (isViewAttached && cornetDialog != null)
                                            cornetDialog.dismiss()
                                    }

                                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                    }

                                })
                                .build())
                    }
                    1 -> {
                        if (isViewAttached) {
                            router.showPopup(CornerDialogFragment.Builder()
                                    .setEmojiPopup("\u2757")
                                    .setPopupTitleTextId(R.string.story_moderation_bad_title)
                                    .setPopupContentTextId(R.string.story_moderation_bad_content)
                                    .setActiveButtonText(R.string.story_moderation_bad_btn)
                                    .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                        override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                            if (isViewAttached && cornetDialog != null)
                                                cornetDialog.dismiss()
                                        }

                                        override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                        }

                                        override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                        }

                                        override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                        }

                                    })
                                    .build())
                        }
                    }
                    2 -> {
                        interactor.analytic.trackUseStoryAsProfile()
                        if (isViewAttached) {
                            if (item.isSetForFinder) {
                                router.showPopup(CornerDialogFragment.Builder()
                                        .setEmojiPopup("\u2757")
                                        .setPopupTitleTextId(R.string.story_moderation_oops)
                                        .setPopupContentTextId(R.string.story_moderation_already)
                                        .setActiveButtonText(R.string.story_moderation_bad_btn)
                                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                                if (isViewAttached && cornetDialog != null)
                                                    cornetDialog.dismiss()
                                            }

                                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                            }

                                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                            }

                                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                            }

                                        })
                                        .build())
                            } else {
                                interactor.setStoryAsProfile(item.storyId, "set") { b, response ->
                                    if (b) {
                                        notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                                                "report",
                                                context.getString(R.string.successfully_set_as_a_profile_video)))
                                    } else {
                                        // A failure with a null response shows nothing.
                                        response?.let {
                                            notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                                                    "report",
                                                    response.error?.message!!))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            0 -> {
                val fragment = CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83D\uDDD1\uFE0F")
                        .setPopupTitleTextId(R.string.stories_options_delete_title)
                        .setPopupContentTextId(R.string.stories_options_delete_text)
                        .setActiveButtonText(R.string.delete)
                        .setNeutralButtonText(R.string.cancel)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            // Dismisses first, then removes; removeStory still needs both view and
                            // router to be attached.
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                cornetDialog?.dismiss()
                                removeStory(item)
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                cornetDialog?.dismiss()
                            }

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                            }

                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                            }

                        })
                        .build()
                if (isRouterAttached) {
                    router!!.showPopup(fragment)
                }
            }
            else -> {
                // Only a successful report acts: it notifies, tracks, posts RemoveReportStory so
                // other lists can drop the story, and closes the stack. A failed report is silent.
                interactor.reportStory(item.storyId) {
                    if (it) {
                        notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                                "report",
                                context.getString(R.string.thanks_for_reporting_story)))
                        interactor.analytic.trackReport(item.storyId)
                        AppDelegate.bus.post(StoriesEvents.RemoveReportStory(item.storyId))
                        router?.clearStackFragment()
                    }
                }
            }
        }
    }

    /**
     * The stored keyboard height is passed to UiUtils.pxFromDp as a dp value and returned in
     * pixels.
     */
    override val softKeyboardHeight: Int get() {
        return UiUtils.pxFromDp(context, preferencesHelper.keyboardHeight.toFloat())
    }

    /**
     * The send is tracked before the request. The retry callback is built first because the main
     * callback holds it, and both keep clearInputListener to empty the input field.
     */
    override fun sendComment(story: StoryResponse.Story, commentMessage: String, clearInputListener: () -> Unit) {
        interactor.analytic.trackSendCommentStory(story.storyId, commentMessage, story.user.id)
        // Listener for the repeated request started from the promo
        val retryCallback = StoryViewPresenterSendCommentRetryCallback(this, clearInputListener)
        val mainCallback = StoryViewPresenterSendCommentMainCallback(this, clearInputListener, story, commentMessage, retryCallback)
        interactor.sendCommentForStory(story.storyId, commentMessage, mainCallback)
    }

    /**
     * Forwards to the view; with no view attached the call is ignored.
     */
    override fun closeKeyboard(view: android.view.View) {
        mvpView?.closeKeyboard(view)
    }

    companion object {

        /**
         * Simple class name, usable as a tag for logs or fragment lookup.
         */
        val TAG: String = StoryViewPresenter::class.java.simpleName
    }
}
