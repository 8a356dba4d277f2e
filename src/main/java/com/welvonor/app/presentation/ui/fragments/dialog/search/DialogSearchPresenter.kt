/*
 * Runs the dialog search screen. It sends queries to the interactor, flattens the sectioned
 * results into one list of section titles, empty-section markers and result items, and shows that
 * list through a single adapter. RxJava delivers the results, an IO coroutine scope flattens them,
 * and the main scope copies them into searchResults and notifies the adapter. Otto bus events for
 * read chats, new messages, reloads and removals update or drop rows in searchResults after the
 * list is shown. attachView must run before any search, because it registers the bus handlers and
 * creates the background job, and detachView undoes both; row clicks open option popups, reports
 * or the thread through the router.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.search

import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.dialog.EmptySearch
import com.welvonor.app.data.model.pojo.dialog.SearchResult
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.domain.DialogSearchInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogSearchAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.MessagesOptionsBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.BasePresenter
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The view and router come from BasePresenter, and every view or router call here is guarded by
 * isViewAttached or isRouterAttached, except where noted.
 */
class DialogSearchPresenter @Inject constructor(val interactor: DialogSearchInteractor,
                                                val preferencesHelper: PreferencesHelper,
                                                val context: Context) :
        BasePresenter<DialogSearchView, MainRouter>() {

    /**
     * Order matters: the SearchScope job is lateinit, so getValidSearchResultsAsync would throw if
     * it ran before this created the job.
     */
    override fun attachView(mvpView: DialogSearchView) {
        super.attachView(mvpView)
        AppDelegate.bus.register(this)
        backgroundScope.attachScope()
    }

    /**
     * Unregistering from the bus stops event handlers from touching searchResults. Cancelling the
     * background job and the children of mainScope drops pending result processing. Disposing ends the last search
     * subscription.
     */
    override fun detachView() {
        super.detachView()
        AppDelegate.bus.unregister(this)
        backgroundScope.dettachScope()
        mainScope.coroutineContext.cancelChildren()
        searchDisposable?.dispose()
    }

    /**
     * Holds the subscription of the latest query, so a new search can drop the previous one before
     * subscribing again.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Backs the adapter directly. Every change here must be followed by an adapter notify call, or
     * the list on screen and this list get out of step.
     */
    internal val searchResults = arrayListOf<Any>()

    /**
     * Built on first use, after the onClick and onLongClick properties below have been set during
     * construction. Building it eagerly here would copy those lambdas while they are still null.
     */
    internal val adapter: DialogSearchAdapter by lazy {
        DialogSearchAdapter(searchResults).apply {
            this.onLongClick = this@DialogSearchPresenter.onLongClick
            this.onClick = this@DialogSearchPresenter.onClick
        }
    }

    /**
     * Flattens the sections in order. For example, a messages section with no results titled
     * "Messages", then a section with dialogs d1 and d2 titled "People", gives ["Messages",
     * EmptySearch, "People", d1, d2]. An empty section of any other type adds nothing.
     */
    internal fun getValidSearchResultsAsync(items: ArrayList<SearchResult>) = backgroundScope.async {
        val searchResult = ArrayList<Any>()

        for (searchRes in items) {
            // An empty messages section keeps its title plus an EmptySearch marker, so that
            // section still shows as empty.
            if (searchRes.results.isEmpty()) {// section in RC
                if (searchRes.type == "messages") {
                    // Both branches append, because on an empty list index 0 equals its size.
                    if (searchResult.isNotEmpty())
                        searchResult.add(searchResult.size, searchRes.title)
                    else
                        searchResult.add(0, searchRes.title)
                    searchResult.add(EmptySearch())
                }
                continue
            } else {
                // The title goes in just before the section's items, so each header sits above its
                // results.
                if (searchResult.isNotEmpty())
                    searchResult.add(searchResult.size, searchRes.title)  //section
                else
                    searchResult.add(0, searchRes.title)  //section

                searchResult.addAll(searchRes.results)
            }
        }

        // without any dialog the list holds only section titles, so drop it
        var hasValues = false
        for (res in searchResult) {
            if (res is DialogResponse.Dialog) {
                hasValues = true
                break
            }
        }
        if (!hasValues)
            searchResult.clear()

        searchResult
    }

    /**
     * Background scope for flattening. Its job is replaced on each attach, so work cancelled by a
     * detach does not affect the next attach.
     */
    private class SearchScope : CoroutineScope {

        private lateinit var job: Job

        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.IO

        /**
         * Called from attachView. Each call makes a fresh, uncancelled Job that later async blocks
         * run under, on Dispatchers.IO.
         */
        fun attachScope() {
            job = Job()
        }

        /**
         * Cancels the current job and any flattening still running on it. Needs attachScope to
         * have run first, because job is lateinit.
         */
        fun dettachScope() {
            job.cancel()
        }
    }

    private val backgroundScope = SearchScope()

    /**
     * MainScope gives a SupervisorJob on Dispatchers.Main, so a failing child does not cancel the
     * others; the name helps tell these coroutines apart when debugging.
     */
    class SearchMainScope : CoroutineScope by MainScope() + CoroutineName("DialogSearchPresenter")

    /**
     * Created once per presenter. detachView cancels only its children, so later launches still
     * run after a new attach.
     */
    val mainScope = SearchMainScope()

    /**
     * Starts a query. The interactor's stream is subscribed on the IO scheduler and observed on
     * the main thread. Each emission is flattened and then applied to the list.
     */
    fun search(searchValue: String?) {

        Timber.e("$searchValue")

        // A null query does nothing and leaves any running search in place.
        if (searchValue != null) {
            // Drops the previous query's stream, so results from an older query cannot overwrite
            // newer ones.
            searchDisposable?.dispose()
            searchDisposable = interactor.subscribeOnResults(searchValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.results }
                    .subscribe({ list ->
                        if (isViewAttached) {
                            // Waits for the flattening on the IO scope. The code after await runs
                            // on the main dispatcher, so searchResults is changed there.
                            mainScope.launch {
                                val searchResult = getValidSearchResultsAsync(list).await()
                                // An empty flattened list only tells the view to show its empty
                                // state. The rows already in searchResults are left as they are.
                                if (searchResult.isEmpty()) {
                                    mvpView.emptyList()
                                } else {
                                    searchResults.clear()
                                    searchResults.addAll(searchResult)
                                    adapter.notifyDataSetChanged()
                                    mvpView.hideEmptyState()
                                    mvpView.hideProgress()
                                }
                            }
                        }
                    }, {
                        if (isViewAttached) {
                            mvpView.showError()
                        }
                    })
        }
    }

    fun onClose() {
        if (isRouterAttached)
            router.clearStackFragment()
    }

    /**
     * Loads the last search results through the interactor's callback pair. It flattens them like
     * search does and hands the adapter to the view in both the empty and non-empty cases.
     */
    fun loadSearchResults() {
        interactor.subscribeOnLastSearchResults({ list ->
            if (isViewAttached) {
                mainScope.launch {
                    val searchResult = getValidSearchResultsAsync(list).await()
                    if (searchResult.isEmpty()) {
                        mvpView.emptyList()
                        // The adapter is handed over even when the result is empty, so the view
                        // still gets the shared list.
                        mvpView?.showRecentSearchResults(adapter)
                    } else {
                        searchResults.clear()
                        searchResults.addAll(searchResult)
                        mvpView?.showRecentSearchResults(adapter)
                    }
                }
            }
        }, {
            if (isViewAttached) {
                mvpView.showError()
            }
        })
    }

    fun onCloseClick() {
        if (isViewAttached)
            mvpView.close()
    }

    /**
     * Clears the unread count of the matching dialog row after a WasRead event and redraws only
     * that row.
     */
    @Subscribe
    fun onChatWasRead(event: DialogsEvents.WasRead?) {
        if (event != null && isViewAttached) {
            for (i in 0 until searchResults.size) {
                // Only the first dialog whose user id matches is updated. A dialog without a user
                // is skipped.
                if (searchResults[i] is DialogResponse.Dialog &&
                        (searchResults[i] as DialogResponse.Dialog).user?.id == event.userId) {
                    (searchResults[i] as DialogResponse.Dialog).counts = 0
                    if (isViewAttached) {
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

    /**
     * Applies a new-message event to the first dialog row whose user id matches. Any exception,
     * such as the NullPointerException from a !! on a dialog without a user, is caught below and
     * only logged.
     */
    @Subscribe
    fun onChatLastMessage(event: DialogsEvents.LastMessage?) {
        if (event != null && isViewAttached && isRouterAttached) {
            try {
                for (i in 0 until searchResults.size) {
                    // The !! on user throws for a dialog without a user. The catch block then ends
                    // the loop for this event.
                    if (searchResults[i] is DialogResponse.Dialog && (searchResults[i] as DialogResponse.Dialog).user!!.id == event.userId) {
                        val res = searchResults[i] as DialogResponse.Dialog

                        // The text is compared ignoring case, so a message that differs only in
                        // letter case is not treated as new.
                        if (res.lastMessage != null && !res.lastMessage!!.equals(event.thread.message!!, true)) {
                            // A type 103 dialog whose new message came from the owner gets
                            // threadType 101.
                            if (res.type == 103 && interactor.getOwnerId() == event.msgUserId)
                                res.threadType = 101

                            // && binds tighter than ||, so this reads (res.type == 105 &&
                            // thread.type == 7) || thread.type != 7.
                            if (res.type == 105 && event.thread.type == 7 || event.thread.type != 7) {
                                // This return leaves the whole handler. For a type 103 dialog with
                                // thread type 1 or 7, lastUserId and ts below are not updated, and
                                // the row is not redrawn.
                                if (res.type == 103 && event.thread.type == 7 || res.type == 103 && event.thread.type == 1) return
                                res.threadType = 101
                                res.lastMessage = event.thread.message
                                adapter.notifyItemChanged(i)
                            }
                        }

                        // Runs for every matching row whose message was not handled by the early
                        // return above, even when the text did not change.
                        res.lastUserId = event.msgUserId

                        // ts takes the later of the message time and a read time. For example, a
                        // READ thread with message ts 500 and userReadTime 600 gets ts 599. A
                        // thread in any other state with readTime 400 gets 500.
                        val lastTs = event.thread.ts
                        val userReadTs = res.userReadTime - 1
                        val readTs = res.readTime

                        if (event.thread.state == com.welvonor.app.data.model.pojo.thread.Thread.State.READ) {
                            if (lastTs > userReadTs) {
                                res.ts = lastTs
                            } else {
                                res.ts = userReadTs
                            }
                        } else {
                            if (lastTs > readTs) {
                                res.ts = lastTs
                            } else {
                                res.ts = readTs
                            }
                        }
                        break
                    }
                }
            } catch (throwable: Throwable) {
                // Errors are reported to analytics and logged, not rethrown, so a bad event cannot
                // crash the bus dispatch.
                AnalyticsLogger.logException(throwable)
                Timber.e(throwable)
            }
        }
    }

    @Subscribe
    fun onUpdateDialogsEvent(@Suppress("UNUSED_PARAMETER") event: DialogsEvents.UpdateDialogs) {
        loadSearchResults()
    }

    /**
     * Removes the first dialog row whose user id matches. The !! on user throws for a dialog
     * without a user and is not caught here.
     */
    @Subscribe
    fun onRemoveDialogsEvent(event: DialogsEvents.RemoveDialog?) {
        if (event != null && isViewAttached) {
            for (i in 0 until searchResults.size) {
                if (searchResults[i] is DialogResponse.Dialog) {
                    val dialog = (searchResults[i] as DialogResponse.Dialog)

                    if (dialog.user!!.id == event.userId) {
                        searchResults.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        // The index range was fixed before the loop. Going on after removeAt would
                        // skip the shifted item and could read past the new end.
                        break
                    }
                }
            }
        }
    }


    /**
     * Long press opens the options sheet for any dialog whose type is not 107. State 0 deletes the
     * dialog, 1 unmatches the user and 2 opens a report. The popup text depends on the funnel
     * setting realFinder.
     */
    val onLongClick = { dialog: DialogResponse.Dialog, adapterPosition: Int ->
        val popupScreenText = if (preferencesHelper.funnelSettings.realFinder)
            R.string.delete_popup_content_split else R.string.delete_popup_content

        if (dialog.type != 107) {
            // The sheet is given the dialog type and the realFinder flag, and it reports the
            // chosen option as a state number.
            val dialogOptionsFragment = MessagesOptionsBottomSheetDialog
                    .newInstance(dialog.type, preferencesHelper.funnelSettings.realFinder)
            dialogOptionsFragment.setOnMessagesOptionsListener(object : MessagesOptionsBottomSheetDialog.OnMessagesOptionsShowListener {
                override fun onOptionsDialogShow(state: Int) {
                    when (state) {
                        // delete dialog
                        0 -> {
                            // The delete popup removes the row locally right after asking the
                            // interactor to delete. It does not wait for any result.
                            val deletePopup = CornerDialogFragment.Builder()
                                    .setEmojiPopup("\uD83D\uDDD1\uFE0F")
                                    .setPopupTitleTextId(R.string.delete_popup_title)
                                    .setPopupContentTextId(popupScreenText)
                                    .setActiveButtonText(R.string.delete)
                                    .setNeutralButtonText(R.string.cancel)
                                    .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                        override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                                        }

                                        override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                                        }

                                        override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                            if (isViewAttached) {
                                                // The !! assumes the row's dialog has a user, and
                                                // throws if it does not.
                                                interactor.deleteDialog(dialog.user!!.id, dialog.type)

                                                // adapterPosition is the position captured at
                                                // long-press time. It is used as is, so it may point
                                                // at a different row if the list changed while the
                                                // popup was open.
                                                if (adapterPosition != searchResults.size) {
                                                    searchResults.removeAt(adapterPosition)
                                                    adapter.notifyItemRemoved(adapterPosition)

                                                    // Uses the same rule as the flattening step: a list
                                                    // with section titles but no dialog is cleared.
                                                    if (searchResults.none { it is DialogResponse.Dialog }) {
                                                        // Drops the section titles and shows the empty state once the last dialog is gone.
                                                        searchResults.clear()
                                                        adapter.notifyDataSetChanged()
                                                        mvpView!!.emptyList()
                                                    }
                                                }
                                                cornetDialog?.dismiss()
                                            }
                                        }

                                        override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                            if (isViewAttached) {
                                                cornetDialog?.dismiss()
                                            }
                                        }
                                    })
                                    .build()

                            // The popup appears only if the router is still attached. Otherwise
                            // the choice is silently dropped.
                            if (isRouterAttached)
                                router.showPopup(deletePopup)
                        }
                        // unmatch
                        1 -> {
                            val unmatchPopup = CornerDialogFragment.Builder()
                                    .setEmojiPopup("\uD83D\uDC94")
                                    .setPopupTitleTextId(R.string.unmatch_popup_title)
                                    .setPopupContentTextId(popupScreenText)
                                    .setActiveButtonText(R.string.unmatch_popup_button)
                                    .setNeutralButtonText(R.string.cancel)
                                    .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                        override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                                        }

                                        override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                                        }

                                        override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                            if (isViewAttached) {
                                                // The row is removed only after the server accepts.
                                                // Retrofit calls onResponse for any HTTP response,
                                                // error codes included. On a network failure the
                                                // popup is just dismissed and the row stays.
                                                interactor.unlikeUser(dialog.user!!.id, object : Callback<ResponseBody> {
                                                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                                        if (response.isSuccessful && adapterPosition >= 0 && adapterPosition < searchResults.size) {
                                                            searchResults.removeAt(adapterPosition)
                                                            adapter.notifyItemRemoved(adapterPosition)
                                                        }
                                                        cornetDialog?.dismiss()
                                                    }

                                                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                                        cornetDialog?.dismiss()
                                                    }
                                                })
                                            }
                                        }

                                        override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                            if (isViewAttached) {
                                                cornetDialog?.dismiss()
                                            }
                                        }
                                    })
                                    .build()
                            if (isRouterAttached) {
                                router.showPopup(unmatchPopup)
                            }
                        }
                        // report
                        2 -> {
                            // A dialog with no user cannot be reported, so this option does
                            // nothing for it.
                            dialog.user?.let { user ->
                                router?.stackFragmentWithCustomAnimation(
                                        ReportProfileFragment.newInstance(user, Complaint.ComplaintPlace.PLACE_THREAD) { success ->
                                            if (success) {
                                                // Only a successful report removes the row. The
                                                // row is looked up again by its dialog, since the
                                                // list may have changed.
                                                val index = searchResults.indexOfFirst { it === dialog }
                                                if (index >= 0) {
                                                    searchResults.removeAt(index)
                                                    adapter.notifyItemRemoved(index)
                                                }
                                            }
                                        },
                                        CustomFragmentAnimation.Builder().setEnterAnim(R.anim.enter_from_bottom_300).build()
                                )
                            }
                        }
                    }
                }
            })

            if (isRouterAttached)
                router.showPopup(dialogOptionsFragment)
        }
    }


    /**
     * A tap records the opened user and then opens the thread. A dialog without a user id throws
     * NullPointerException before openThread runs.
     */
    val onClick = { dialog: DialogResponse.Dialog, _: Int ->
        if (isRouterAttached) {
            // The tracking call comes before navigation, so it is recorded even if opening the
            // thread fails.
            interactor.trackOpenUser(
                    dialog.user?.id
                            ?: throw NullPointerException()
            )
            router.openThread(dialog.user, "")
        }
    }

    /**
     * Switches the main screen to the finder tab, but only if the router is attached.
     */
    fun gotoFinder() {
        if (isRouterAttached) {
            router.selectTab(TabControl.FINDER, "")
        }
    }

}
