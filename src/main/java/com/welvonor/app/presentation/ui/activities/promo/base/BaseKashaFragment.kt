/*
 * Provides the shared base for promo step screens: it reaches the hosting step controller and its
 * configuration, records user actions through the nested Analytics helper, and runs the purchase
 * flow. Continue clicks lead to buySubscription, and close, back and don't-need clicks lead to
 * performCloseInternal. The outcome of each is routed through a navigateAfter builder, which can
 * stay on the screen, open the upsale step, show an alert or close the trial steps. Two
 * per-instance flags let the close alert and the purchase-cancel alert appear at most once each,
 * and the people-count request is held in a CompositeDisposable that onDestroy clears.
 */
package com.welvonor.app.presentation.ui.activities.promo.base

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.data.model.pojo.utility.UpgradeInfo
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsController
import com.welvonor.app.presentation.ui.activities.promo.steps.Step
import com.welvonor.app.presentation.ui.activities.promo.steps.Step.INFO_SCREEN
import com.welvonor.app.presentation.ui.activities.promo.steps.Step.RESULT_SCREEN
import com.welvonor.app.presentation.ui.activities.promo.steps.Step.UPSALE_SCREEN
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha
import com.welvonor.app.presentation.ui.activities.promo.steps.currentStep
import com.welvonor.app.presentation.ui.activities.promo.util.navigateAfterAlertCancel
import com.welvonor.app.presentation.ui.activities.promo.util.navigateAfterClose
import com.welvonor.app.presentation.ui.activities.promo.util.navigateAfterPurchaseCancel
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

abstract class BaseKashaFragment : BaseFragment() {
    
    /**
     * Resolved on first use from activity!!, so it throws if read before the fragment is attached,
     * and it requires the hosting activity to implement KashaStepsController.
     */
    val stepController by lazy { activity!! as KashaStepsController }
    /**
     * Built lazily, so the step name is fixed from the controller's current step at first access
     * (normally trackPageView in onViewCreated); later step changes are not reflected unless
     * setStepName is called.
     */
    val analytics by lazy { Analytics(mTrackService, stepController.kasha.type, getCurrentStepTrackName()) }

