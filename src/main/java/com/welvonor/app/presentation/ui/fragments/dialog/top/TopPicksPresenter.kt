/*
 * Drives a swipeable top-picks screen: fetch asks the interactor for picks and the ice-breaker
 * utility for openers, and their callbacks fill the shared topPicks list and hand adapters to the
 * view. The carousel's item-change callback sets currentTopPick, which the ice-breaker sends, chat
 * requests, removals and analytics ids then read. Both send paths share one callback that removes
 * the current pick on success and turns some server error codes into promo screens. The coroutine
 * scope is attached in attachView and detached in detachView before the base presenter releases
 * the view.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top

import android.app.Activity
import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.dialog.DialogResponse.TopPicks
import com.welvonor.app.data.model.pojo.dialog.DialogResponse.TopPicksResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.domain.TopPicksInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter.IceBreakersEventListener
import com.welvonor.app.presentation.ui.adapters.recycle.toppicks.TopPicksRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.toppicks.TopPicksRecyclerAdapter.ItemVH
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import com.yarolegovich.discretescrollview.DiscreteScrollView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Callback

/**
 * The presenter registers itself with the interactor, the ice-breaker utility, both adapters and
 * the scroll view, so every event path of the screen arrives here.
 */
class TopPicksPresenter @Inject constructor(
    var router: MainRouter, var context: Context,
    val apiService: ApiService, val topPicksInteractor: TopPicksInteractor,
    var iceBreakerUtility: IceBreakerUtility, val promoFactory: PromoFactory
) : BasePresenter<TopPicksView, MainRouter>(), InteractorCallback<TopPicksResponse>,
    TopPicksRecyclerAdapter.OnTopPicksEventListener, IceBreakerUtility.IceListener, IceBreakersEventListener,
    DiscreteScrollView.OnItemChangedListener<ItemVH>, ExtendedCoroutineScope by CancelableCoroutineScope("TopPicksPresenter") {

    /**
     * Built anew on each onIceLoaded and stays null until the first ice list arrives while a view
     * is attached.
     */
    private var iceBreakersRecyclerAdapter: IceBreakersRecyclerAdapter? = null
    /**
     * The adapter built in init holds this same list instance, so only in-place changes to it
     * reach the screen; assigning a new list here would leave the adapter showing the old one.
     */
    var topPicks = ArrayList<TopPicks>()
    private lateinit var topPicksRecyclerAdapter: TopPicksRecyclerAdapter
    /**
     * Last position accepted from the carousel, starting at 0, and compared with each new position
     * to choose next or previous tracking.
     */
    private var currentAdapterPosition = 0
    /**
     * Null until the carousel reports a valid item; until then sends do nothing and trackers
     * report id -1.
     */
    private var currentTopPick: TopPicks? = null

    init {
        topPicksInteractor.setCallback(this)
        iceBreakerUtility.listener = this
        topPicksRecyclerAdapter = TopPicksRecyclerAdapter(topPicks, this)
    }

    override fun attachView(mvpView: TopPicksView?) {
        super.attachView(mvpView)
        attachCoroutineScope()
        trackPageView()
    }

    override fun detachView() {
        detachCoroutineScope()
        super.detachView()
    }

    override fun onFailure(throwable: Throwable?) {}

    /**
     * Two independent requests whose results reach onSuccess and onIceLoaded in either order.
     */
    fun fetch() {
        topPicksInteractor.fetch()
        iceBreakerUtility.fetchIceList(IceBreakerUtility.SourceType.CHAT_REQUEST_HORIZONTAL)
    }

    fun fetchMore() {

    }

    override fun onSuccess(model: TopPicksResponse, onMore: Boolean) {
        // While the device is online, a non-network reply with no picks is dropped without
        // reaching showEmpty, so only a network reply can show the empty state then; offline, such
        // a reply goes on to showEmpty.
        if (
            Connectivity.isConnected(context) && !model.isNetwork &&
            model.topPicks!!.isEmpty()
        ) {
            return
        }
        launch {
            // The list is changed on the main dispatcher. A first page (onMore false) replaces the
            // contents and a later page appends. A null or empty page leaves the list untouched
            // and leads to showEmpty.
            val available = withContext(Dispatchers.Main) {
                if (!model.topPicks.isNullOrEmpty()) {
                    if (!onMore) topPicks.clear()
                    topPicks.addAll(model.topPicks!!)
                    return@withContext true
                }
                return@withContext false
            }
            // The view may have detached while the block ran, so the UI is updated only if it
            // is still attached.
            if (isViewAttached) {
                if (available) {
                    if (onMore) {
                        // Example: the list held 10 picks and the page brought 5, so it now holds
                        // 15 and the insert starts at 15 - 5 = 10 with a count of 5.
                        topPicksRecyclerAdapter.notifyItemRangeInserted(
                            topPicks.size - model.topPicks!!.size, model.topPicks!!.size
                        )
                    } else {
                        topPicksRecyclerAdapter.notifyDataSetChanged()
                        // Only a first page hands the adapter to the view; later pages reuse the
                        // adapter already shown.
                        mvpView.initTopPicks(topPicksRecyclerAdapter)
                    }
                } else {
                    mvpView.showEmpty()
                }
            }
        }
    }

    override fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, list: ArrayList<IceBreakerListItem>) {
        if (isViewAttached) {
            // The adapter uses the vertical source type, while fetch requested the horizontal
            // list.
            iceBreakersRecyclerAdapter = IceBreakersRecyclerAdapter(
                list,
                IceBreakerUtility.SourceType.CHAT_REQUEST_VERTICAL, this
            )
            mvpView.initIceList(iceBreakersRecyclerAdapter!!)
        }
    }

    override fun onIceLoadError(error: Throwable) {}

    override fun onCurrentItemChanged(viewHolder: ItemVH?, adapterPosition: Int) {
        // A position outside the list, such as past the last item or into an emptied list, closes
        // the screen instead of changing the current pick.
        if (adapterPosition < 0 || adapterPosition >= topPicks.size) {
            if (isViewAttached) {
                mvpView.onCloseFragment()
            }
            return
        }
        // Example: moving from 2 to 3 tracks next with the id of topPicks[3]; a report of the same
        // position tracks nothing.
        if (adapterPosition > currentAdapterPosition) {
            trackNextProfile(adapterPosition)
        } else if (adapterPosition < currentAdapterPosition) {
            trackPreviousProfile(adapterPosition)
        }
        // Updated only after tracking, so the comparison above still sees the previous position.
        currentTopPick = topPicks[adapterPosition]
        currentAdapterPosition = adapterPosition
        if (isViewAttached && currentTopPick != null) {
            mvpView.checkVisibleNavigationButtons()
            mvpView.updateTitleInfo(currentTopPick!!)
        }
    }

    override fun onClickTopPick(userId: Long) {
        trackChooseProfile(userId)
        mvpView.closeKeyboard()
        router.stackFragment(
            ProfileFragment.newInstance(userId, "pageview_topPicks_startConversation")
        )
    }

    override fun onIceListClick(iceBreaker: IceBreaker) {
        trackSendIceBreaker()
        // With no current pick nothing is sent, though the send was already tracked with id -1.
        currentTopPick?.let {
            topPicksInteractor.sendIceBreaker(
                it, iceBreaker, chatRequestApiCallback
            )
            mvpView?.checkExpandedBottomSheet()
        }
    }

    fun sendChatRequest(message: String) {
        trackSendChatRequest()
        // The reply goes to chatRequestApiCallback, which removes the pick on success.
        currentTopPick?.let {
            topPicksInteractor.sendChatRequest(
                it.id, message, chatRequestApiCallback
            )
        }
    }

    /**
     * Shared by both send paths; on success it removes whichever pick is current when the reply
     * arrives, not the one current at send time.
     */
    private val chatRequestApiCallback: Callback<ResponseBody> = MiddlewareResponse.getResponseListener(object : RequestListener() {
        override fun onSuccess(response: String?) {
            removeCurrentTopPick()
        }

        override fun onFailure(error: ErrorResponse?) {
            val apiError = error?.error!!
            // Server error codes that open a promo offer
            when (apiError.code) {
                // Code 1017 opens the promo with source 21 and a feature context of 4; codes 1006
                // and 1019 share source 31 with the listener's default context, and any other code
                // does nothing.
                1017 -> {
                    promoFactory.showPromo(
                        router, 21,
                        "pageview_topPicks_startConversation",
                        apiError.promo, onTrialListener = object : OnTrialListenerImpl() {
                            override val featureContext get() = 4

                            override fun onFailedPurchase(error: ErrorResponse?) {
                                error?.error?.let {
                                    // Uses the server's detail message, or the general_error text
                                    // when there is none; nothing is shown when the error has no
                                    // inner error.
                                    UiUtils.showErrorToast(
                                        router as Activity, ErrorResponse.getTextErrorResponse(
                                            it.detailMessage ?: context.getString(R.string.general_error)
                                        )
                                    )
                                }
                            }

                            override fun onCancelClick() {}

                            override fun onSuccessPurchase() {}

                            override fun onSuccessSubscribe() {}

                            override fun onSuccessVideo() {}
                        })
                }

                1006, 1019 -> {
                    promoFactory.showPromo(
                        router, 31,
                        "pageview_topPicks_startConversation",
                        apiError.promo, onTrialListener = object : OnTrialListenerImpl() {
                            override fun onFailedPurchase(error: ErrorResponse?) {
                                error?.error?.let {
                                    UiUtils.showErrorToast(
                                        router as Activity, ErrorResponse.getTextErrorResponse(
                                            it.detailMessage ?: context.getString(R.string.general_error)
                                        )
                                    )
                                }
                            }

                            override fun onCancelClick() {}

                            override fun onSuccessPurchase() {}

                            override fun onSuccessSubscribe() {}

                            override fun onSuccessVideo() {}
                        })
                }
            }
        }
    })

    fun removeCurrentTopPick() {
        currentTopPick?.let {
            // Removes by equality and redraws the whole list; currentTopPick still holds the
            // removed pick until the carousel reports a new item.
            topPicks.remove(it)
            topPicksRecyclerAdapter.notifyDataSetChanged()
        }
    }

    fun trackPageView() {
        topPicksInteractor.analytics.trackPageView()
    }

    fun trackMessages() {
        // Like the other trackers, reports -1 when no pick is current.
        topPicksInteractor.analytics.trackMessages(currentTopPick?.id ?: -1L)
    }

    fun trackSendIceBreaker() {
        topPicksInteractor.analytics.trackSendIceBreaker(currentTopPick?.id ?: -1L)
    }

    fun trackSendChatRequest() {
        topPicksInteractor.analytics.trackSendChatRequestMessage(currentTopPick?.id ?: -1L)
    }

    fun trackClose() {
        topPicksInteractor.analytics.trackClose()
    }

    fun trackNextProfile(position: Int) {
        // Only positions inside the list are tracked, so a stale or negative position is skipped.
        if (position >= 0 && position < topPicks.size) {
            topPicksInteractor.analytics.trackNextProfile(topPicks[position].id)
        }

    }

    fun trackPreviousProfile(position: Int) {
        if (position >= 0 && position < topPicks.size) {
            topPicksInteractor.analytics.trackPreviousProfile(topPicks[position].id)
        }
    }

    fun trackChooseProfile(userId: Long) {
        topPicksInteractor.analytics.trackChooseProfile(userId)
    }
}
