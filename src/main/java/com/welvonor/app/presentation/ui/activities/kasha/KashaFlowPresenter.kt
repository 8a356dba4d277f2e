/*
 * Drives a purchase screen configured by a NewKasha read from the launching Intent. initParams
 * must run first: it fills kasha, which backs every lazy configuration property, then routes to
 * the timer fragment and may start a delayed close-button check. Close, back and close-button
 * clicks log an event and then act on the Marker of the visible screen: they show the upsale
 * fragment, open the main activity, or pop a stacked info fragment. The coroutine scope is
 * attached with the view and detached before the view goes. The nested Analytics class sends its
 * events through that same scope on the IO dispatcher.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import android.content.Intent

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.data.model.pojo.user.kasha.NewKasha
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.kasha.common.InfoMarker
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaFlow
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaFlowView
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaMarker
import com.welvonor.app.presentation.ui.activities.kasha.common.Marker
import com.welvonor.app.presentation.ui.activities.kasha.common.UpsaleMarker
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment
import com.welvonor.app.presentation.ui.routing.SimpleRouter
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.welvonor.app.presentation.ui.activities.kasha.checkForShowCross as checkForShowCrossCoroutine

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.produce

/**
 * trackService is not kept as a field; it is only handed to Analytics when that lazy property is
 * first read.
 */
