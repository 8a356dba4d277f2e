/*
 * Drives a notification-center card list. It asks CenterInteractor for pages, keeps the cards in
 * mItems, and shows them through a lazily built CenterCardRecyclerAdapter that reads that same
 * list. Taps on the adapter come back here as item and action clicks, which update single cards,
 * send tracking, route to other screens, or call like and unlock requests. On the matches screen
 * with centerMatchesSeparation on, loading runs in two phases: the "no_dialog" filter first, then
 * "with_dialog", each block headed by a CenterMatchTitle. attachView must run before any load,
 * because it makes this presenter the interactor's callback. loadData must run before anything
 * reads mType.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.notificationcenter.CenterMatchTitle
import com.welvonor.app.data.model.pojo.notificationcenter.CenterResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.domain.CenterInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.adapters.recycle.CenterCardRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.center.common.CenterView
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * Presenter for one center screen. It is the interactor's result callback and the adapter's click
 * listener, and while attached it subscribes to bus events that mark cards read or remove them.
 */
class CenterCardPresenter @Inject constructor(
    val context: Context,
    val mPromoFactory: PromoFactory,
    val funnelResponse: FunnelResponse,
    val promoFactory: PromoFactory
) : BasePresenter<CenterView, MainRouter>(),
    InteractorCallback<CenterResponse>,
    CenterCardRecyclerAdapter.OnCenterAdapterEventListener {

    @Inject
    lateinit var mInteractor: CenterInteractor

    /**
     * Becomes true once the "with_dialog" title row is in the list. This stops a second title from
     * being added on later pages. loadData clears it on a matches refresh.
     */
    private var isMatchWithDialog: Boolean = false
    /**
     * Set only when the presenter starts the "with_dialog" phase by itself because the first
     * matches page was short. The next appended page then stops the loading indicator and resets
     * endless scrolling.
     */
    private var isFirstLoadMatchWithDialog: Boolean = false

    @Inject
    lateinit var boostFactory: BoostFactory

    /**
     * Holds the rows shown by the adapter: Center cards mixed with CenterMatchTitle headers. Every
     * index-based method here treats adapter positions as indexes into this list.
     */
    private val mItems = ArrayList<Any>()
    /**
     * Built on first use, with this presenter as the event listener and the funnel flags the
     * adapter needs.
     */
    private val mCenterCardAdapter: CenterCardRecyclerAdapter by lazy {
        CenterCardRecyclerAdapter(
            mItems,
            this,
            funnelResponse,
            funnelResponse.chatRequestTypeUpdate
        )
    }

    /**
     * Chooses the refresh branch in onSuccess. When true, a matches reload also resets the filter
     * to "no_dialog".
     */
    var isRefresh = false
    var isDataLoaded = false
    /**
     * Assigned in loadData. Reading it before the first loadData throws, because it is lateinit.
     */
    lateinit var mType: CommonCenterFragment.CenterScreenType

    override fun attachView(mvpView: CenterView) {
        // Registers with the bus and sets the interactor callback, so results and events reach
        // this presenter only while the view is attached.
        super.attachView(mvpView)
        AppDelegate.bus.register(this)
        mInteractor.callback = this
    }

    override fun detachView() {
        AppDelegate.bus.unregister(this)
        // Unregisters from the bus and destroys the interactor before the base class drops the
        // view.
        mInteractor.destroy()
        super.detachView()
    }

    /**
     * Starts a first page for the given screen. The cursor is cleared, so the reply is handled by
     * the initial or refresh branch of onSuccess, not the append branch.
     */
    fun loadData(type: CommonCenterFragment.CenterScreenType) {
        mType = type
        when (type) {
            CommonCenterFragment.CenterScreenType.MATCHES -> {
                // Only a matches refresh restarts the two-phase load. On a first load the filter
                // keeps its current value.
                if (isRefresh && funnelResponse.centerMatchesSeparation) {
                    mInteractor.filter = "no_dialog"
                    isMatchWithDialog = false
                }
            }
            CommonCenterFragment.CenterScreenType.VISITS -> mInteractor.read = 1
            else -> {}
        }
        mInteractor.type = type
        mInteractor.lastId = null
        mInteractor.fetch(false, false)
    }

    /**
     * Appends the next page. The cursor is the id of the last row, and it is used only when that
     * row is a Center card, since title rows have no id.
     */
    fun loadMore() {
        if (mItems.lastOrNull() is Center) {
            mInteractor.lastId = (mItems.last() as Center).id
            mInteractor.fetchMore()
        }
    }

    /**
     * Moves a card's action state on after the user acts on it. Items that are not a Center, or
     * whose action.to is null, are left untouched.
     */
    private fun updateItemAction(pos: Int) {
        if ((mItems.getOrNull(pos) as? Center)?.action?.to != null && pos < mItems.size) {
            with(((mItems.getOrNull(pos) as? Center)!!)) {
                val action = action!!
                // The match ignores case. If from and to agree, the action is finished: the card
                // becomes a message-style entry with to cleared. Otherwise, an unblurred card
                // simply takes to as its new from.
                if (action.from != null && action.to.equals(action.from, true)) {
                    // On visits, the follow-up action depends on whether the user liked you.
                    // Example: if isLikedYou is true, from becomes MSG; if it is false, or there
                    // is no user, from becomes REQUEST.
                    if (mType == CommonCenterFragment.CenterScreenType.VISITS) {
                        action.from =
                            user?.let { if (it.isLikedYou) Center.Actions.MSG.action else Center.Actions.REQUEST.action }
                                ?: Center.Actions.REQUEST.action
                    } else if (action.from ==
                        Center.Actions.LIKE.action && action.to == Center.Actions.LIKE.action
                    ) {
                        action.from = Center.Actions.MSG.action
                    }
                    action.to = null
                    msg = context.getString(R.string.events_message_text)
                    type = 2
                    mCenterCardAdapter.notifyItemChanged(pos)
                } else if (!isBlur) {
                    action.from = action.to
                    mCenterCardAdapter.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Sends a read event only for Center cards still unread. A second tap on the same card sends
     * nothing, because read is already 1.
     */
    private fun updateItemRead(pos: Int) {
        mItems.getOrNull(pos)?.let {
            if (it is Center && it.read == 0) {
                it.read = 1
                mInteractor.readEvent(it.id)
                mCenterCardAdapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onSuccess(model: CenterResponse?, onMore: Boolean) {
        // model must be non-null. Results that are not from the network, or that arrive after the
        // view is detached, are dropped.
        if (model!!.isNetwork && isViewAttached) {
            if (onMore) {
                // Matches are split into a block without a dialog followed by a block with one
                if (mType == CommonCenterFragment.CenterScreenType.MATCHES && funnelResponse.centerMatchesSeparation) {
                    // An empty "no_dialog" page ends the first phase. The filter switches, the
                    // cursor resets, and the next page is requested at once. Returning here skips
                    // adding the empty page.
                    if (mInteractor.filter.equals("no_dialog", true)) {
                        if (model.items.isEmpty()) {
                            mInteractor.filter = "with_dialog"
                            mInteractor.lastId = null
                            mInteractor.fetchMore()
                            return
                        }
                    } else if (mInteractor.filter.equals(
                            "with_dialog",
                            true
                        ) && model.items.isNotEmpty()
                    ) {
                        // The header is added once, just before the first non-empty "with_dialog"
                        // page, so it sits between the two blocks.
                        if (!isMatchWithDialog) {
                            mItems.add(
                                CenterMatchTitle(
                                    context.getString(R.string.events_match_with_dialog)
                                )
                            )
                            mCenterCardAdapter.notifyItemInserted(mItems.size - 1)
                            isMatchWithDialog = true
                        }
                    }
                }
                mItems.addAll(model.items)
                // The start index comes from the list's size after the append. Example: 10 rows
                // plus a page of 5 gives a size of 15, so the range starts at 15 − 5 = 10 with
                // count 5.
                mCenterCardAdapter.notifyItemRangeInserted(
                    mItems.size - model.items.size,
                    model.items.size
                )
                // Completes the automatic second-phase load started from the refresh branch: stops
                // the spinner and resets endless scrolling.
                if (isFirstLoadMatchWithDialog) {
                    mvpView?.updateLoading(false)
                    mvpView?.resetEndlessScrollListener()
                    isFirstLoadMatchWithDialog = false
                }
            } else {
                if (isRefresh) {
                    if (model.items.isEmpty()) {
                        // If the view or router is gone, nothing is shown, but the method still
                        // returns. The trailing refresh and loading updates do not run on this
                        // empty-refresh path.
                        if (isViewAttached && isRouterAttached) {
                            val showEmpty = {
                                mvpView.updateRecycleFrozen(false)
                                mItems.clear()
                                mvpView.showEmpty()
                                mCenterCardAdapter.notifyDataSetChanged()
                            }
                            if (mType == CommonCenterFragment.CenterScreenType.MATCHES && funnelResponse.centerMatchesSeparation) {
                                // An empty "no_dialog" refresh falls through to the "with_dialog"
                                // filter. isRefresh is cleared first, so that reply goes through
                                // the initial-load branch, which clears mItems and adds the
                                // with-dialog title.
                                if (mInteractor.filter.equals("no_dialog", true) && !isMatchWithDialog) {
                                    mInteractor.filter = "with_dialog"
                                    isRefresh = false
                                    mInteractor.fetch()
                                } else {
                                    showEmpty()
                                }
                            } else {
                                showEmpty()
                            }
                        }
                        return
                    } else {
                        mvpView?.hideEmpty()
                    }
                    // Builds a fresh row list, with a section title when separation is on, and
                    // hands it to the adapter's refreshData instead of appending to mItems.
                    val data: ArrayList<Any> = ArrayList()
                    if (mType == CommonCenterFragment.CenterScreenType.MATCHES && funnelResponse.centerMatchesSeparation) {
                        if (mInteractor.filter.equals("no_dialog", true)) {
                            data.add(CenterMatchTitle(context.getString(R.string.events_match_no_dialog)))
                        } else if (mInteractor.filter.equals("with_dialog", true)) {
                            data.add(CenterMatchTitle(context.getString(R.string.events_match_with_dialog)))
                            isMatchWithDialog = true
                        }
                    }
                    data.addAll(model.items)
                    mCenterCardAdapter.refreshData(data)
                    mvpView?.resetEndlessScrollListener()

                    // Runs after layout, so itemCount reflects the refreshed list. Four or fewer
                    // rows starts the "with_dialog" load as an append, with the loading indicator
                    // on and isFirstLoadMatchWithDialog set.
                    if (mType == CommonCenterFragment.CenterScreenType.MATCHES) {
                        if (mInteractor.filter.equals(
                                "no_dialog",
                                true
                            ) && !isMatchWithDialog && funnelResponse.centerMatchesSeparation
                        ) {
                            // Too few matches without a dialog to fill the screen: load the ones with a dialog right away
                            mCenterCardAdapter.recyclerView?.post {
                                if (mCenterCardAdapter.itemCount <= 4) {
                                    mvpView?.updateLoading(true)
                                    isFirstLoadMatchWithDialog = true
                                    mInteractor.filter = "with_dialog"
                                    mInteractor.lastId = null
                                    mInteractor.fetchMore()
                                }
                            }
                        }
                    }
                } else {
                    if (model.items.isEmpty()) {
                        // An empty first "no_dialog" page reloads matches with the "with_dialog"
                        // filter. loadData resets the filter only when isRefresh is true, which it
                        // is not on this branch, so the new filter survives.
                        if (mType == CommonCenterFragment.CenterScreenType.MATCHES && mInteractor.filter.equals(
                                "no_dialog",
                                true
                            ) && funnelResponse.centerMatchesSeparation
                        ) {
                            mInteractor.filter = "with_dialog"
                            loadData(CommonCenterFragment.CenterScreenType.MATCHES)
                            isRefresh = false
                            return
                        }
                        // An empty result still counts as loaded. The adapter is passed along so
                        // the view can show the empty state.
                        isDataLoaded = true
                        mvpView.showEmpty(mCenterCardAdapter)
                        return
                    }
                    // A first load replaces whatever rows were there, then adds the section title
                    // for the current filter before the cards.
                    mItems.clear()
                    if (mType == CommonCenterFragment.CenterScreenType.MATCHES && funnelResponse.centerMatchesSeparation) {
                        if (mInteractor.filter.equals("no_dialog", true))
                            mItems.add(CenterMatchTitle(context.getString(R.string.events_match_no_dialog)))
                        else if (mInteractor.filter.equals("with_dialog", true)) {
                            mItems.add(CenterMatchTitle(context.getString(R.string.events_match_with_dialog)))
                            isMatchWithDialog = true
                        }
                    }

                    mItems.addAll(model.items)
                    mvpView.hideEmpty()
                    // On the first call, this is where the lazy adapter gets created over mItems.
                    mvpView.onDataLoaded(mCenterCardAdapter)
                    isDataLoaded = true
                }
            }
            // This code is reached after an append, a non-empty refresh or a non-empty first load.
            if (isRefresh)
                mvpView.updateIsRefreshing(false)
            mvpView.updateLoading(false)
        }
    }

    /**
     * Any failure, including one while loading more pages, shows the empty state.
     */
    override fun onFailure(throwable: Throwable) {
        mvpView?.showEmpty()
    }

    /**
     * Reveals a card after a paid or video unlock. It clears the blur, sets a profile deeplink if
     * the card has none, then lets updateItemAction advance the card's action.
     */
    private fun unlockItem(pos: Int) {
        (mItems.getOrNull(pos) as? Center)?.also {
            it.isBlur = false
            it.type = 4
            if (it.deeplink == null) {
                it.deeplink = Center.DeepLinks.PROFILE.deepLink
            }
            mCenterCardAdapter.notifyItemChanged(pos)
            updateItemAction(pos)
        }
    }

    override fun onItemClick(deepLink: String, position: Int) {
        if (isRouterAttached && isViewAttached) {
            // Marks the card read before routing, but only when manual read events are enabled in
            // the funnel.
            if (funnelResponse.centerManualReadEvents) updateItemRead(position)
            mItems.getOrNull(position)?.let { item ->
                if (item is Center) {
                    // The visits screen sends one fixed event name. Other screens build the name
                    // from the view's tracking tag and the deeplink.
                    mInteractor.track {
                        it.trackEvent(
                            if (mType == CommonCenterFragment.CenterScreenType.VISITS) "visitor_open_profile"
                            else "click_item_" + mvpView.trackTag + "_" + deepLink
                        ).enqueue(Interactor.mDefaultCallback)

                    }
                    // Deeplinks with no branch below only get the tracking event and no
                    // navigation.
                    when (deepLink) {
                        Center.DeepLinks.CHAT.deepLink -> router?.openThread(
                            item.user,
                            mvpView?.pageView
                        )
                        Center.DeepLinks.EDIT.deepLink -> router?.stackFragment(
                            EditProfileFragment.newInstance(
                                mvpView?.pageView
                            )
                        )
                        Center.DeepLinks.FINDER.deepLink -> router?.selectTab(
                            TabControl.FINDER,
                            mvpView!!.pageView
                        )
                        Center.DeepLinks.ME.deepLink -> router?.selectTab(
                            TabControl.ME,
                            mvpView!!.pageView
                        )
                        Center.DeepLinks.PROFILE.deepLink -> {

                            // A profile opens only when the card has a user. The page view falls
                            // back to a fixed name when the view has none.
                            item.user?.let {
                                val pageView = mvpView?.pageView ?: "pageview_notificationEvents"
                                ProfileFragment.newInstance(
                                    item,
                                    pageView
                                ).also { profileFr ->
                                    profileFr.callback = object :
                                        ProfileFragment.ProfileCallback {
                                        // The callbacks use the position captured when the card
                                        // was tapped, to update that card after actions on the
                                        // profile.
                                        override fun onLikeClick(userId: Long) {
                                            updateItemAction(position)
                                        }

                                        // An unblur on the profile marks the card as unblurred
                                        // with LIKE as its current action.
                                        override fun onWasUnblured(userId: Long) {
                                            (mCenterCardAdapter.getItem(position) as? Center)?.isBlur =
                                                false
                                            (mCenterCardAdapter.getItem(position) as? Center)?.action?.from =
                                                Center.Actions.LIKE.action
                                            mCenterCardAdapter.notifyItemChanged(position)
                                        }

                                    }
                                    router?.stackFragment(profileFr)
                                }
                            }
                        }
                        Center.DeepLinks.SETTINGS.deepLink -> router?.stackFragment(
                            SettingsFragment.newInstance(
                                false
                            )
                        )
                    }

                }
            }
        }
    }


    override fun onActionClick(action: String, position: Int) {
        if (isRouterAttached && isViewAttached) {
            // Shares the read and tracking steps with onItemClick. The visits screen again uses a
            // fixed event name.
            if (funnelResponse.centerManualReadEvents) updateItemRead(position)
            mInteractor.track {
                it.trackEvent(
                    if (mType == CommonCenterFragment.CenterScreenType.VISITS) "click_myVisitors_show"
                    else "click_action_" + mvpView.trackTag + "_" + action
                ).enqueue(Interactor.mDefaultCallback)
            }
            // Positions outside the list give null, so no action runs for them.
            val item = if (position in 0..mItems.lastIndex) mItems[position] else null
            if (item is Center) {
                when (action) {
                    Center.Actions.LIKE.action -> {
                        item.user?.also {
                            // Shared by every successful like path: it advances the card's action
                            // and posts a mutual-like event.
                            val likeBlock = {
                                updateItemAction(position)
                                AppDelegate.bus.post(ContractEvents.BlockMutualEvent(true))
                            }
                            // The first callback handles a direct like response. The second gets a
                            // purchase context and, if its result succeeded, shows a promo. A
                            // purchase, subscription or video completed from that promo finishes
                            // the like the same way.
                            mInteractor.likeSympathy(it.id, "pageview_notificationCenter", { response ->
                                if (response.isSuccess) {
                                    likeBlock()
                                }
                            }, { purchaseContext, result ->
                                if (result.isSuccess) {
                                    router?.let { mainRouter ->
                                        promoFactory.showPromo(mainRouter, purchaseContext, "pageview_notificationCenter", result.getOrNull(), null, object : OnTrialListenerImpl() {
                                            override fun onSuccessPurchase() {
                                                likeBlock()
                                            }

                                            override fun onSuccessSubscribe() {
                                                likeBlock()
                                            }

                                            override fun onSuccessVideo() {
                                                likeBlock()
                                            }
                                        })
                                    }
                                }
                            })
                        }
                    }
                    Center.Actions.MSG.action -> {
                        router?.openThread(item.user, mvpView?.pageView)
                        updateItemAction(position)
                    }
                    Center.Actions.REQUEST.action -> {
                        router?.openThreadRequest(item.user, mvpView?.pageView)
                        updateItemAction(position)
                    }
                    // The unlock request runs only while the view and router are still attached. A
                    // success reveals the card in place.
                    Center.Actions.UNBLUR.action -> {
                        if (isViewAttached && isRouterAttached) {
                            mInteractor.unlockLike(item.id)
                                .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                                    override fun onSuccess(response: String) {
                                        unlockItem(position)
                                    }

                                    override fun onFailure(errorResponse: ErrorResponse?) {
                                        // These three error codes open a promo whose first
                                        // argument depends on the screen type. Any other error, or
                                        // a missing one, goes to showError.
                                        when (errorResponse?.error?.code) {
                                            1019,
                                            1006,
                                            1017 -> mPromoFactory.showPromo(
                                                router,
                                                when (getScreenType()) {
                                                    CommonCenterFragment.CenterScreenType.VISITS -> 26
                                                    else -> 6
                                                }, mvpView?.pageView ?: "",
                                                errorResponse?.error?.promo,
                                                onTrialListener = object : OnTrialListenerImpl() {
                                                    // A subscription made from the promo posts a bus
                                                    // event only. This card is not unlocked here.
                                                    override fun onSuccessSubscribe() {
                                                        AppDelegate.bus.post(ProfileEvents.OnUserSubscribed())
                                                    }

                                                    override fun onSuccessVideo() {
                                                        // A completed video unlocks the card through a
                                                        // separate request. Only when that request succeeds
                                                        // is the fragment stack cleared and the card
                                                        // revealed.
                                                        mInteractor.unlockLikeVideo(item.id)
                                                            .enqueue(MiddlewareResponse.getResponseListener(
                                                                object : RequestListener() {
                                                                    override fun onSuccess(response: String) {
                                                                        router.clearStackFragment()
                                                                        unlockItem(position)
                                                                    }
                                                                }))
                                                    }
                                                })
                                            else -> mvpView?.showError(errorResponse)
                                        }
                                    }
                                }))
                        }
                    }
                }
            }
        }
    }

    /**
     * Falls back to ALL when no view is attached. This is used above to pick the promo argument
     * after asynchronous errors.
     */
    override fun getScreenType(): CommonCenterFragment.CenterScreenType {
        return if (isViewAttached) mvpView.screen else CommonCenterFragment.CenterScreenType.ALL
    }

    fun onEmptyBtnClick() {
        // Kotlin's infix or evaluates both comparisons. Either boost place, matched ignoring case,
        // opens boost instead of sending the user to the finder.
        if (BoostPlace.EVENTS.place.equals(funnelResponse.boostPlace, true) or
            BoostPlace.BOTH.place.equals(funnelResponse.boostPlace, true)
        ) {
            if (isRouterAttached) boostFactory.openBoost(router, mvpView.pageView, 30)
        } else {
            mInteractor.track {
                it.trackEvent("click_empty_" + mvpView.trackTag + "_goFinder")
                    .enqueue(Interactor.mDefaultCallback)
            }
            if (isRouterAttached && isViewAttached) router.selectTab(
                TabControl.FINDER,
                mvpView.pageView
            )
            // On visits, the finder switch also clears the fragment stack.
            if (mType == CommonCenterFragment.CenterScreenType.VISITS) router.clearStackFragment()
        }
    }

    @Subscribe
    fun onRemoveCard(event: CenterEvents.RemoveCenterCardEvent?) {
        // Removes the first card whose user id matches the event. The early return keeps the loop
        // from walking the shifted list after removal. An exception during removal is logged and
        // the scan goes on.
        event?.let {
            for (i in 0 until mItems.size) {
                if (mItems[i] is Center && (mItems[i] as Center).user?.id == it.userId && isViewAttached) {
                    try {
                        mItems.removeAt(i)
                        mCenterCardAdapter.notifyItemRemoved(i)
                        return
                    } catch (e: Exception) {
                        AnalyticsLogger.logException(e)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onUpdateReadAll(event: CenterEvents.UpdateReadAll?) {
        // Marks every card read locally without sending read events. The adapter is redrawn only
        // while the view is visible to the user, so a hidden list keeps its old rows until its
        // next redraw.
        event?.also {
            for (i in 0 until mItems.size) {
                if (mItems[i] is Center && (mItems[i] as Center).read == 0) {
                    (mItems[i] as Center).read = 1
                }
            }
            if (mvpView?.visibilityToUser == true)
                mCenterCardAdapter.notifyDataSetChanged()
        }
    }

}
