/*
 * Presents the event list screen: it owns a mixed list of rows that the RecyclerView adapter reads
 * directly, fills it from CenterInteractor pages and changes it in response to adapter clicks and
 * event-bus posts. Data flows from mInteractor.fetch or fetchMore into onSuccess, which passes
 * network responses to handleCenterResponse in the presenter's coroutine scope. Clicks look up the
 * row by position, then track the click, route through MainRouter, call the API or interactor, and
 * change the row in place. Every change to items is followed by an adapter notify call. attachView
 * must run before loading, because it registers the bus subscriber and the interactor callback,
 * and detachView undoes both.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.notificationcenter.CenterHeader
import com.welvonor.app.data.model.pojo.notificationcenter.CenterMultipleUnblur
import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse
import com.welvonor.app.data.model.pojo.notificationcenter.CenterWinbackPromoHeader
import com.welvonor.app.data.model.pojo.notificationcenter.ProgressCenter
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.domain.CenterInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.adapters.recycle.CenterRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment.CenterScreenType
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.routing.MainRouter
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
import timber.log.Timber

/**
 * Acts as the adapter's event listener and the interactor's result callback. Its coroutine scope
 * is delegated to a CancelableCoroutineScope that is attached and detached along with the view.
 */
class CenterPresenter @Inject constructor(
    val context: Context,
    val apiService: ApiService,
    val mPromoFactory: PromoFactory,
    val funnelResponse: FunnelResponse,
    val preferencesHelper: PreferencesHelper,
    val databaseHelper: DatabaseHelper
) : BasePresenter<CenterView, MainRouter>(), CenterRecyclerAdapter.OnCenterAdapterEventListener,
    InteractorCallback<CenterResponse>,
    ExtendedCoroutineScope by CancelableCoroutineScope("CenterPresenter") {

    /**
     * Field-injected, so it is unset until injection completes; attachView and every loader use
     * it.
     */
    @Inject
    lateinit var mInteractor: CenterInteractor

    @Inject
    lateinit var boostFactory: BoostFactory

    /**
     * Set only by loadItems, so reading it before the first loadItems throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mType: CenterScreenType
    /**
     * Cleared in detachView so the presenter holds no activity after the view goes.
     */
    internal var activity: FragmentActivity? = null
    /**
     * Per-instance flag that lets the win-back tooltip be tracked only on its first bind.
     */
    private var winBackPromoWasShowed = false

    var isRefresh: Boolean = false

    /**
     * Holds rows of several types (Center events, headers, progress, promos), and its indices are
     * adapter positions. Any add, remove or move must be paired with the matching notify call on
     * mCenterAdapter.
     */
    internal val items: ArrayList<Any> = arrayListOf()

    /**
     * Built on first access and handed the same list instance, so edits to items are what the
     * adapter shows.
     */
    internal val mCenterAdapter: CenterRecyclerAdapter by lazy {
        CenterRecyclerAdapter(items, preferencesHelper, this)
    }

    override fun attachView(mvpView: CenterView?) {
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        mInteractor.setCallback(this)
    }

    /**
     * Runs attachView's steps in reverse: the bus is unregistered first so no post reaches a
     * detaching view, then the scope is detached before the view is released.
     */
    override fun detachView() {
        AppDelegate.bus.unregister(this)
        detachCoroutineScope()
        super.detachView()
        activity = null
    }

    /**
     * For update screen list
     */
    fun loadItems(type: CenterScreenType) {
        // The type is stored on both the presenter and the interactor before fetching, so the
        // request and later handling agree on the screen.
        mType = type
        mInteractor.type = type
        // A null cursor makes the fetch start from the first page instead of continuing after an
        // older id.
        mInteractor.lastId = null
        mInteractor.fetch(false, false)
    }

    /**
     * For more items for scroll
     */
    fun loadMore() {
        // The cursor is the id of the last Center row, so trailing headers, progress or promo rows
        // are skipped. If the list has no Center row, lastId keeps its previous value.
        items.findLast { it is Center }?.let { item -> mInteractor.lastId = (item as Center).id }
        mInteractor.fetchMore()
    }

    /**
     * Marks events as read
     */
    fun updateRead() {
        // Only sets a flag on the interactor; no request is sent here.
        mInteractor.read = 1
    }

    /**
     * For scroll events
     */
    private fun addLoading() {
        // Appends a progress row and reports its index to the view, but only while a view is
        // attached so the list never grows unseen.
        if (isViewAttached) {
            items.add(ProgressCenter())
            mvpView.addLoading(items.lastIndex)
        }
    }

    /**
     * Upgrade action events
     */
    private fun updateItemAction(pos: Int) {
        // Filtering by index yields an empty list for an out-of-range pos instead of throwing, so
        // a stale position is a no-op.
        items.filterIndexed { index, _ -> index == pos }.filterIsInstance<Center>()
            .firstOrNull()?.let { center ->
                if (center.action?.to != null) {
                    // Only rows with a non-null target action are changed. Blurred rows whose from
                    // and to differ are left untouched.
                    when {
                        (center.action.from != null) && center.action.to.equals(center.action.from, true) -> {
                            // Example: a row at pos 3 with from = to = LIKE becomes a message row
                            // (from MSG, to null, type 2) and moves to index 0. notifyItemMoved(3,
                            // 0) animates the move, and notifyItemChanged(0) rebinds the new
                            // content.
                            if (center.action.from == Center.Actions.LIKE.action && center.action.to == Center.Actions.LIKE.action) {
                                center.action.from = Center.Actions.MSG.action
                                center.action.to = null
                                center.type = 2
                                items.add(0, items.removeAt(pos))
                                mCenterAdapter.notifyItemMoved(pos, 0)
                                mCenterAdapter.notifyItemChanged(0)
                            }
                        }
                        // Otherwise an unblurred row takes the target action as its current one
                        // and is rebound in place.
                        !center.isBlur -> {
                            center.action.from = center.action.to
                            mCenterAdapter.notifyItemChanged(pos)
                        }
                    }
                }
            }
    }

    internal fun removeItem(pos: Int) {
        // Positions outside the list are ignored instead of throwing.
        if (pos in 0 until items.size) {
            items.removeAt(pos)
            mCenterAdapter.notifyItemRemoved(pos)
        }
    }

    override fun onSuccess(model: CenterResponse?, onMore: Boolean) {
        // Non-network responses are ignored. A null model throws at the non-null assertion.
        if (model!!.isNetwork) launch { handleCenterResponse(onMore, model) }
    }

    /**
     * Builds the rows on the IO dispatcher.
     */
    internal suspend fun generateCenterModel(model: CenterResponse, onMore: Boolean): ArrayList<Any> =
        withContext(Dispatchers.IO) { generateCenterModelItems(model, onMore) }

    /**
     * The header takes the given title, or the extra-events string when it is null, plus the first
     * event's id. An empty extraEvents list throws NoSuchElementException from first().
     */
    internal fun generateExtraEvents(extraEvents: ArrayList<Center>, title: String?) = arrayListOf<Any>().apply {
        add(CenterHeader(title ?: context.getString(R.string.extra_events_title), extraEvents.first().id))
        addAll(extraEvents)
    }

    override fun onFailure(throwable: Throwable?) {
        mvpView?.showEmpty()
    }

    /**
     * Turns the row at pos into an unblurred profile row (type 4), rebinds it, then lets
     * updateItemAction apply the pending action, which may move the row to the top. Failures are
     * only logged.
     */
    internal fun unlockItem(pos: Int) {
        try {
            val center: Center? =
                items.asSequence().filterIndexed { index, _ -> index == pos }
                    .map { if (it is Center) it else null }
                    .firstOrNull()
            center?.let {
                it.isBlur = false
                it.type = 4
                it.deeplink = Center.DeepLinks.PROFILE.deepLink
                mCenterAdapter.notifyItemChanged(pos)
                updateItemAction(pos)
            }
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
        }
    }

    override fun onItemClick(deepLink: String, position: Int) {
        if (isRouterAttached && isViewAttached) {
            // The event name joins the view's trackTag and the deep link, e.g. tag "t" and link
            // "d" give "click_item_t_d".
            mInteractor.track { it.trackEvent("click_item_${mvpView.trackTag}_$deepLink").enqueue(Interactor.mDefaultCallback) }

            var center: Center? = null
            try {
                center = items.asSequence().filterIndexed { index, _ -> index == position }
                    .map { if (it is Center) it else null }.firstOrNull()
            } catch (e: Exception) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            // Marking the row read depends on the funnel flag and happens before routing.
            // updateItemRead ignores non-Center rows itself.
            if (funnelResponse.centerManualReadEvents) {
                updateItemRead(position)
            }

            // Non-Center rows and unmatched deep links do nothing beyond tracking and read
            // marking.
            if (center != null) {
                when (deepLink) {
                    Center.DeepLinks.CHAT.deepLink -> {
                        router?.openThread(center.user, mvpView?.pageView)
                    }
                    Center.DeepLinks.EDIT.deepLink -> {
                        router?.stackFragment(EditProfileFragment.newInstance(mvpView?.pageView))
                    }
                    Center.DeepLinks.FINDER.deepLink -> {
                        router?.selectTab(TabControl.FINDER, mvpView!!.pageView)
                    }
                    Center.DeepLinks.ME.deepLink -> {
                        router?.selectTab(TabControl.ME, mvpView!!.pageView)
                    }
                    Center.DeepLinks.PROFILE.deepLink -> {
                        val fragment = ProfileFragment.newInstance(center, mvpView!!.pageView)
                        // Both callbacks act on the captured position. A like reuses
                        // updateItemAction, and an unblur clears the blur and sets the current
                        // action to LIKE through safe casts, so a non-Center row there is left
                        // alone.
                        fragment.callback = object : ProfileFragment.ProfileCallback {
                            override fun onLikeClick(userId: Long) {
                                updateItemAction(position)
                            }

                            override fun onWasUnblured(userId: Long) {
                                (mCenterAdapter.getItem(position) as? Center)?.isBlur = false
                                (mCenterAdapter.getItem(position) as? Center)?.action?.from =
                                    Center.Actions.LIKE.action
                                mCenterAdapter.notifyItemChanged(position)
                            }
                        }
                        router?.stackFragment(fragment)
                    }
                    Center.DeepLinks.SETTINGS.deepLink -> {
                        router?.stackFragment(SettingsFragment.newInstance(false))
                    }
                }
            }
        }
    }

    override fun onItemClick(position: Int) {
        // A multiple-unblur hint row is dropped from the list and the server is told to hide the
        // hint. Other row types do nothing.
        if (items[position] is CenterMultipleUnblur) {
            mCenterAdapter.notifyItemRemoved(position)
            items.removeAt(position)
            mInteractor.track { }
            mInteractor.hideHintUblurred()
                .enqueue(Interactor.mDefaultCallback)
        }
    }

    override fun onStoryEventClick(position: Int) {
        // Opens the user's own stories only when an owner user is stored in the database.
        databaseHelper.getOwnerUser()?.let { ownUser ->
            mInteractor.track { }
            router?.stackFragment(
                "myStories",
                MyStoriesFragment.newInstance("pageview_notificationEvents_all", ownUser),
                true
            )
        }
    }

    /**
     * Sends expireMatch and gives the listener the router as middleware. The fallback opens the
     * chat directly, expireEvent first removes the expired row and then opens the chat, and a true
     * response updates the top row and posts BlockMutualEvent.
     */
    override fun onMatchExpiredClick(user: User) {
        router?.let { r ->
            val openThread = {
                ThreadActivity.newInstance(
                    context,
                    user,
                    PAGE_VIEW_CENTER_ALL_TAB
                )
            }
            // Drops the expired event from the list before opening the chat
            val expireEvent = {
                val eventIndex = items.indexOfFirst { it is Center && it.user?.id == user.id }
                if (eventIndex != -1) {
                    items.removeAt(eventIndex)
                    mCenterAdapter.notifyItemRemoved(eventIndex)
                }
                openThread()
            }
            apiService.expireMatch(user.id).enqueue(
                MiddlewareResponse.getResponseListener(InteractionRequestListener(
                    middleware = r,
                    fallback = openThread,
                    onSendPreviusMessage = expireEvent,
                    onResponse = {
                        if (it) {
                            updateItemAction(0)
                            AppDelegate.bus.post(ContractEvents.BlockMutualEvent(true))
                        }
                    }
                ))
            )
        }
    }

    /**
     * Follows the same sequence as onItemClick (guard, tracking, row lookup, optional read
     * marking), then branches on the action string instead of the deep link.
     */
    override fun onActionClick(action: String, position: Int) {
        if (isRouterAttached && isViewAttached) {
            mInteractor.track { it.trackEvent("click_action_${mvpView.trackTag}_$action").enqueue(Interactor.mDefaultCallback) }

            var center: Center? = null
            try {
                center = items.asSequence().filterIndexed { index, _ -> index == position }
                    .map { if (it is Center) it else null }
                    .firstOrNull()
            } catch (e: Exception) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            if (funnelResponse.centerManualReadEvents) {
                updateItemRead(position)
            }

            if (center != null) {
                when (action) {
                    Center.Actions.LIKE.action -> {
                        center.user?.let { user ->
                            user.id.let {
                                val onLiked = {
                                    updateItemAction(position)
                                    AppDelegate.bus.post(ContractEvents.BlockMutualEvent(true))
                                }
                                // Both the success callback and the promo callback run onLiked, so
                                // the row update and BlockMutualEvent happen on either path.
                                mInteractor.likeSympathy(
                                    it,
                                    "pageview_notificationCenter",
                                    ResponseSuccessCallback(onLiked),
                                    PromoShowCallback(onLiked, this@CenterPresenter, action, center, position)
                                )
                            }
                        }
                    }
                    Center.Actions.MSG.action -> {
                        router?.openThread(center.user, mvpView?.pageView)
                        // The thread opens first, then the row's action state is advanced.
                        updateItemAction(position)
                    }
                    Center.Actions.REQUEST.action -> {
                        router?.openThreadRequest(center.user, mvpView?.pageView)
                        updateItemAction(position)
                    }
                    Center.Actions.UNBLUR.action -> {
                        if (isViewAttached && isRouterAttached) {
                            // A true status from unlockLike unblurs the row through unlockItem. A
                            // false status leaves it blurred.
                            mInteractor.unlockLike(center.id).enqueue(
                                MiddlewareResponse.getResponseListener(InteractionRequestListener(
                                    middleware = requireNotNull(router),
                                    onResponse = { status ->
                                        if (status) unlockItem(position)
                                    }
                                ))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only unread Center rows are changed. The local flag flips before readEvent is sent, so
     * repeated clicks send a single request.
     */
    private fun updateItemRead(pos: Int) {
        (items.getOrNull(pos) as? Center)?.let { event ->
            if (event.read == 0) {
                event.read = 1
                mInteractor.readEvent(event.id)
                mCenterAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onItemLongClick(position: Int) {
        val center: Center? = try {
            items.asSequence().filterIndexed { index, _ -> index == position }
                .map { if (it is Center) it else null }
                .firstOrNull()
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
            null
        }

        // Tracking fires even when the row is not a Center and no dialog follows.
        mInteractor.mTrackService.trackEventAndCtx("click_hideEvent_menu_hide", PAGE_VIEW_CENTER_ALL_TAB)
            .enqueue(Interactor.mDefaultCallback)

        if (center != null) {
            // The dialog listener gets the event, this presenter and the position, so the hide
            // action can act on the same row. The content text depends on the realFinder funnel
            // setting.
            val cornerDialog = CornerDialogFragment.Builder()
                .setEmojiPopup("\uD83D\uDDC4")
                .setPopupTitleTextId(R.string.delete_popup_event)
                .setPopupContentTextId(
                    if (preferencesHelper.funnelSettings.realFinder) R.string.delete_popup_event_content_split
                    else R.string.delete_popup_event_content
                )
                .setActiveButtonText(R.string.delete_popup_event_hide)
                .setNeutralButtonText(R.string.cancel)
                .setCornerDialogFragmentListener(OnItemLongClickDialogListener(center, this, position))
                .build()

            if (isRouterAttached) router?.showPopup(cornerDialog)
        }
    }

    /**
     * The promo row is removed before the boost screen opens, so it is gone when the user returns.
     */
    override fun onTopBoostPromoClick(position: Int) {
        removeItem(position)
        openBoost()
    }

    override fun onBottomBoostClick(position: Int) {
        openBoost()
    }

    override fun onWinBackPromoClick(winbackPromoHeader: CenterWinbackPromoHeader, position: Int) {
        mInteractor.track { }
        router?.let {
            // The header is removed by identity, not position, and notifyDataSetChanged rebinds
            // everything. All of this runs only when a router exists.
            mPromoFactory.showPromo(
                it, 39,
                PAGE_VIEW_CENTER_ALL_TAB,
                winbackPromoHeader.promoOffer
            )
            items.remove(winbackPromoHeader)
            mCenterAdapter.notifyDataSetChanged()
        }
    }

    override fun onWinbackPromoTooltipBinded() {
        // takeIf yields null once the flag is true, so only the first bind sets it and tracks.
        winBackPromoWasShowed.takeIf { !it }?.let {
            winBackPromoWasShowed = true
            mInteractor.track { }
        }
    }

    override fun isWinBackPromoTooltipWasShowed() = winBackPromoWasShowed

    fun openBoost() {
        if (isRouterAttached) {
            boostFactory.openBoost(router, mvpView.pageView, 30)
        }
    }

    /**
     * A boostPlace of EVENTS or BOTH, compared ignoring case, opens boost. Any other value tracks
     * the click and switches to the finder tab.
     */
    fun onEmptyBtnClick() {
        if (BoostPlace.EVENTS.place.equals(
                funnelResponse.boostPlace,
                true
            ) or BoostPlace.BOTH.place.equals(funnelResponse.boostPlace, true)
        )
            openBoost()
        else {
            mInteractor.track { it.trackEvent("click_empty_${mvpView.trackTag}_goFinder").enqueue(Interactor.mDefaultCallback) }
            if (isRouterAttached && isViewAttached) {
                router?.selectTab(TabControl.FINDER, mvpView.pageView)
            }
        }
    }

    /**
     * Falls back to ALL when no view is attached.
     */
    internal fun getScreenType() = if (isViewAttached) mvpView.screen else CenterScreenType.ALL

    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    @Suppress("UsePropertyAccessSyntax")
    @Subscribe
    fun onRemoveCard(event: CenterEvents.RemoveCenterCardEvent?) {
        // items.indices is evaluated once, so the return right after the first removal stops the
        // loop before stale indices go past the shrunken list. Only one matching row is removed,
        // and only while the view is attached.
        event?.let { e ->
            items.indices.forEach { index ->
                if (items[index] is Center) {
                    (items[index] as Center).user?.let { user ->
                        if (user.id == e.userId && isViewAttached) {
                            try {
                                items.removeAt(index)
                                mCenterAdapter.notifyDataSetChanged()
                                return
                            } catch (e: Exception) {
                                AnalyticsLogger.logException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onUpdateReadAll(event: CenterEvents.UpdateReadAll?) {
        event?.let {
            // Marks unread rows read only in memory; no per-event request is sent here. The
            // adapter refreshes only when the view is visible to the user.
            items.forEach {
                if (it is Center && it.read == 0) it.read = 1
            }

            if (mvpView?.visibilityToUser == true) {
                mCenterAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Page-view tag passed to the thread screen, tracking and promo calls from this presenter.
         */
        const val PAGE_VIEW_CENTER_ALL_TAB = "notificationEvents_all"
    }
}