    /**
     * Falls back to Gender.OTHER when the database has no owner user or that user has no gender.
     */
    protected val gender: Gender by lazy { mDatabaseHelper.getOwnerUser()?.genderType ?: Gender.OTHER }
    protected val funnelSettings: FunnelResponse by lazy { mPreferencesHelper.funnelSettings }
    /**
     * Holds the people-count request so that onDestroy can drop it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to false once the close alert has been shown, so later close actions skip straight to
     * upsale or closing.
     */
    private var isShouldShowOnClose = true
    /**
     * Same one-shot rule as isShouldShowOnClose, but for the alert shown after a cancelled
     * purchase.
     */
    private var isShouldShowOnPurchaseCancel = true

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is normally the first access to analytics, so it also fixes the step name used for
        // all later events from this fragment.
        analytics.trackPageView()
        // A delay of 0 means no delayed reveal, so the close button is left to the subclass's own
        // initial state.
        if (stepController.kasha.skipButtonShowDelay != 0) {
            oneTimeCoroutineScope(Dispatchers.IO) {
                launch {
                    // The configured delay is converted by serverTime before being passed to
                    // delay; the wait runs on the IO dispatcher and only the visibility change
                    // switches to Main.
                    val delay = stepController.kasha.skipButtonShowDelay.serverTime()
                    kotlinx.coroutines.delay(delay)
                    withContext(Dispatchers.Main) {
                        changeCloseButtonVisibility(true)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending people-count request so its result cannot reach a destroyed
        // fragment.
        compositeDisposable.clear()
    }

    abstract val screenStep: Step
    /**
     * No-op by default; subclasses that own a close or skip button override it. The base calls it
     * from the delayed timer and from purchase attempts.
     */
    open fun changeCloseButtonVisibility(visibility: Boolean) {}

    /**
     * Decides whether close and cancel paths go on to the upsale step or close the trial steps.
     */
    abstract fun isHasNextScreen(): Boolean
    /**
     * Read by the close path to decide whether a close alert can be offered, and re-read when that
     * alert's continue button buys.
     */
    abstract val selectedBundle: Bundle?

    fun performContinueClick(bundle: Bundle?) = performContinueClick(getDefaultKashaPurchaseContext(), bundle)
    /**
     * Tracks the click before buying, so the continue event is recorded even when the bundle is
     * null and buySubscription stops early.
     */
    protected fun performContinueClick(purchaseContext: Int, bundle: Bundle?) {
        // When the configuration asks for it, any purchase attempt reveals the skip or close
        // button; buySubscription repeats this check for callers that bypass this method.
        if (stepController.kasha.tryBuyForShowSkip) {
            changeCloseButtonVisibility(true)
        }
        analytics.trackClickContinue(bundle)
        buySubscription(purchaseContext, bundle)
    }

    protected fun performInfoClick() {
        analytics.trackClickInfo()
        stepController.startNextStep(INFO_SCREEN)
    }

    /**
     * Opens the terms page in an in-app web view with JavaScript and zoom controls enabled.
     */
    protected fun performTermsClick() {
        analytics.trackClickTerms()
        FinestWebView.Builder(mContext)
            .webViewJavaScriptEnabled(true)
            .webViewBuiltInZoomControls(true)
            .webViewDisplayZoomControls(true)
            .show("https://app.example/billing?apps")
    }

    protected fun performOnCloseClick() {
        this.analytics.trackClickClose()
        performCloseInternal()
    }

    /**
     * Back presses follow the same close routing as the close button but are tracked as a back
     * click; the method always returns true.
     */
    override fun onCloseClick(): Boolean {
        this.analytics.trackClickBack()
        performCloseInternal()
        return true
    }

    protected fun performDontNeedClick() {
        this.analytics.trackClickDontNeed()
        performCloseInternal()
    }

    /**
     * navigateAfterClose picks exactly one of the handlers below; every branch other than stay and
     * upsale ends in closeTrialSteps with the "btnClose" reason.
     */
    private fun performCloseInternal() {
        navigateAfterClose {
            onStayHere = { }
            onCloseToFinder = { stepController.closeTrialSteps("btnClose") }
            // Opening the upsale step from the upsale screen itself would reopen the same screen,
            // so in that case the trial steps are closed instead.
            onShowUpsale = {
                if (stepController.currentStep != UPSALE_SCREEN) stepController.startNextStep(UPSALE_SCREEN)
                else stepController.closeTrialSteps("btnClose")
            }
            onShowAlert = {
                if (isShouldShowOnClose && selectedBundle != null) {
                    // Re-reads selectedBundle; if it comes back null, 7 is shown as the trial
                    // duration.
                    showCloseAlert(selectedBundle?.trialDuration ?: 7)
                } else {
                    // Reached after the close alert has already been shown once, or when there is
                    // no selected bundle to offer.
                    if (isHasNextScreen()) stepController.startNextStep(UPSALE_SCREEN)
                    else stepController.closeTrialSteps("btnClose")
                }
            }
            onUndefined = { stepController.closeTrialSteps("btnClose") }
        }
    }

    /**
     * Maps the current step to its route settings from the configuration; any step other than
     * result, upsale or info uses Kasha.ScreenRoute.DEFAULT.
     */
    internal val screenRoute get() =
        when (stepController.currentStep) {
            RESULT_SCREEN -> stepController.kasha.resultRouts
            UPSALE_SCREEN -> stepController.kasha.upsaleRouts
            INFO_SCREEN -> stepController.kasha.infoRouts
            else -> Kasha.ScreenRoute.DEFAULT
        }

    @SuppressLint("CheckResult")
    protected fun buySubscription(bundle: Bundle?) = buySubscription(getDefaultKashaPurchaseContext(), bundle)

    /**
     * All purchases go through here. A null bundle is only tracked as an error and nothing is
     * bought, and the listener callbacks decide the next screen.
     */
    @SuppressLint("CheckResult")
    protected fun buySubscription(purchaseContext: Int, bundle: Bundle?) {
        if (stepController.kasha.tryBuyForShowSkip) {
            changeCloseButtonVisibility(true)
        }
        if (bundle == null) {
            this.analytics.trackErrorBundleNotFound()
            return
        }
        stepController.buySubscription(purchaseContext, bundle, object : RequestListener() {
            override fun onSuccess(response: String?) {
                analytics.trackBought(bundle)
                // A missing or malformed response gives null, which means no tutorial and no
                // upgrade, so the flow ends in loadUser.
                val jsonResponse = response?.let {
                    try { JSONObject(it) } catch (e: JSONException) {
                        AnalyticsLogger.logException(e)
                        null
                    }
                }
                val isTutorialNeeded = jsonResponse?.optBoolean("tutorial", false) ?: false
                // An upgrade object that fails to parse is logged and treated as absent; one that
                // parses but has no bundle also falls through to the run branch.
                val upgradeInfo = if (jsonResponse?.has("upgrade") == true) {
                    try {
                        Gson().fromJson(jsonResponse.getJSONObject("upgrade").toString(), UpgradeInfo::class.java)
                    } catch (e: JsonParseException) {
                        AnalyticsLogger.logException(e)
                        null
                    } catch (e: JSONException) {
                        AnalyticsLogger.logException(e)
                        null
                    }
                } else null
                // An upgrade offer in the response opens the upgrade screen instead of finishing
                upgradeInfo?.bundle?.let { upgradeBundle ->
                    if (isTutorialNeeded) stepController.openCongratulationActivityOnFinish(bundle.key)
                    // The congratulation screen is deferred until the flow finishes, so the
                    // upgrade screen is shown first; 13 is passed as the upgrade purchase context.
                    stepController.changeFragment(KashaTrialUpgradeFragment.newInstance(upgradeInfo.type, 13, upgradeBundle, stepController), R.anim.enter_from_left, R.anim.exit_to_right)
                } ?: run {
                    if (isTutorialNeeded) stepController.openCongratulationActivity(bundle.key)
                    else stepController.loadUser()
                }
            }

            override fun onFailure(error: ErrorResponse?) {
                analytics.trackBoughtFailed(bundle)
                // Posted to the main looper because the dialog must be built on the UI thread. The
                // context check skips it when the fragment has already been detached.
                Handler(Looper.getMainLooper()).post {
                    if (context == null) return@post
                    // Errors without a detail message show nothing to the user; only the failure
                    // event is tracked.
                    error?.error?.detailMessage?.let {
                        activity?.let { activity ->
                            MaterialDialog.Builder(activity)
                                .title(R.string.general_error)
                                .content(it)
                                .iconRes(R.drawable.ic_error)
                                .positiveText(R.string.ok)
                                .show()
                        }
                    }
                }
            }

            override fun onCancelled() {
                analytics.trackBoughtCanceled(bundle)
                // The first cancel can show the retry alert; after that flag clears, a cancel goes
                // straight to upsale or to closing.
                navigateAfterPurchaseCancel {
                    onStayHere = { }
                    onCloseToFinder = { stepController.closeTrialSteps("btnClose") }
                    onShowUpsale = {
                        if (isHasNextScreen()) stepController.startNextStep(UPSALE_SCREEN)
                        else stepController.closeTrialSteps("btnClose")
                    }
                    onShowAlert = {
                        if (isShouldShowOnPurchaseCancel) showCancelAlert(purchaseContext, bundle)
                        else {
                            if (isHasNextScreen()) stepController.startNextStep(UPSALE_SCREEN)
                            else stepController.closeTrialSteps("btnClose")
                        }
                    }
                    onUndefined = { stepController.closeTrialSteps("btnClose") }
                }
            }
        })
    }

    /**
     * Fixed purchase context used by the one-argument overloads of performContinueClick and
     * buySubscription.
     */
    protected fun getDefaultKashaPurchaseContext() = 12
    /**
     * Prefers the bundle flagged lastScreen, otherwise the trial bundle with the lowest order. For
     * example, trial bundles with orders 2 and 1 and no lastScreen flag give the order-1 bundle.
     * If nothing matches, or the list is null, it falls back to extractTrialBundleFromKasha.
     */
    protected val trialBundle: Bundle? get() {
        return stepController.kasha.bundles?.let { bundles ->
            bundles.find { it.lastScreen } ?: bundles.sortedBy { it.order }.find { it.trial }
        } ?: extractTrialBundleFromKasha()
    }

    /**
     * Builds a bundle from the top-level sku, price and days fields of the configuration, with
     * days defaulting to 0 and the currency taken from the funnel settings.
     */
    protected fun extractBundleFromKasha(): Bundle {
        val sku = stepController.kasha.sku
        val days =  stepController.kasha.days ?: 0
        val price = stepController.kasha.price
        val currency = funnelSettings.currency
        val isSubscription = !stepController.checkTrialSku()

        return Bundle(
            price = price,
            key = sku,
            trialDuration = days,
            _currency = currency
        )
    }

    /**
     * Returns null when checkTrialSku reports true; otherwise it returns the bundle built from the
     * top-level configuration fields.
     */
    protected fun extractTrialBundleFromKasha(): Bundle? =
        if (stepController.checkTrialSku()) null else extractBundleFromKasha()

    /**
     * Only upsaleText values 2 and 3 map to a disclaimer; any other value gives no text.
     */
    protected fun getDisclaimerText(): String? =
        when(stepController.kasha.upsaleText) {
            2 -> getString(R.string.kasha_disclaimer_free_for_7_days)
            3 -> getString(R.string.kasha_disclaimer_try_subscription_free_features_included)
            else -> null
        }

    /**
     * Info buttons need both the info flag and a trial bundle resolvable through trialBundle.
     */
    protected fun showInfoButtonsRationale() = stepController.kasha.info && trialBundle != null

    /**
     * A configured positive count is emitted once, immediately. Otherwise the missing count is
     * reported and the server is asked instead.
     */
    @SuppressLint("CheckResult")
    protected fun getFoundedPeopleCount(): Observable<Long> {
        val countUsers = stepController.kasha.countUsers
        return if (countUsers != null && countUsers > 0) {
            PublishSubject.just(countUsers.toLong())
        } else {
            // The subject is returned before the request finishes. It emits only a count that
            // arrives in a successful response, never completes, and stays silent if the request
            // fails.
            val publishSubject = PublishSubject.create<Long>()
            val data = hashMapOf<String, Any?>()
            data["kasha"] = stepController.kasha.type
            data["countUsers"] = countUsers
            trackEventAndData("empty_kasha_count_users", data.toJson())
            compositeDisposable.add(mApiService.founderPeopleCount
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                    {
                        // Unsuccessful responses and a missing count produce no emission, so
                        // subscribers keep their current display.
                        if (it.isSuccessful) {
                            it.body()?.count?.let { count -> publishSubject.onNext(count) }
                        }
                    },
                    {}
                ))
            return publishSubject
        }
    }

    protected fun isNeedPulsButton() = stepController.kasha.continueBtnAnim

    protected fun isNeedShowContinueButton() = stepController.kasha.continueBtnShow

    /**
     * Only the two listed configuration types use the white info theme.
     */
    protected fun isNeedInfoWhiteTheme() = when (stepController.kasha.type) {
        "doubleHorizontalMotion",
        "filtersDoubleHorizontalWhite" -> true
        else -> false
    }

    /**
     * Produces the suffix appended to every analytics event; any other step uses its toString
     * value.
     */
    private fun getCurrentStepTrackName() =
        when (stepController.currentStep) {
            RESULT_SCREEN -> "Result"
            UPSALE_SCREEN -> "Free"
            INFO_SCREEN -> "Info"
            else -> stepController.currentStep.toString()
        }

    /**
     * Clears the one-shot flag before building the dialog. The positive button goes to the
     * alert-cancel navigation and the negative button retries the purchase, and the dialog cannot
     * be dismissed by tapping outside it.
     */
    private fun showCloseAlert(trialDuration: Int) {
        trackEvent("pageview_" + stepController.kasha.type + "_alertOnClose")
        isShouldShowOnClose = false
        activity?.let {
            MaterialDialog.Builder(it)
                .title(it.getString(R.string.kasha_alert_on_close_title))
                .content(it.getString(R.string.kasha_alert_on_close_content))
                .negativeText(it.getString(R.string.kasha_alert_on_close_positive, trialDuration))
                .positiveText(it.getString(R.string.kasha_alert_on_close_negative))
                .onPositive { _, _ ->
                    trackEvent("click_" + stepController.kasha.type + "_alertOnClose_close")
                    navigateAfterAlertCancel {
                        onStayHere = { }
                        onCloseToFinder = { stepController.closeTrialSteps("btnClose") }
                        onShowUpsale = {
                            if (isHasNextScreen()) stepController.startNextStep(UPSALE_SCREEN)
                            else stepController.closeTrialSteps("btnClose")
                        }
                        onUndefined = { stepController.closeTrialSteps("btnClose") }
                    }
                }
                .onNegative { _, _ ->
                    trackEvent("click_" + stepController.kasha.type + "_alertOnClose_continue")
                    // Buys with whatever selectedBundle returns at tap time, using the default
                    // purchase context.
                    buySubscription(selectedBundle)
                }
                .cancelable(false)
                .build()
                .show()
        }
    }

    /**
     * Offered only after a cancelled purchase; retry reuses the same purchase context and bundle,
     * so the listener flow repeats unchanged.
     */
    private fun showCancelAlert(purchaseContext: Int, bundle: Bundle) {
        this.mTrackService.trackEvent("pageview_" + stepController.kasha.type + "_alertOnCancel").enqueue(Interactor.mDefaultCallback)
        // Cleared before showing, so a second cancel after a retry does not bring this alert back.
        isShouldShowOnPurchaseCancel = false
        activity?.let {
            MaterialDialog.Builder(it)
                .title("Failure")
                .content("Failed to purchase")
                .positiveText("Try again")
                .negativeText("Cancel")
                .onPositive { _, _ ->
                    mTrackService.trackEvent("click_" + stepController.kasha.type + "_alertOnCancel_continue").enqueue(Interactor.mDefaultCallback)
                    buySubscription(purchaseContext, bundle)
                }
                .onNegative { _, _ ->
                    mTrackService.trackEvent("click_" + stepController.kasha.type + "_alertOnCancel_close").enqueue(Interactor.mDefaultCallback)
                    navigateAfterAlertCancel {
                        onStayHere = { }
                        onCloseToFinder = { stepController.closeTrialSteps("btnClose") }
                        onShowUpsale = {
                            if (isHasNextScreen()) stepController.startNextStep(UPSALE_SCREEN)
                            else stepController.closeTrialSteps("btnClose")
                        }
                        onUndefined = { stepController.closeTrialSteps("btnClose") }
                    }
                }
                .cancelable(false)
                .build()
                .show()
        }
    }

    /**
     * Builds event names by joining the prefix, the type and the step name with no separator; for
     * example, type doubleHorizontalMotion on the result step gives
     * pageview_doubleHorizontalMotionResult. The kashaType default applies only when the argument
     * is omitted, and a null passed in prints as "null".
     */
    class Analytics(
        private val trackService: TrackService,
        private var kashaType: String? = "emptyKashaType",
        private var stepName: String
    ) {
        companion object {
            const val TRACK_EVENT_UNDEFINED_BEHAVIOUR = "kasha_undefined_behaviour"
        }

        fun setKashaType(kashaType: String) {
            this.kashaType = kashaType
        }

        fun setStepName(stepName: String) {
            this.stepName = stepName
        }

        fun trackPageView() {
            trackEvent("pageview_$kashaType$stepName")
        }

        /**
         * With a null bundle, both data fields are sent as empty strings.
         */
        fun trackClickContinue(bundle: Bundle?) {
            val event = "click_${kashaType}${stepName}_continue"
            val data =  mapOf(
                "bundle_key" to (bundle?.key ?: ""),
                "trial" to (bundle?.trial ?: "")
            )
            trackEventAndData(event, data.toJson())
        }

        fun trackClickClose() {
            trackEvent("click_${kashaType}${stepName}_close")
        }

        fun trackClickBack() {
            trackEvent("click_${kashaType}${stepName}_back")
        }

        fun trackClickInfo() {
            trackEvent("click_${kashaType}${stepName}_info")
        }

        fun trackClickDontNeed() {
            trackEvent("click_${kashaType}${stepName}_dontNeed")
        }

        fun trackClickTerms() {
            trackEvent("click_${kashaType}${stepName}_terms")
        }

        fun trackClickProfile() {
            trackEvent("click_${kashaType}${stepName}__profile")
        }

        fun trackChoose(bundle: Bundle?) {
            val event = "click_${kashaType}${stepName}_choice"
            val data =  mapOf(
                "bundle_key" to (bundle?.key ?: ""),
                "trial" to (bundle?.trial ?: "")
            )
            trackEventAndData(event, data.toJson())
        }

        /**
         * Shares its data layout with the failed and canceled variants, which differ only in the
         * event-name suffix.
         */
        fun trackBought(bundle: Bundle) {
            trackEventAndData("bought_${kashaType}${stepName}", mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson())
        }

        fun trackBoughtFailed(bundle: Bundle) {
            trackEventAndData("bought_${kashaType}${stepName}_failed", mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson())
        }

        fun trackBoughtCanceled(bundle: Bundle) {
            trackEventAndData("bought_${kashaType}${stepName}_canceled", mapOf(
                "bundle_key" to bundle.key,
                "trial" to bundle.trial
            ).toJson())
        }

        /**
         * Sends a plain sentence as the data string rather than JSON, with the type and step
         * embedded in it.
         */
        fun trackErrorBundleNotFound() {
            trackEventAndData(TRACK_EVENT_UNDEFINED_BEHAVIOUR, "Bundle for purchase not found for kasha type [$kashaType] on step [$stepName]")
        }

        /**
         * The call is enqueued with Interactor.mDefaultCallback rather than awaited, so tracking
         * never blocks the caller.
         */
        private fun trackEvent(event: String) {
            trackService.trackEvent(event).enqueue(Interactor.mDefaultCallback)
        }

        private fun trackEventAndData(event: String, data: String) {
            trackService.trackEvent(event, data).enqueue(Interactor.mDefaultCallback)
        }
    }
}
