/*
 * Drives a full-screen carousel of mutual users. Attaching the view makes this presenter the
 * interactor's callback and fetches the first page, whose users and ice breakers feed two recycler
 * adapters. Sending an ice breaker or typed text to the current user marks that user checked and
 * scrolls to the next unchecked one, closing the screen when none remain. Scroll callbacks report
 * analytics and request further pages, sharing the mutualUsers list and two flags.
 */
package com.welvonor.app.presentation.ui.fragments.mutual

import android.content.Context

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.mutual.MutualOnStartResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.domain.MutualsOnStartInteractor
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.adapters.recycle.FullScreenIceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MutualsOnStartRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.BaseRouter
import com.welvonor.app.viper.InteractorCallback
import com.yarolegovich.discretescrollview.DiscreteScrollView

import javax.inject.Inject

class MutualsOnStartPresenter @Inject constructor(
    val interactor: MutualsOnStartInteractor,
    val notificationCenter: InAppNotificationCenter,
    val context: Context,
) : BasePresenter<MutualsOnStartView, BaseRouter>(),
    InteractorCallback<MutualOnStartResponse>, FullScreenIceBreakersRecyclerAdapter.FullScreenIceBreakersEventListener,
    MutualsOnStartRecyclerAdapter.MutualOnStartRecyclerEventListener,
    DiscreteScrollView.ScrollStateChangeListener<MutualsOnStartRecyclerAdapter.ItemVH> {

    /**
     * Backs the mutuals adapter directly, so list indexes are adapter positions; it only grows, by
     * appends in onSuccess.
     */
    val mutualUsers: ArrayList<MutualOnStartResponse.Users> = arrayListOf()
    /**
     * Lazy, so the adapter wraps this same list instance and each later change needs a notify
     * call.
     */
    private val mutualsRecyclerAdapter by lazy {
        MutualsOnStartRecyclerAdapter(mutualUsers, this)
    }

    /**
     * Assigned only when the first page carries ice breakers; reading it before then throws.
     */
    private lateinit var iceBreakersRecyclerAdapter: FullScreenIceBreakersRecyclerAdapter

    /**
     * Set before a programmatic scroll so the next onScrollStart or onScrollEnd that finds a
     * current item skips its analytics call and clears the flag.
     */
    private var isTreckOnNext = false
    /**
     * Blocks repeat page requests while one is pending; only a non-empty more-page clears it, so
     * after an empty one no further page is requested.
     */
    private var isUpdate = false

    override fun attachView(mvpView: MutualsOnStartView) {
        super.attachView(mvpView)
        // The callback is set before fetch so the result reaches onSuccess or onFailure here.
        interactor.callback = this
        interactor.fetch()
    }

    override fun detachView() {
        super.detachView()
    }

    override fun onIceListClick(iceBreaker: IceBreaker) {
        if (isViewAttached) {
            mvpView.hideKeyboardBackground()
            // Position is captured before the asynchronous send, so the callback advances from the
            // user who was current at click time.
            val position = mvpView.currentItemPosition
            getCurrentItem()?.let { currentItem ->
                if (!currentItem.isChecked) {
                    // A missing user id is sent as 0.
                    interactor.analytics.trackSendIceBreaker(currentItem.user?.id ?: 0)
                    interactor.sendIceBreaker(currentItem.user?.id
                        ?: 0, iceBreaker.id.toInt()) { isSuccess ->
                        if (isSuccess) {
                            selectNextActualMutual(currentItem, position)
                            showNotificationMessage(context.getString(R.string.message_sent))
                        }
                    }
                } else {
                    selectNextActualMutual(currentItem, position)
                }
            }
        }

    }

    /**
     * Same flow as onIceListClick but sends free text; an already checked user is skipped without
     * sending.
     */
    fun onTextSend(text: String) {
        if (isViewAttached) {
            val position = mvpView.currentItemPosition
            getCurrentItem()?.let { currentItem ->
                if (!currentItem.isChecked) {
                    interactor.analytics.trackSendMessage(currentItem.user?.id ?: 0)
                    interactor.sendThread(currentItem.user?.id ?: 0, text) { isSuccess ->
                        if (isSuccess) {
                            selectNextActualMutual(currentItem, position)
                            showNotificationMessage(context.getString(R.string.message_sent))
                        }
                    }
                } else {
                    selectNextActualMutual(currentItem, position)
                }
            }
        }
    }

    /**
     * getOrNull yields null for -1 when no view is attached or when the position is past the list
     * end.
     */
    fun getCurrentItem() = mutualUsers.getOrNull(mvpView?.currentItemPosition ?: -1)

    /**
     * Marks the user checked once, then picks where to go. Example with five users at position 1:
     * if user 2 is unchecked, scroll there; if 2 is checked but 3 is not, scroll to 3; if 2 to 4
     * are checked, closeFragment scans from index 0 and returns to an earlier unchecked user, or
     * closes the screen.
     */
    private fun selectNextActualMutual(currentItem: MutualOnStartResponse.Users, position: Int) {
        if (!currentItem.isChecked) {
            currentItem.isChecked = true
            mutualsRecyclerAdapter.notifyItemChanged(position)
        }

        // Scrolls to the first unchecked mutual in the whole list, or closes the screen if none is left
        fun closeFragment() {
            if (isViewAttached) {
                val firstNotChecked = mutualUsers.firstOrNull { !it.isChecked }
                if (firstNotChecked != null) {
                    mutualUsers.indexOf(firstNotChecked).takeIf { index -> index != -1 }
                        ?.let { mvpView.smoothScrollWithDelay(it) }
                } else mvpView.onCloseFragment()
            }
        }

        if (isViewAttached) {
            if (position + 1 <= mutualUsers.lastIndex) {
                if (!mutualUsers[position + 1].isChecked) {
                    if (mutualUsers[position + 1] != null) isTreckOnNext = true
                    mvpView.smoothScrollWithDelay(position + 1)
                } else {
                    // First unchecked user after the current position, in list order.
                    val item = mutualUsers.withIndex().filter { it.index > position && !it.value.isChecked }
                            .map { it.value }.firstOrNull()
                    if (item != null) {
                        mutualUsers.indexOf(item).takeIf { it != -1 }?.let {
                            isTreckOnNext = true
                            mvpView.smoothScrollWithDelay(it)
                        }
                    } else closeFragment()
                }
            } else closeFragment()
        }
    }

    // Loads the next page once the fourth item from the end becomes current
    override fun onScroll(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: MutualsOnStartRecyclerAdapter.ItemVH?, newCurrent: MutualsOnStartRecyclerAdapter.ItemVH?) {
        // Example: with 10 users lastIndex is 9, so the fetch starts when position 6 becomes
        // current; the size check of 6 keeps that target index at 2 or more.
        if (newPosition != -1 && newPosition <= mutualUsers.lastIndex && mutualUsers.size >= 6 && !isUpdate && newPosition == mutualUsers.lastIndex - 3 && mutualUsers.lastIndex - 3 > 0 && mutualUsers.lastIndex - 3 <= mutualUsers.lastIndex) {
            isUpdate = true
            // lessId must be set before fetchMore; it is the last loaded user's id, or 0 if that
            // id is null.
            interactor.lessId = mutualUsers.last().id ?: 0
            interactor.fetchMore()
        }
    }

    override fun onScrollEnd(currentItemHolder: MutualsOnStartRecyclerAdapter.ItemVH, adapterPosition: Int) {
        if (adapterPosition != -1 && adapterPosition <= mutualUsers.lastIndex) {
            val currentItem = getCurrentItem()
            currentItem?.let {
                if (!isTreckOnNext) interactor.analytics.trackOnNext(it.user?.id ?: 0)
                else isTreckOnNext = false
            }
        }
    }

    override fun onScrollStart(currentItemHolder: MutualsOnStartRecyclerAdapter.ItemVH, adapterPosition: Int) {
        if (adapterPosition != -1 && adapterPosition <= mutualUsers.lastIndex) {
            val currentItem = getCurrentItem()
            currentItem?.let {
                if (!isTreckOnNext) interactor.analytics.trackSwipe(it.user?.id ?: 0)
                else isTreckOnNext = false
            }
        }
    }

    /**
     * Wraps the text as a "report" notification and queues it on the shared notification center.
     */
    private fun showNotificationMessage(message: String) {
        val jsonObjectNotification = InAppNotificationCenter.getReportNotification("report", message)
        notificationCenter.addJsonObject(jsonObjectNotification)
    }

    /**
     * Does nothing when userId is null; otherwise tracks the open and starts the profile screen
     * tagged with this page.
     */
    override fun onProfileCLick(context: Context, userId: Long?) {
        userId?.let {
            interactor.analytics.trackOpenProfile(it)
            FragmentContainerActivity.newInstanceProfile(context, it, "pageview_mutualsOnStart")
        }
    }

    /**
     * A more-page is appended only while a view is attached; a first page is stored even when
     * detached, but the view is set up only if attached.
     */
    override fun onSuccess(model: MutualOnStartResponse?, onMore: Boolean) {
        if (onMore) {
            if (isViewAttached && model?.users != null && !model.users.isEmpty()) {
                isUpdate = false
                mutualUsers.addAll(model.users)
                // Inserted range starts at the old size, which is the new size minus the added
                // count.
                mutualsRecyclerAdapter.notifyItemRangeInserted(mutualUsers.size - model.users.size, model.users.size)
            }
        } else {
            if (model?.users != null && !model.users.isEmpty()) {
                mutualUsers.addAll(model.users)
                if (isViewAttached) {
                    mvpView.initCounts(model.count ?: 0)
                    mutualUsers.firstOrNull()?.let { interactor.analytics.trackPageView(it.user?.id ?: 0) }
                    mvpView.initMutualsList(mutualsRecyclerAdapter)
                }
            }

            // The ice breaker list is built only from the first page, never from more-pages.
            if (model?.icebreakers != null && model.icebreakers.isNotEmpty()) {
                iceBreakersRecyclerAdapter = FullScreenIceBreakersRecyclerAdapter(model.icebreakers, this)
                if (isViewAttached) {
                    mvpView.initIceList(iceBreakersRecyclerAdapter)
                }
            }
        }
    }

    /**
     * Any interactor failure closes the screen, including a failed page load.
     */
    override fun onFailure(throwable: Throwable?) {
        if (isViewAttached) mvpView.onCloseFragment()
    }

}
