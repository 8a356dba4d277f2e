/*
 * Keeps the dialogs list in step with server pages and live events. The interactor hands each
 * DialogResponse to onSuccess, where the suspend generateModel builds the header rows ahead of the
 * dialogs: top picks, a puzzle quiz or expired matches, an optional tutorial, then the section
 * title. Long-polling broadcasts and Otto bus events then patch that list in place. Each change
 * copies dialogAdapter.currentList into a new mutable list, edits the copy and submits it, so
 * dialogAdapter must be assigned before any load or event arrives. Every path shares
 * lastIndexInsert, the slot right after the headers where new or moved dialogs go.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.events.ThreadEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.dialog.ProgressDialog
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.throwable.InvalidDataThrowable
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.domain.DialogInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.MessagesOptionsBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as the presenter, as the interactor's result callback and as the adapter's click listener.
 * Its coroutine scope is delegated to a CancelableCoroutineScope, which is attached and detached
 * together with the view.
 */
class DialogPresenter @Inject constructor(
    router: MainRouter,
    var mContext: Context,
    val preferencesHelper: PreferencesHelper,
    val funnelResponse: FunnelResponse,
    var mDatabaseHelper: DatabaseHelper,
    var apiService: ApiService,
    var trackService: TrackService,
    internal val mDialogInteractor: DialogInteractor,
    internal var promoFactory: PromoFactory
) : BasePresenter<DialogView, MainRouter>(), InteractorCallback<DialogResponse>,
    DialogRecyclerAdapter.OnDialogAdapterListener,
    ExtendedCoroutineScope by CancelableCoroutineScope("DialogPresenter") {
    /**
     * Assigned from outside. Every list change reads currentList from it, so touching the
     * presenter before the assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dialogAdapter: DialogRecyclerAdapter

    /**
     * Read by loadMore together with hasMore before another page is requested.
     */
    private var isFetching: Boolean = false
    /**
     * Picks the non-paging branch of onSuccess. When true, the new rows replace the list and the
     * scroll listener is reset. When false, the rows are added to a copy of the current list. The
     * puzzle finish task sets it, and onSuccess clears it.
     */
    var isRefresh: Boolean = false

    // Position where new dialogs are inserted, after the header items
    private var lastIndexInsert = 0
    /**
     * The same value also goes to openThread and to the puzzle funnel. The funnel gets
     * "pageview_dialogs" when this is null.
     */
    var mPageView: String? = null
        set(value) {
            field = value
            // Copies each assignment to the interactor, so both sides always carry the same page
            // name.
            mDialogInteractor.mPageVIew = value
        }
    /**
     * Starts true and is checked by loadMore.
     */
    private var hasMore = true
    /**
     * Lets generateModel and the numeric-message path choose the top-picks layout. It is reloaded
     * from funnelResponse on every attachView.
     */
    var isTopPicks = true

    /**
     * Runs at construction, so interactor results can arrive before a view is attached. The
     * handlers below check isViewAttached before touching the view.
     */
    init {
        setRouter(router)
        mDialogInteractor.callback = this
    }

    /**
     * The coroutine scope is attached first, so launch in onSuccess has a live scope. After that
     * the bus subscriptions and the "long_polling_message" receiver go live.
     */
    override fun attachView(mvpView: DialogView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(onMessageLongPoling, IntentFilter("long_polling_message"))
        isTopPicks = funnelResponse.isTopPicks
    }

    /**
     * Reverses attachView: it cancels the scope and unregisters the bus and the receiver. It also
     * destroys the interactor, so each attach starts with fresh registrations.
     */
    override fun detachView() {
        detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
        mDialogInteractor.destroy()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(onMessageLongPoling)
    }

    /**
     * When connected, this calls fetch(false). When offline, it calls fetch with its default
     * argument, whose value is set in DialogInteractor.
     */
    fun api() {
        if (Connectivity.isConnected(mContext)) {
            mDialogInteractor.fetch(false)
        } else {
            mDialogInteractor.fetch()
        }
    }

    /**
     * Pages by the ts of the last row. If that row is not a Dialog (for example a header or a
     * ProgressDialog footer), nothing is fetched.
     */
    fun loadMore() {
        if (hasMore && !isFetching) {
            dialogAdapter.currentList.lastOrNull()?.let { lastItem ->
                if (lastItem is DialogResponse.Dialog)
                    mDialogInteractor.fetchMore(lastItem.ts)
            }
        }
    }

    /**
     * Reloads with a limit equal to the current number of dialogs, so the same amount comes back.
     * Zero dialogs, or more than 99, fall back to 15. For example, 40 dialogs give limit 40, while
     * 0 or 120 give 15.
     */
    fun loadLimit() {
        if (dialogAdapter.currentList.filterIsInstance<DialogResponse.Dialog>().size < 1
            || dialogAdapter.currentList.filterIsInstance<DialogResponse.Dialog>().size > 99
        ) mDialogInteractor.setLimit(15) else mDialogInteractor.setLimit(
            dialogAdapter.currentList.filterIsInstance<DialogResponse.Dialog>().size)
        mDialogInteractor.fetch()
    }

    /**
     * Appends a ProgressDialog row as a footer. While that row is last, loadMore finds no Dialog
     * at the end and does not page.
     */
    private fun addLoading() {
        if (isViewAttached) {
            mutableListOf<Any?>().apply {
                addAll(dialogAdapter.currentList)
                add(ProgressDialog())
                dialogAdapter.submitList(toList())
            }
        }
    }

    /**
     * Dialogs of type 107 get no options sheet. For the others, the sheet is built from the dialog
     * type and the realFinder setting, with a listener that keeps the dialog and its position. The
     * sheet is shown and tracked only while the router is attached. dialog.user!! requires the
     * dialog to have a user.
     */
    override fun onOptionsDialogShow(dialog: DialogResponse.Dialog, position: Int) {
        if (dialog.type != 107) {
            val opt = MessagesOptionsBottomSheetDialog.newInstance(
                dialog.type,
                preferencesHelper.funnelSettings.realFinder
            )
                .apply {
                    setOnMessagesOptionsListener(
                        OptionsDialogShowListener(this@DialogPresenter, dialog, position))
                }
            if (isRouterAttached) {
                mDialogInteractor.trackDialogDelMenuShow(dialog.user!!.id)
                router?.showPopup(opt)
            }
        }
    }

    /**
     * Horizontal paging does nothing in this presenter.
     */
    override fun onHorizontalLoadMore() {
        return
    }

    /**
     * The thread opens only while the router is attached. mPageView goes along as the page name.
     */
    override fun onItemClicked(position: Int, user: User?) {
        router?.let {
            if (isRouterAttached)
                router?.openThread(user, mPageView)
        }
    }

    /**
     * Read from the database on each call. onChatLastMessage also uses it to tell whether the
     * owner sent the incoming message.
     */
    override fun getOwnerId(): Long {
        return mDatabaseHelper.getOwnerId()
    }

    /**
     * While the top-picks tutorial is still enabled, it is expected at index 2, after the title at
     * 0 and the top picks strip at 1, which is the order generateModel builds. The top picks
     * screen opens in every case.
     */
    override fun onItemHorizontalClicked() {
        if (isRouterAttached && isViewAttached && preferencesHelper.isShowTopPicksTutorial) {
            mutableListOf<Any?>().apply {
                addAll(dialogAdapter.currentList)

                if (this[2] is DialogResponse.DialogTutorial) {
                    removeAt(2)
                    dialogAdapter.submitList(toList())

                    // Removing one header row moves the insert slot back by one. For example, with
                    // title, strip, tutorial and dialogs title, the slot goes from 4 to 3. If the
                    // slot is outside the list, it is reset to 2.
                    if (lastIndexInsert in 0 until this.size) {
                        --lastIndexInsert
                    } else {
                        lastIndexInsert = 2
                    }
                    preferencesHelper.isShowTopPicksTutorial = false
                }
            }
        }
        router?.stackFragmentWithCustomAnimation(
            TopPicksFragment.newInstance(),
            CustomFragmentAnimation.Builder()
                .setEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()
        )
    }

    /**
     * Removes the tapped tutorial row and then clears its preference, so generateModel will not
     * build that tutorial again.
     */
    override fun onTutorialClick(position: Int, tutorialType: DialogResponse.DialogTutorial.Type) {

        if (isViewAttached) {
            mutableListOf<Any?>().run {
                addAll(dialogAdapter.currentList)

                if (this[position] is DialogResponse.DialogTutorial) {
                    removeAt(position)
                    // Example: puzzle at 0, tutorial at 1, dialogs title at 2, first dialog at 3
                    // and slot 3. After removing the tutorial the title sits at 1, and the slot
                    // becomes 2, right after it. If the slot is out of range, it is set to
                    // position+1.
                    if (lastIndexInsert in 0 until this.size) {
                        --lastIndexInsert
                    } else {
                        lastIndexInsert = position+1
                    }
                }
                dialogAdapter.submitList(toList())
            }

            when (tutorialType) {
                DialogResponse.DialogTutorial.Type.TOP_PICKS -> preferencesHelper.isShowTopPicksTutorial =
                    false
                DialogResponse.DialogTutorial.Type.PUZZLE_FUNNEL -> preferencesHelper.isPuzzleTutorial =
                    false
                else -> {}
            }
        }
    }

    /**
     * Marks the puzzle tutorial as seen and then chooses what to open. An unavailable quiz with no
     * saved state does nothing. An available quiz opens itself. An unavailable quiz with a saved
     * state reopens the stored lastPuzzleQuiz, if there is one.
     */
    override fun onPuzzleClick(puzzleQuiz: DialogResponse.PuzzleQuiz) {
        trackService.trackEvent("click_photoPuzzles").enqueue(Interactor.mDefaultCallback)
        preferencesHelper.isPuzzleTutorial = false

        // Passed to the funnel and called when it finishes. It sets isRefresh before reloading, so
        // onSuccess replaces the list instead of adding to it.
        val puzzleFinishTask: () -> Unit = {
            isRefresh = true
            api()
        }

        if (!puzzleQuiz.available && preferencesHelper.puzzleQuizLastState == null) {
            return
        } else if (puzzleQuiz.available) {
            router?.stackFragmentWithCustomAnimation(
                PuzzleFunnelFragment.newInstance(
                    puzzleQuiz,
                    mPageView ?: "pageview_dialogs",
                    puzzleFinishTask
                ),
                CustomFragmentAnimation.Builder()
                    .setEnterAnim(R.anim.enter_from_bottom_300)
                    .setPopExitAnim(R.anim.exit_to_top_300)
                    .build()
            )
        } else {
            preferencesHelper.lastPuzzleQuiz?.let { lastPuzzleQuiz ->
                if (!puzzleQuiz.available && preferencesHelper.puzzleQuizLastState != null) {
                    router?.stackFragmentWithCustomAnimation(
                        PuzzleFunnelFragment.newInstance(
                            lastPuzzleQuiz,
                            mPageView ?: "pageview_dialogs",
                            puzzleFinishTask
                        ),
                        CustomFragmentAnimation.Builder()
                            .setEnterAnim(R.anim.enter_from_bottom_300)
                            .setPopExitAnim(R.anim.exit_to_top_300)
                            .build()
                    )
                }
            }
        }
    }

    /**
     * Tracks the click with the user id, or -1 when the match has no user. The thread opens only
     * when a user is present.
     */
    override fun onClickExpiringMatch(userMatchExpireDTO: UserMatchExpireDTO) {
        trackService.trackEvent(
            "click_limitedMutual_expiringProfile",
            userMatchExpireDTO.user?.id ?: -1L
        )
            .enqueue(Interactor.mDefaultCallback)
        userMatchExpireDTO.user?.let { user ->
            router?.openThread(user, mPageView)

        }
    }

    /**
     * Tracks the click and then asks the server to expire the match, sending -1 when there is no
     * user. ExpiredMatchListener and RetryExpireMatch both receive the reload lambda, so either
     * outcome can refresh the list.
     */
    override fun onClickAlreadyExpiredMatch(userMatchExpireDTO: UserMatchExpireDTO) {
        trackService.trackEvent(
            "click_limitedMutual_expiringProfile",
            userMatchExpireDTO.user?.id ?: -1L
        )
            .enqueue(Interactor.mDefaultCallback)
        // Shared reload step: it just calls api, so the connectivity choice is made again each
        // time it runs.
        val retry: () -> Unit = { api() }
        val errorAction = RetryExpireMatch(this, userMatchExpireDTO, retry)

        apiService.expireMatch(userMatchExpireDTO.user?.id ?: -1L).enqueue(
            MiddlewareResponse.getResponseListener(
                ExpiredMatchListener(
                    this,
                    retry,
                    userMatchExpireDTO,
                    errorAction,
                )
            )
        )
    }

    /**
     * Tracks the click and stacks the expired matches screen, passing true to stackFragment.
     */
    override fun onSeeExpiredMatches() {
        trackService.trackEvent("click_limitedMutual_seeExpired").enqueue(Interactor.mDefaultCallback)
        router?.stackFragment(ExpiredMatchesFragment.newInstance(), true)
    }

    /**
     * Sets counts to 0 on the first dialog whose user id matches the event, then submits the copy
     * and stops. Dialogs without a user are skipped. Null events and a detached view are ignored.
     */
    @Subscribe
    fun onChatWasRead(event: DialogsEvents.WasRead?) {
        if (event != null && (isViewAttached)) run {
            mutableListOf<Any?>().apply {
                addAll(dialogAdapter.currentList)
                val length = this.size
                var i = 0

                while (i < length) {
                    if (this[i] is DialogResponse.Dialog
                        && ((this[i] as DialogResponse.Dialog).user != null && (this[i] as DialogResponse.Dialog).user!!.id == event.userId)
                    ) {
                        (this[i] as DialogResponse.Dialog).counts = 0
                        dialogAdapter.submitList(this.toList())
                        // Called after every in-place edit, so endless scrolling starts counting
                        // again from the new list.
                        mvpView?.resetEndlessScrollListener()
                        return@run
                    }
                    ++i
                }
            }
        }
    }

    /**
     * Updates the first dialog whose user id matches the event. If the text differs from its
     * lastMessage (ignoring case), the new text is stored and the dialog is moved to the insert
     * slot. After that, lastUserId and ts are refreshed. The copy is made before the guard, so
     * dialogAdapter is read even when the event is null or the view is detached.
     */
    @Subscribe
    fun onChatLastMessage(event: DialogsEvents.LastMessage?) {
        mutableListOf<Any?>().apply {
            addAll(dialogAdapter.currentList)
            if (!(event == null || (!(isViewAttached && isRouterAttached)))) run currentFunction@{
                try {
                    val length = size
                    var i = 0

                    while (i < length) {
                        if (this[i] is DialogResponse.Dialog && (this[i] as DialogResponse.Dialog).user!!.id == event.userId) {
                            with((this[i] as DialogResponse.Dialog)) {
                                // The move only happens when the dialog already has a lastMessage
                                // and the thread message differs from it, ignoring case. The same
                                // text just goes on to the lastUserId and ts update.
                                if (lastMessage != null && ((!lastMessage!!.equals(event.thread.message!!, ignoreCase = true)))) {
                                    // A native ad is requested only for users who are not VIP, and
                                    // only once the current time passes messageSentAdDelay from
                                    // the interactor's preferences.
                                    if (!mDatabaseHelper.isVip()
                                        && System.currentTimeMillis() > mDialogInteractor.preferenceHelper.messageSentAdDelay
                                    ) {
                                        router?.loadAd(AdNativeScreen.DIALOG)
                                    }

                                    if ((type == 103
                                                && this@DialogPresenter.getOwnerId() == event.msgUserId)
                                    ) {
                                        threadType = 101
                                    }
                                    // Continues when the thread type is not 7, or when it is 7 and
                                    // the dialog type is 105. Otherwise only lastUserId and ts
                                    // change below.
                                    if ((type == 105 &&
                                                event.thread.type == 7) || event.thread.type != 7
                                    ) {
                                        // For dialog type 103 with thread type 7 or 1, the whole
                                        // handler ends here, and lastUserId and ts keep their old
                                        // values too.
                                        if ((type == 103 &&
                                                    event.thread.type == 7)
                                            || (type == 103 && event.thread.type == 1)
                                        ) {
                                            return@currentFunction
                                        }
                                        threadType = 101
                                        lastMessage = event.thread.message
                                        // A dialog already at index 0 does not move. The copy is
                                        // simply submitted again.
                                        if (i == 0) {
                                            dialogAdapter.submitList(this@apply.toList())
                                            mvpView?.resetEndlessScrollListener()
                                        } else {
                                            // Moves the dialog up to the slot after the headers.
                                            // Example: slot 4 and dialog at 9 means it is removed
                                            // at 9 and inserted at 4, and rows 4 to 8 shift down
                                            // by one. If the slot is out of range, nothing is
                                            // submitted.
                                            if (lastIndexInsert in 0 until this@apply.size) {
                                                this@apply.add(
                                                    lastIndexInsert,
                                                    this@apply.removeAt(i),
                                                )
                                                dialogAdapter.submitList(this@apply.toList())
                                                mvpView?.resetEndlessScrollListener()
                                            }
                                        }
                                    }
                                }
                                lastUserId = event.msgUserId
                                val ts = event.thread.ts
                                // ts becomes the larger of the event ts and a read time. For a
                                // READ thread, that read time is userReadTime minus 1. Otherwise
                                // it is readTime. Example: event ts 1000 and userReadTime 1200
                                // give 1199.
                                val userReadTime: Long = userReadTime - 1L
                                val readTime: Long = readTime
                                if (event.thread.state == com.welvonor.app.data.model.pojo.thread.Thread.State.READ) {
                                    if (ts > userReadTime) {
                                        this.ts = ts
                                    } else this.ts = userReadTime
                                } else {
                                    if (ts > readTime) {
                                        this.ts = ts
                                    } else {
                                        this.ts = readTime
                                    }
                                }
                            }
                            return@currentFunction
                        }
                        ++i
                    }
                } catch (e: Throwable) {
                    // Reached when, for example, a dialog without a user or a null thread message
                    // meets !!. The error is logged, and any submit already made stays.
                    AnalyticsLogger.logException(e)
                    Timber.e(e)
                }

            }
        }
    }

    /**
     * Reloads through the interactor, then shows the clean-user dialog if a view is attached.
     */
    @Subscribe
    fun onCleanUserEvent(event: ThreadEvents.CleanUserEvent) {
        mDialogInteractor.fetch()

        if (isViewAttached) {
            mvpView?.showCleanUserDialog()
        }
    }

    /**
     * Reloads through api, so the fetch argument follows the current connectivity.
     */
    @Subscribe
    fun onUpdateDialogsEvent(event: DialogsEvents.UpdateDialogs) {
        api()
    }

    /**
     * Removes the first dialog whose user id matches the event. The return inside apply leaves the
     * whole handler when the event is null or the view is detached.
     */
    @Subscribe
    fun onRemoveDialogsEvent(event: DialogsEvents.RemoveDialog?) {
        mutableListOf<Any?>().apply {
            addAll(dialogAdapter.currentList)
            if (event == null || !(isViewAttached)) {
                return
            }
            val length = this.size
            var i = 0

            while (i < length) {
                if (this[i] is DialogResponse.Dialog && (this[i] as DialogResponse.Dialog).user!!.id == event.userId) {
                    // Removing while indexing is fine here, because break ends the loop before the
                    // shifted indices are used.
                    this@apply.removeAt(i)
                    dialogAdapter.submitList(this@apply.toList())
                    break
                }
                ++i
            }
        }
    }

    /**
     * Puts the thread draft on every dialog for the event's user, and submits the copy once for
     * each match.
     */
    @Subscribe
    fun onCloseThread(event: ThreadEvents.CloseThread) {
        mutableListOf<Any?>().apply {
            addAll(dialogAdapter.currentList)
            this.asSequence().filterIsInstance<DialogResponse.Dialog>()
                .filter { it.user != null && it.user!!.id == event.userId }
                .forEach { dialog ->
                    if (this.indexOf(dialog) >= 0) {
                        dialog.draft = event.threadDraft
                        dialogAdapter.submitList(this.toList())
                        mvpView?.resetEndlessScrollListener()
                    }
                }
        }
    }

    /**
     * Acts only when the list is empty. InvalidDataThrowable shows the empty state, no connection
     * shows the offline view, and anything else shows the error view. A non-empty list stays as it
     * is, with no message.
     */
    override fun onFailure(throwable: Throwable) {
        if (isViewAttached) {
            if (dialogAdapter.currentList.isEmpty()) {
                if (throwable is InvalidDataThrowable) {
                    mvpView?.emptyList()
                } else if (!Connectivity.isConnected(mContext)) {
                    mvpView?.showNoConnection()
                } else {
                    mvpView?.showError()
                }
            }
        }
    }

    /**
     * Applies one long-polling item according to its type string. Named event types change or
     * reload the list and return. Digit-only types are read as messages. Any other type is logged.
     */
    private fun generateModel(jsonObject: JSONObject) {
        Timber.i("Generate Model $jsonObject")
        when (jsonObject.getString("type")) {
            "was_read" -> {
                mutableListOf<Any?>().apply {
                    addAll(dialogAdapter.currentList)
                    for (model in this) {
                        // Only the first dialog whose user id equals field s is handled, because
                        // of the break below. A dialog without a user fails at !!.
                        if (model !is DialogResponse.Dialog || model.user!!.id != jsonObject.getLong("s")) continue
                        this.indexOf(model).let { position ->
                            model.userReadTime = System.currentTimeMillis()
                            model.user!!.isOnline = true
                            if (position != -1) {
                                this[position] = model
                                dialogAdapter.submitList(this.toList())
                                mvpView?.resetEndlessScrollListener()
                            }
                        }
                        break
                    }
                }
                return
            }
            "clean_user" -> {
                // Reloads through the interactor without touching the current list.
                mDialogInteractor.fetch()
                return
            }
            "was_deleted" -> {
                // Every dialog whose user id equals field s is updated and submitted, since the
                // loop has no break. An exception while handling one dialog, such as a missing ts,
                // is logged, and the loop moves on.
                mutableListOf<Any?>().apply {
                    addAll(dialogAdapter.currentList)
                    for (model in this) {
                        if (model is DialogResponse.Dialog) {
                            try {
                                if (model.user!!.id == jsonObject.getLong("s")) {
                                    this.indexOf(model).let { position ->
                                        model.ts = jsonObject.getLong("ts")
                                        // Uses the local "message was deleted" text unless field m
                                        // is present and not null.
                                        var lm = mContext.getString(R.string.message_was_deleted)
                                        if (!jsonObject.isNull("m")) lm = jsonObject.getString("m")
                                        model.lastMessage = lm
                                        // The unread count drops by one but never below zero. For
                                        // example, 3 becomes 2, and 0 stays 0.
                                        if (model.counts > 0) model.counts--
                                        else model.counts = 0
                                        if (position != -1) {
                                            this[position] = model
                                            dialogAdapter.submitList(this.toList())
                                            mvpView?.resetEndlessScrollListener()
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                AnalyticsLogger.logException(e)
                            }
                        }
                    }
                    return
                }
            }
            "become_online" -> {
                updateDialogStatus(
                    jsonObject.getLong("s"),
                    true
                )
                return
            }
            "become_offline" -> {
                updateDialogStatus(
                    jsonObject.getLong("s"),
                    false
                )
                return
            }
            "chat_request" -> {
                // Builds a new dialog with threadType 103 and ts and readTime both set from field
                // ts. Its user comes from fields s, n and p and is marked online. The dialog goes
                // in at the insert slot.
                mutableListOf<Any?>().apply {
                    addAll(dialogAdapter.currentList)

                    val dialog = DialogResponse.Dialog().apply {
                        threadType = 103
                        ts = jsonObject.getLong("ts")
                        readTime = jsonObject.getLong("ts")
                        user = User(jsonObject.getLong("s")).apply {
                            name = jsonObject.getString("n")
                            avatar = Image().apply { urlS = jsonObject.getString("p") }
                            isOnline = true
                        }
                    }

                    when {
                        this.isEmpty() -> this.add(dialog)
                        this.isNotEmpty() -> {
                            // The range includes size, because add(index) accepts the end
                            // position. Any other slot value appends the dialog instead.
                            if (lastIndexInsert in 0..this.size) {
                                this.add(lastIndexInsert, dialog)
                            } else this.add(dialog)
                        }
                    }
                    dialogAdapter.submitList(this.toList())
                }
                return
            }
            "mutual_like" -> {
                // Only the type field on this JSON object is rewritten, to "105". The list is not
                // changed for this event.
                jsonObject.put("type", "105")
                return
            }
            "typing" -> return
        }

        // Numeric types are regular chat messages
        if (TextUtils.isDigitsOnly(jsonObject.getString("type"))) {
            // fromNode parses the item. An existing dialog matches when its user id equals the
            // parsed user id or the value in field r, and only the first match is updated.
            val serverDialog = DialogResponse.Dialog.fromNode(jsonObject)
            for (model: Any? in dialogAdapter.currentList) {
                if (model is DialogResponse.Dialog && (model.user!!.id == serverDialog.user!!.id || model.user!!.id == jsonObject.getLong(
                        "r"
                    ))
                ) {
                    mutableListOf<Any?>().apply {
                        addAll(dialogAdapter.currentList)
                        this.indexOf(model).let { position ->
                            model.apply {
                                lastMessage = serverDialog.lastMessage
                                ts = serverDialog.ts
                                lastUserId = serverDialog.user!!.id
                                threadType = serverDialog.threadType
                                // Raises the unread count and marks the user online when the
                                // dialog's user is not the r id. When it is the r id, the count is
                                // reset to 0.
                                if (user!!.id != jsonObject.getLong("r")) {
                                    counts++
                                    user!!.isOnline = true
                                } else {
                                    counts = 0
                                }
                            }

                            // When the dialog is not at the top and the fragment is visible to the
                            // user, it moves to the insert slot. When the fragment is hidden, it
                            // stays in place. A detached view means nothing is submitted, but the
                            // Dialog fields above are already changed.
                            if (position != 0) {
                                if (isViewAttached) {
                                    if (mvpView?.isUserVisibleHint() == true) {
                                        if (lastIndexInsert in 0..this.size) {
                                            this.add(lastIndexInsert, this.removeAt(position))
                                            dialogAdapter.submitList(this.toList())
                                        }
                                    } else {
                                        this[position] = model
                                        dialogAdapter.submitList(this.toList())
                                    }
                                }
                            } else {
                                if (isViewAttached) {
                                    this[position] = model
                                    dialogAdapter.submitList(this.toList())
                                }
                            }
                        }
                    }

                    // Ends after the first matching dialog, so the new-dialog path below runs only
                    // when nothing matched.
                    return

                }
            }
            // No dialog matched, so the parsed dialog is added as new, with one unread message. An
            // empty list takes it at index 0.
            mutableListOf<Any?>().apply {
                addAll(dialogAdapter.currentList)
                serverDialog.counts++
                when {
                    this.isEmpty() -> this.add(0, serverDialog)
                    // In top-picks mode with no dialogs yet, the dialogs title goes in first and
                    // the dialog after it. Example: title at 0, strip at 1 and slot 2 give the
                    // section title at 2, the dialog at 3 and slot 3. If the slot is out of range,
                    // nothing is added, but the copy is still submitted.
                    isTopPicks && !isHaveDialogs() -> {
                        if (lastIndexInsert in 0..this.size) {
                            this.add(lastIndexInsert, R.string.dialogs)
                            ++lastIndexInsert
                            this.add(lastIndexInsert, serverDialog)
                        }
                    }
                    else -> {
                        if (lastIndexInsert in 0..this.size) {
                            this.add(lastIndexInsert, serverDialog)
                        } else this.add(serverDialog)
                    }
                }
                dialogAdapter.submitList(this.toList())
            }
        } else Logger.logE(
            "LongPolling",
            "Not found new type! Its not digit type:" + jsonObject.getString(
                "type"
            )
        )
    }


    /**
     * True when at least one row is a Dialog. Header rows and the dialogs title do not count.
     */
    private fun isHaveDialogs(): Boolean {
        return dialogAdapter.currentList.any {
            it is DialogResponse.Dialog
        }
    }

    /**
     * Sets the online flag on the first dialog whose user id matches, then submits and resets
     * scrolling. Other rows are skipped, and a dialog without a user fails at !!.
     */
    private fun updateDialogStatus(id: Long, isOnline: Boolean) {
        mutableListOf<Any?>().apply {
            addAll(dialogAdapter.currentList)
            for (model in this) {
                if (model !is DialogResponse.Dialog || model.user!!.id != id) continue
                this.indexOf(model).let { position ->
                    model.user!!.isOnline = isOnline
                    this[position] = model
                    dialogAdapter.submitList(this.toList())
                    mvpView?.resetEndlessScrollListener()
                }
                break
            }
        }
    }

    /**
     * Tracks the tap and stacks the search screen, but only while the router is attached.
     */
    fun openSearch() {
        if (isRouterAttached) {
            trackService.trackEvent("click_SearchUser").enqueue(Interactor.mDefaultCallback)
            router?.stackFragment(DialogSearchFragment())
        }
    }

    /**
     * Reads a JSON array from the extra "extra_message" and passes each object in order to
     * generateModel. A JSONException or IndexOutOfBoundsException is printed, and the rest of that
     * array is skipped.
     */
    private val onMessageLongPoling: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val jsonArray = JSONArray(intent.getStringExtra("extra_message"))
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    generateModel(jsonObject)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Runs on Dispatchers.IO and returns fresh rows: headers, then the dialogs title and the
     * dialogs. It also resets lastIndexInsert to the slot right after the headers.
     */
    private suspend fun generateModel(dialogResponse: DialogResponse): ArrayList<Any> {
        return withContext(Dispatchers.IO) {
            ArrayList<Any>().apply {
                lastIndexInsert = 0
                // Top picks are shown only in top-picks mode with a non-empty list. Otherwise the
                // puzzle or expired-matches headers are tried.
                if (isTopPicks && dialogResponse.topPicks != null && !dialogResponse.topPicks.isNullOrEmpty()) {
                    if (!dialogResponse.topPicks.isNullOrEmpty()) {
                        this@apply.add(
                            0,
                            if (preferencesHelper.funnelSettings.realFinder) {
                                R.string.dialog_top_picks_split
                            } else {
                                R.string.dialog_top_picks
                            }
                        )
                        this@apply.add(
                            1,
                            DialogResponse.TopPicksResponse(dialogResponse.topPicks!!)
                        )
                        // Rows are the title at 0 and the strip at 1, so dialogs start at 2. An
                        // enabled tutorial takes index 2 and pushes the slot to 3.
                        lastIndexInsert = 2
                        if (preferencesHelper.isShowTopPicksTutorial) {
                            this@apply.add(
                                lastIndexInsert, DialogResponse.DialogTutorial(
                                    mContext.getString(R.string.top_picks_tutorial),
                                    DialogResponse.DialogTutorial.Type.TOP_PICKS
                                )
                            )
                            ++lastIndexInsert
                        }
                    }
                } else {
                    // A puzzle quiz takes priority. The Elvis branch adds expired matches only
                    // when puzzleQuiz is null, because the let body returns Unit, not null.
                    dialogResponse.puzzleQuiz?.let { puzzleQuiz ->
                        this@apply.add(0, puzzleQuiz)
                        lastIndexInsert = 1
                        if (preferencesHelper.isPuzzleTutorial) {
                            this@apply.add(
                                1,
                                DialogResponse.DialogTutorial(
                                    mContext.getString(R.string.puzzle_funnel_dialog_tutorial_text) + "\uD83D\uDE09",
                                    DialogResponse.DialogTutorial.Type.PUZZLE_FUNNEL
                                )
                            )
                            lastIndexInsert = 2
                        }
                    } ?: dialogResponse.expiredMatches?.let { expiredMatches ->
                        if (expiredMatches.isNotEmpty()) {
                            // The whole expired-matches collection is added as a single row at
                            // index 0.
                            this@apply.add(0, expiredMatches)
                            lastIndexInsert = 1
                        }

                    }
                }
                // dialogs must not be null. A non-empty list adds the dialogs title after the
                // headers, and the increment makes the slot point at the first dialog. Example:
                // with no headers, the title is at 0, dialogs start at 1 and the slot is 1.
                if (!dialogResponse.dialogs!!.isEmpty()) {
                    this@apply.add(R.string.dialogs)
                    this@apply.addAll(dialogResponse.dialogs!!)
                    ++lastIndexInsert
                }
                // Saved drafts are keyed by the user id as a string. Each dialog with a matching
                // key gets its draft copied on.
                this@DialogPresenter.preferencesHelper.getThreadDrafts().let { threadDrafts ->
                    this@apply.filter { it is DialogResponse.Dialog && it.user != null && threadDrafts.containsKey(it.user!!.id.toString()) }
                        .forEach {
                            (it as DialogResponse.Dialog).draft = threadDrafts[it.user!!.id.toString()]
                        }
                }
            }
        }
    }

    /**
     * When connected, a response that is not from the network and has no dialogs is dropped before
     * anything changes. dialogs must not be null there.
     */
    override fun onSuccess(model: DialogResponse, onMore: Boolean) {
        if (Connectivity.isConnected(mContext) && !model.isNetwork) {
            if (model.dialogs!!.isEmpty()) {
                return
            }
        }
        launch {
            mutableListOf<Any?>().apply {
                addAll(dialogAdapter.currentList)


                // For paging, the new dialogs are added after the current rows. An empty page ends
                // the coroutine without submitting.
                if (onMore) {

                    model.dialogs?.let { dialogs ->
                        if (dialogs.isEmpty()) {
                            return@launch
                        } else this@apply.addAll(dialogs)
                    }
                    if (isViewAttached && this@apply.isNotEmpty()) {
                        dialogAdapter.submitList(this.toList())
                    }
                } else if (!isRefresh) {
                    isRefresh = false
                    // Adds the built rows after a copy of the current rows. Then the list is
                    // created, or the empty view is shown when there are no rows at all.
                    this@apply.addAll(generateModel(model))

                    if (this@apply.isNotEmpty()) {
                        if (isViewAttached) {
                            mvpView?.createList()
                            dialogAdapter.submitList(this.toList())
                        }
                    } else {
                        if (isViewAttached) {
                            mvpView?.emptyList()
                        }
                    }
                } else {
                    // Refresh path: the built rows replace the list and the scroll listener is
                    // reset. With no rows, an empty list is submitted and the empty view is shown.
                    // In both cases the skeleton check runs and the refresh indicator is hidden.
                    isRefresh = false
                    generateModel(model).apply {
                        if (this.isNotEmpty()) {
                            dialogAdapter.submitList(this@apply.toList())
                            mvpView?.apply {
                                hideEmptyView()
                                resetEndlessScrollListener()
                            }
                        } else {
                            dialogAdapter.submitList(mutableListOf())
                            if (isViewAttached) {
                                mvpView?.showEmptyView()
                            }
                        }
                        if (isViewAttached) {
                            mvpView?.apply {
                                checkSkeletonShow()
                                hideRefreshing()
                            }
                        }
                    }
                }
            }
        }
    }
}