class KashaFlowPresenter @Inject constructor(
    internal val databaseHelper: DatabaseHelper,
    trackService: TrackService,
    internal val meInteractor: MeInteractor,
) :
    BasePresenter<KashaFlowView, SimpleRouter>(), KashaFlow<KashaFlowPresenter.Analytics>,
    ExtendedCoroutineScope by CancelableCoroutineScope("KashaFlowPresenter") {

    /**
     * Set only in initParams. Reading it, or any lazy property built on it, before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var kasha: NewKasha

    /**
     * Going from null to a first bundle sends nothing; A to B sends a choice event for B. Setting
     * null after a selection sends a choice event with empty bundle_key and trial.
     */
    override var selectedBundle: KashaBundle? = null
        set(value) {
            // Only a change of an existing selection is tracked
            if (field != null) {
                analytic.trackChoose(value)
            }
            field = value
        }
    internal var shouldShowCongratulations: Boolean = false

    /**
     * Defaults to a no-op until shouldShowCloseButton stores the view's callback. buySubscription
     * invokes it with true.
     */
    internal var closeBtnVisChangeListener: ((Boolean) -> Unit) = {}

    /**
     * With kasha.type "timer" this is "kasha_timer", and Analytics builds page names such as
     * "kasha_timerResult" from it.
     */
    private val pageView: String by lazy { "kasha_${kashaType}" }
    internal val kashaType: String by lazy { kasha.type }
    private val defaultPurchaseContext = { SubscriptionConstants.CONTEXT_TRIAL }
    /**
     * The lambda is the lazy initializer, so the purchase context is always CONTEXT_TRIAL.
     */
    internal val purchaseContext: Int by lazy(defaultPurchaseContext)

    /**
     * Read from the database once, on first access. buySubscription stops when it is null, and
     * lookingFor falls back to Gender.OTHER.
     */
    internal val ownerUser: User? by lazy { databaseHelper.getOwnerUser() }
    /**
     * Analytics launches its tracking calls in this presenter's coroutine scope.
     */
    override val analytic: Analytics by lazy { Analytics(trackService, pageView, this) }

    /**
     * Both branches build KashaTimerFragment, so every kasha type gets the timer screen. The
     * fragment changes only with an attached router, but the cross check runs either way.
     */
    private val openKashaExecutor = {
        val fragment = when (kashaType) {
            "timer" -> KashaTimerFragment()
            else -> KashaTimerFragment()
        }
        if (isRouterAttached) router.changeFragment(fragment)
        checkForShowCross()
    }

    override val isPulsingContinueButton: Boolean by lazy { kasha.continueBtnAnim }
    /**
     * Info is offered only when enabled, when its button has non-zero opacity and when at least
     * one bundle is a trial; an empty bundle list hides it.
     */
    override val shouldShowInfo: Boolean by lazy { kasha.info && kasha.infoButOpacity > 0f && kasha.bundles.any { it.trial } }
    override val closeBtnOpacity: Float by lazy { kasha.closeButOpacity }
    override val infoBtnOpacity: Float by lazy { kasha.infoButOpacity }
    override val lookingFor: Gender by lazy { ownerUser?.lookingForGenderType ?: Gender.OTHER }
    override val counter: NewKasha.KashaCounter by lazy { NewKasha.KashaCounter(kasha.countLabel, kasha.countUsers) }
    /**
     * A copy, so changes to this list leave kasha.bundles as it was.
     */
    override val bundles: ArrayList<KashaBundle> by lazy { ArrayList(kasha.bundles) }

    private fun checkForShowCross() {
        // With tryBuyForShowSkip the cross is revealed by buySubscription through
        // closeBtnVisChangeListener, not by a delay.
        if (kasha.tryBuyForShowSkip) return

        // A zero delay starts nothing here; shouldShowCloseButton then reports the button as
        // visible right away.
        if (kasha.skipButtonShowDelay != 0) {
            launch(Dispatchers.IO) { checkForShowCrossCoroutine() }
        }
    }

    fun initParams(intent: Intent) {
        // A missing extra is logged and the main activity opened if a view is attached. The method
        // then returns with kasha unset and no fragment shown.
        kasha = intent.getParcelableExtra<NewKasha>("kasha") ?: run {
            AnalyticsLogger.logException(NullPointerException("${javaClass.simpleName}: extra param Kasha might not be null"))
            if (isViewAttached) mvpView.openMainActivity()
            return
        }

        openKashaExecutor()
    }

    override fun attachView(mvpView: KashaFlowView?) {
        super<BasePresenter>.attachView(mvpView)
        // The scope is attached after the base class stores the view, so coroutines launched from
        // here can see it.
        attachCoroutineScope()
    }

    override fun detachView() {
        // Mirrors attachView: the scope is detached first, while the view is still attached.
        detachCoroutineScope()
        super.detachView()
    }

    override fun buySubscription(screen: Marker, bundle: KashaBundle, listener: RequestListener?) {
        // ownerUser is lazy, so the later !! reads the same cached value checked here.
        if (ownerUser == null) return
        if (isViewAttached) {
            // The close button is revealed as soon as a purchase is attempted, before any result
            // arrives.
            if (kasha.tryBuyForShowSkip) closeBtnVisChangeListener.invoke(true)
            // The price is passed as a Double, and the outcome goes to a listener built for this
            // bundle.
            mvpView.buySubscription(
                purchaseContext, ownerUser!!, bundle.bundlePrice.toDouble(), bundle.key,
                buySubscriptionListener(bundle)
            )
        }
    }

    override fun loadUser() {
        launch { loadUserCoroutine() }
    }

    private suspend fun loadUserCoroutine() = withContext(Dispatchers.IO) {
        // Replaces any callback already set on the shared meInteractor. Success and failure both
        // open the main activity, so the flow leaves whatever the result.
        meInteractor.callback = object : InteractorCallback<UserResponse> {
            override fun onSuccess(model: UserResponse?, onMore: Boolean) {
                if (isViewAttached) mvpView.openMainActivity()
            }

            override fun onFailure(throwable: Throwable?) {
                if (isViewAttached) mvpView.openMainActivity()
            }
        }
        meInteractor.fetch(false, true)
    }

    private fun buySubscriptionListener(bundle: KashaBundle) = KashaFlowPresenterBuySubscriptionListener(this, bundle)

    private fun userCountListener(producer: ProducerScope<Int>) = KashaFlowPresenterGetUserCountListener(producer)

    /**
     * The returned lambda launches on the presenter scope when invoked, and checks the view only
     * when the coroutine runs.
     */
    private fun closeExecutor(): () -> Unit = { launch { if (isViewAttached) mvpView.openMainActivity() } }

    /**
     * Same pattern as closeExecutor: the router is checked inside the coroutine, and the fragment
     * is built from kasha.upsale.
     */
    private fun upsaleExecutor(): () -> Unit = { launch { if (isRouterAttached) router.changeFragment(KashaTimerFragment.Upsale.newInstance(kasha.upsale)) } }

    override fun performCloseClick(marker: Marker) {
        analytic.trackCloseClick(false)
        performCloseButtonInternal(marker)
    }

    override fun performCloseBtnClick(marker: Marker) {
        analytic.trackCloseBtnClick()
        performCloseButtonInternal(marker)
    }

    override fun performBackClick(marker: Marker) {
        analytic.trackCloseClick(true)
        performCloseButtonInternal(marker)
    }

    private fun performCloseButtonInternal(marker: Marker) {
        val closeAction = closeExecutor()
        val upsaleAction = upsaleExecutor()

        // A KashaMarker with a valid upsale opens the upsale fragment, and with an invalid one the
        // main activity. An UpsaleMarker always closes. An InfoMarker pops the fragment stacked by
        // performInfoClick. Any other Marker does nothing.
        when (marker) {
            is KashaMarker -> if (kasha.upsale.isUpsaleValid()) upsaleAction.invoke() else closeAction.invoke()
            is UpsaleMarker -> closeAction.invoke()
            is InfoMarker -> if (isRouterAttached)
                launch { router.clearStackFragment() }
        }
    }

    override fun performInfoClick() {
        if (isRouterAttached) {
            analytic.trackClick("info")
            router.stackFragment(KashaFlowInfoFragment())
        }
    }

    override fun performTermsClick() {
        if (isViewAttached) {
            analytic.trackClick("terms")
            mvpView.onTermsClick()
        }
    }

    override fun shouldShowCloseButton(changeStatus: (Boolean) -> Unit): Boolean {
        closeBtnVisChangeListener = changeStatus
        // Starts hidden when it will be revealed later. For example, skipButtonShowDelay 3 returns
        // false, and so does opacity 0.
        return kasha.run { !tryBuyForShowSkip && closeButOpacity > 0 && skipButtonShowDelay == 0 }
    }

    /**
     * The getter builds a new producer on IO for each read. A non-zero countUsers is sent once,
     * and the channel then closes.
     */
    override val userCount: ReceiveChannel<Int> get() = produce(Dispatchers.IO) {
        var kashaCountUsers = kasha.countUsers

        // A zero count is reported, then fetched from the API.
        if (kashaCountUsers == 0) {
            analytic.track(
                "empty_kasha_count_users",
                hashMapOf<String, Any>(
                    "kasha" to kasha.type,
                    "countUsers" to kashaCountUsers
                ).toJson()
            )

            meInteractor.mApiService.getPeopleCount()
                .enqueue(MiddlewareResponse.getResponseListener(userCountListener(this)))
            // Keeps the channel open for the listener's result until it is closed or the consumer
            // cancels.
            awaitClose()
        } else {
            send(kashaCountUsers)
        }
    }

    /**
     * Builds event names from the page prefix pv and the current screen, and sends them without
     * waiting for a result.
     */
    class Analytics constructor(
        private val trackService: TrackService,
        private val pv: String,
        private val scope: CoroutineScope
    ) {
        /**
         * Starts as the Result page, which matches KashaMarker, before any screen is assigned.
         */
        private var pageview: String = "${pv}Result"

        var screen: Marker = object : Marker {}
            set(value) {
                field = value
                // Any Marker other than these three, like the default anonymous one, leaves
                // pageview as it was.
                when (value) {
                    is KashaMarker -> pageview = "${pv}Result"
                    is UpsaleMarker -> pageview = "${pv}Free"
                    is InfoMarker -> pageview = "${pv}Info"
                }
            }

        fun trackClick(place: String) = trackEvent("click_${pageview}_$place")
        fun trackPageView(place: String) = trackEvent("pageview_${pageview}_$place")
        fun trackPageView() = track("pageview_$pageview")

        fun track(event: String) = trackEvent(event)
        fun track(event: String, data: String) = trackEventAndData(event, data)
        /**
         * A null bundle sends empty strings for both bundle_key and trial.
         */
        fun trackChoose(bundle: KashaBundle?) = trackEventAndData(
            "click_${pageview}_choice",
            mapOf(
                "bundle_key" to (bundle?.key ?: ""),
                "trial" to (bundle?.trial ?: "")
            ).toJson()
        )

        fun trackBought(bundle: KashaBundle) = trackEventAndData(
            "bought_$pageview",
            mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson()
        )

        fun trackBoughtFailed(bundle: KashaBundle) = trackEventAndData(
            "bought_${pageview}_failed",
            mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson()
        )

        fun trackBoughtCanceled(bundle: KashaBundle) = trackEventAndData(
            "bought_${pageview}_canceled",
            mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson()
        )

        fun trackClickContinue(bundle: KashaBundle?) = trackEventAndData(
            "click_${pageview}_continue",
            mapOf(
                "bundle_key" to (bundle?.key ?: ""),
                "trial" to (bundle?.trial ?: "")
            ).toJson()
        )

        fun trackDoubleTapContinue(bundle: KashaBundle?) = trackEventAndData(
            "click_${pageview}_doubleTap_continue",
            mapOf(
                "bundle_key" to (bundle?.key ?: ""),
                "trial" to (bundle?.trial ?: "")
            ).toJson()
        )

        /**
         * With pv "kasha_timer", an InfoMarker screen and a back press give
         * "click_kasha_timerInfo_back".
         */
        fun trackCloseClick(isBack: Boolean) = trackEvent("click_${pageview}_${if (isBack) "back" else "close"}")
        fun trackCloseBtnClick() = trackEvent("click_${pageview}_closeBtn")

        /**
         * Fire-and-forget: the call is enqueued on IO, and its response goes to
         * Interactor.mDefaultCallback.
         */
        private fun trackEvent(event: String) {
            scope.launch(Dispatchers.IO) {
                trackService.trackEvent(event).enqueue(Interactor.mDefaultCallback)
            }
        }

        private fun trackEventAndData(event: String, data: String) {
            scope.launch(Dispatchers.IO) {
                trackService.trackEvent(event, data).enqueue(Interactor.mDefaultCallback)
            }
        }
    }
}
