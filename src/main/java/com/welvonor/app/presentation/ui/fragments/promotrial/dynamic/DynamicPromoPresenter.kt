/*
 * Drives a promo or upsell screen: it either takes a promo offer it is given or fetches one for a
 * purchase context, then tells the view which layout to show for the offer's type. View callbacks
 * come back here for bundle choice, continue, close, info, terms and rewarded video; most log an
 * analytics event and then start a purchase through the router, load an ad or close the screen.
 * initPromo must run first, because setUpPromo stores the purchase context, user, listener and
 * offer that the other members read, and it loads the nested Analytics with the screen name used
 * in every event name. The coroutine job is replaced on each attach and cancelled on detach, so
 * work launched here is bound to the attached view.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * The presenter is its own coroutine scope and also the view's PromoListener, which is why
 * setUpPromo passes this into every show call on the view.
 */
class DynamicPromoPresenter @Inject constructor(
        internal var context: Context,
        private var apiService: ApiService,
        private var trackService: TrackService,
        private val preferencesHelper: PreferencesHelper,
        private var databaseHelper: DatabaseHelper) : BasePresenter<DynamicPromoView, Router>(), CoroutineScope, DynamicPromoView.PromoListener {

    companion object {
        val TAG: String = DynamicPromoPresenter::class.java.simpleName
        /**
         * Every close and error path passes this name to router.clearStackByName to pop the
         * fragments stacked for the promo.
         */
        val STACK_NAME: String = DynamicPromoPresenter::class.java.simpleName
    }

    /**
     * Starts at 12 and is overwritten by setUpPromo; it selects text variants, the highlighted
     * feature, the rewarded ad slot, and the context sent with purchases.
     */
    internal var purchaseContext = 12

    /**
     * Replaced in setUpPromo and only forwarded to analytics as the pageViewCtx parameter.
     */
    private var pageViewContext: String = "pageview_promo_mixLimitsV2"
    internal var onTrialListener: OnTrialListener? = null
    /**
     * Loaded on the IO dispatcher in attachView; until that finishes, lookigForGender falls back
     * to Gender.OTHER.
     */
    private var ownerUser: User? = null
    /**
     * Stored by setUpPromo and attached only to the PAY_TO_REPLY feature, so it is null in that
     * feature if the list is built before setup.
     */
    private var user: User? = null

    /**
     * A fresh Job is made in attachView because detachView cancels this one, and a child launched
     * under a cancelled job is cancelled at once.
     */
    private var coroutineJob: CompletableJob = Job()
    private var coroutineExceptionHandler: CoroutineExceptionHandler = DynamicPromoPresenterExceptionHandler(CoroutineExceptionHandler, this)
    private var coroutineName: CoroutineName = CoroutineName(DynamicPromoPresenter::class.java.simpleName)
    /**
     * Main is the last element, so launch and async run on the main thread unless given another
     * dispatcher; uncaught failures reach the exception handler.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineJob + coroutineName + coroutineExceptionHandler + Dispatchers.Main

    override var promoOffer: PromoOffer? = null
    /**
     * Only onBundleSelectOnStart and onBundleClick can set it; while it is null, continue does
     * nothing because buyPromoBundle skips a null bundle.
     */
    override var selectedBundle: PurchaseBundle? = null
        private set
    var isRewardedVideoCompleted = false
    /**
     * Written by fetchPromoAsync on the IO thread and read by setUpPromo; it stays null when the
     * offer is passed in, so no fetch-time event is sent then.
     */
    private var promoFetchTime: Long? = null


    /**
     * Created on first use and kept for the presenter's life, so its screen name and tracking
     * fields carry over between calls.
     */
    internal val analytics by lazy {
        Analytics(trackService)
    }


    override fun attachView(mvpView: DynamicPromoView) {
        super.attachView(mvpView)
        // The job must be replaced before the launch below, or the user load would start under the
        // job cancelled by the last detach.
        coroutineJob = Job()
        launch(Dispatchers.IO) { ownerUser = databaseHelper.getOwnerUser() }
    }


    override fun detachView() {
        // The view is torn down before the job is cancelled and before super clears the view
        // reference.
        mvpView?.destroyView()
        coroutineJob.cancel()
        super.detachView()
    }

    override fun onBundleSelectOnStart(bundle: PurchaseBundle) {
        selectedBundle = bundle
    }

    /**
     * True only when the offer is flagged rewarded and the ad SDK is initialized; either check
     * failing gives false.
     */
    override fun isRewardedAvailableForShow(promoOffer: PromoOffer): Boolean {
        if (!promoOffer.rewarded)
            return false

        if (!AdsUtilsInitializerImpl.isMopubSdkInitialized())
            return false

        return true
    }

    /**
     * The getter builds a new list of 14 features on every read, in a fixed order; context.run
     * makes getString and this refer to the Context. Every entry shares warm grey text, black
     * title and timer, and alpha 1.
     */
    override val supportedFeaturesList: ArrayList<Feature> get() = context.run {
        val features = ArrayList<Feature>()

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.MSG_PRIORITY)
                .setTitle(getString(R.string.promo_trial_mix_feature_message_priority_title))
                .setText(getString(R.string.promo_trial_mix_feature_message_priority_description))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_dialogs)
                .build())

        // Built inside run because the title and text depend on the realFinder flag; the setters
        // are called for their effect on the builder, and let then builds it.
        Feature.newBuilder().run {
            setFeatureName(Feature.FeatureName.CHAT_REQUEST)
            setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
            setTitleColor(Color.BLACK)
            setTextAlpha(1f)
            setTimerColor(Color.BLACK)
            setLogo(R.drawable.img_chatrequests_2)
            // When realFinder is true, the split string variants are used.
            if (preferencesHelper.funnelSettings.realFinder) {
                setTitle(context.getString(R.string.congratulation_chat_request_message_title_split))
                setText(context.getString(R.string.congratulation_send_message_before_getting_matched_split))
            } else {
                setTitle(context.getString(R.string.congratulation_chat_request_message_title))
                setText(context.getString(R.string.congratulation_send_message_before_getting_matched))
            }
        }.let { features.add(it.build()) }

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.BOOST)
                .setTitle(getString(R.string.congratulation_profile_boost_x_1))
                .setText(getString(R.string.congratulation_get_500_increase_in_profile_views))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_boost)
                .build())

        // With purchaseContext 26, the visitor variants of the title and text are used; any other
        // value, such as 6, gets the default strings.
        val isVisitors = purchaseContext == 26
        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.INCOMING_LIKES)
                .setTitle(getString(if (isVisitors) R.string.congratulation_visible_incoming_likes_visitors else R.string.congratulation_visible_incoming_likes))
                .setText(getString(if (isVisitors) R.string.congratulation_discover_people_who_liked_you_visitors else R.string.congratulation_discover_people_who_liked_you))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_incomminglikes)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.NO_ADS)
                .setTitle(getString(R.string.congratulation_disable_ads))
                .setText(getString(R.string.congratulation_nothing_distracting_your_from_love_search))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_noads)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.INCOGNITO_MODE)
                .setTitle(getString(R.string.congratulation_incognito_mode))
                .setText(getString(R.string.congratulation_only_people_who_you_like_or_message_will_see_you))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_incognito)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.EXTENDED_FILTERS)
                .setTitle(getString(R.string.congratulation_extended_filters))
                .setText(getString(R.string.congratulation_search_people_by_additional_filters))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_filters)
                .build())

        Feature.newBuilder().run {
            setFeatureName(Feature.FeatureName.ROLLBACK)
            setTitle(context.getString(R.string.congratulation_unlimited_rollbacks))
            setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
            setTitleColor(Color.BLACK)
            setTextAlpha(1f)
            setTimerColor(Color.BLACK)
            setLogo(R.drawable.img_rollbacks)
            // Only the text depends on realFinder here; the rollback title is the same in both
            // cases.
            if (preferencesHelper.funnelSettings.realFinder) {
                setText(context.getString(R.string.congratulation_undo_your_hasty_swipes_split))
            } else {
                setText(context.getString(R.string.congratulation_undo_your_hasty_swipes))
            }
        }.let { features.add(it.build()) }

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.UNLIMITED_LIKES)
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setTitle(getString(R.string.promo_trial_mix_feature_unlimited_likes_title))
                .setText(getString(R.string.promo_trial_mix_feature_unlimited_likes_description))
                .setLogo(R.drawable.img_unlimitedlikes)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.HOT_STORIES)
                .setTitle(getString(R.string.hot_stories_mix_limits_title))
                .setText(getString(R.string.hot_stories_mix_limits_sub_title))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_mixlimits_hotstories)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.POPULARITY)
                .setTitle(getString(R.string.promo_trial_mix_popularity_title))
                .setText(getString(R.string.promo_trial_mix_popularity_sub_title))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_limits_popularity)
                .build())

        // This is the only feature given a user, and the description switches on realFinder like
        // the chat-request entry.
        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.PAY_TO_REPLY)
                .setTitle(getString(R.string.promo_trial_mix_pay_to_replay_title))
                .setText(getString(if (preferencesHelper.funnelSettings.realFinder) R.string.promo_trial_mix_pay_to_replay_descreption_split else R.string.promo_trial_mix_pay_to_replay_descreption))
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setUser(this@DynamicPromoPresenter.user)
                .setLogo(R.drawable.img_limitsmix_answers_white)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.PUZZLE_FUNNEL)
                .setTitle(getString(R.string.promo_trial_mix_puzzle_funnel_title))
                .setText(getString(R.string.promo_trial_mix_puzzle_funnel_description))
                .setLogo(R.drawable.img_puzzles)
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .build())

        features.add(Feature.newBuilder()
                .setFeatureName(Feature.FeatureName.COMPATIBILITY_QUIZ)
                .setTitle(getString(R.string.promo_trial_mix_compat_quiz_title))
                .setText(getString(R.string.promo_trial_mix_compat_quiz_desc))
                .setLogo(R.drawable.img_mixlimits_compatibility)
                .setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .build())

        features
    }

    override val purchaseContextFeatureName: Feature.FeatureName get() {
        // Several contexts share one feature: 4, 31, 32, 33 and 35 all give CHAT_REQUEST. Any
        // unlisted value, including the default 12 and 26, falls to EMPTY_NAME.
        return when (purchaseContext) {
            23 ->
                Feature.FeatureName.MSG_PRIORITY
            4, 31, 32, 33, 35 ->
                Feature.FeatureName.CHAT_REQUEST
            6 ->
                Feature.FeatureName.INCOMING_LIKES
            9 ->
                Feature.FeatureName.INCOGNITO_MODE
            7 ->
                Feature.FeatureName.BOOST
            16 ->
                Feature.FeatureName.EXTENDED_FILTERS
            3 ->
                Feature.FeatureName.ROLLBACK
            10 ->
                Feature.FeatureName.NO_ADS
            41 ->
                Feature.FeatureName.COMPATIBILITY_QUIZ
            24 ->
                Feature.FeatureName.UNLIMITED_LIKES
            38 ->
                Feature.FeatureName.POPULARITY
            37 ->
                Feature.FeatureName.HOT_STORIES
            29, 34 ->
                Feature.FeatureName.PAY_TO_REPLY
            36 ->
                Feature.FeatureName.PUZZLE_FUNNEL
            else -> Feature.FeatureName.EMPTY_NAME
        }
    }

    /**********************************************
     ******** Promo View Callback Listeners *******
     **********************************************/
    override fun onClickClosePromo() {
        // The event is tracked and the listener notified before the animation; the stack is popped
        // only when the animation finishes.
        analytics.trackClose()
        onTrialListener?.onCancelClick()
        closePromoWithAnimation()
    }

    override fun onClickContinueButton() {
        // Defaults to tracking; the double-tap path uses shouldTrack false so it logs its own
        // event instead of a second continue.
        onClickContinueButton(true)
    }

    override fun onClickContinueButton(shouldTrack: Boolean) {
        if (shouldTrack) {
            analytics.trackContinue(selectedBundle)
        }

        // The purchase listener is created per tap and holds this presenter.
        buyPromoBundle(purchaseContext, selectedBundle, DynamicPromoPresenterPurchaseListener(this))
    }

    override fun onBundleClick(bundle: PurchaseBundle) {
        // Bundles are compared with ==, so a second tap on the selected bundle acts as continue,
        // while a different bundle only becomes the selection.
        if (selectedBundle == bundle) {
            analytics.trackDoubleBundleClick(bundle)
            onClickContinueButton(shouldTrack = false)
        } else {
            selectedBundle = bundle
            analytics.trackChoose(bundle)
        }
    }

    override fun onClickInfoButton() {
        analytics.trackClickInfo()

        // Only the limitedMutualPromo type opens an info screen; for other types the click is
        // tracked and nothing else happens.
        when (promoOffer?.type) {
            "limitedMutualPromo" ->
                router?.stackFragment(ExpiredMatchInfoFragment.newInstance {
                    // When the info fragment calls back, the stacked fragments are cleared and
                    // focus goes back to the promo view.
                    router?.clearStackFragment()
                    mvpView?.requestFocus()
                })
        }
    }

    override fun onClickInfoButton(trialBundle: PurchaseBundle) {
        // Returns before tracking when no view is attached.
        if (!isViewAttached()) return

        analytics.trackClickInfo()
        // From here on, every event name uses this screen name until onBackClick rebuilds it from
        // the offer.
        analytics.screenName = "kasha_timerInfo"

        mvpView.stackFragment(PromoInfoFragment.newInstance(trialBundle),
                CustomFragmentAnimation(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
        )
    }

    override fun onBackClick() {
        // Rebuilds the name the same way setUpPromo does: a timer_upsale offer gives kasha_timer
        // followed by its promoTimerType, another offer gives its type, and no offer gives
        // mixLimitV2.
        analytics.screenName = when {
            promoOffer?.type == "timer_upsale" -> "kasha_timer" + promoOffer?.promoTimerType
            promoOffer != null -> promoOffer?.type ?: "mixLimitV2"
            else -> "mixLimitV2"
        }

        if (isViewAttached()) {
            router?.clearStackByName(STACK_NAME)
        }
    }

    override fun onTermsClick() {
        // Opens the billing terms page in an in-app web view with JavaScript and zoom controls on.
        FinestWebView.Builder(context)
                .webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true)
                .webViewDisplayZoomControls(true)
                .show("https://dating-app.example/billing?apps")
    }

    override fun onRewardedButtonClick() {
        analytics.trackVideoClick()

        // Nothing happens unless the router object is also a FragmentActivity, which then hosts
        // the progress dialog.
        router.let {
            if (it is FragmentActivity) {
                val adsLoadController = AdsLoadController(context)
                val adsResponse = preferencesHelper.adsResponse
                // Without stored ad settings it returns before any dialog is shown.
                if (adsResponse == null) return

                // Getting different ad slot based on promo trial context and ad Response
                val unitId = when (purchaseContext) {
                    // Contexts 4, 29, 31 to 35 use the chat slot and 6 the unblur slot; for
                    // example 12 takes the promo slot. saveAdsSettings uses the same chat set.
                    4, 29, 31, 32, 33, 34, 35 -> adsResponse.rewardedChat
                    6 -> adsResponse.rewardedUnblur
                    else -> adsResponse.rewardedPromo
                }

                // The dialog is shown before loading starts and is handed to the rewarded listener
                // together with this presenter.
                val progressDialog = MaterialDialog.Builder(it)
                        .progress(true, 0)
                        .progressIndeterminateStyle(true)
                        .cancelable(true)
                        .title(R.string.com_facebook_loading).build()
                progressDialog.show()

                // The stored delay is compared as a wall-clock millisecond timestamp; until the
                // current time passes it, a toast is shown and the dialog is dismissed.
                if (System.currentTimeMillis() > preferencesHelper.rewardedPromoAdDelay) {
                    val slot = unitId?.slot!!
                    // load and play rewarded video
                    adsLoadController.loadMopubRewardedVideo(slot, DynamicPromoPresenterRewardedListener(progressDialog, this))
                    // track analytic event promo video loading
                    trackService.trackEvent("trial_video_loading", slot).enqueue(Interactor.mDefaultCallback)
                    analytics.trackVideoStatus("loading", slot)

                } else {
                    Toast.makeText(context, R.string.common_error_ads_not_found_try_later, Toast.LENGTH_LONG).show()
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Reads the owner user loaded in attachView, with Gender.OTHER while it is absent.
     */
    override val lookigForGender get() = ownerUser?.lookingForGenderType ?: Gender.OTHER

    override fun onClickBackButton() {
        analytics.trackBack()
        onTrialListener?.onCancelClick()
        closePromoWithAnimation()
    }

    override fun onClickGotItButton() {
        analytics.trackClickGotIt()
        onTrialListener?.onCancelClick()
        closePromoWithAnimation()
    }

    /**
     * Both branches pass the current page view, pageview_ plus the screen name, so the profile
     * screen knows which promo opened it.
     */
    override fun openUserProfile(user: User, withExpiredMatch: Boolean) {
        if (withExpiredMatch) {
            FragmentContainerActivity.newInstanceProfileForExpiringMatchUser(context, user.id, analytics.getPageView())
        } else {
            FragmentContainerActivity.newInstanceProfile(context, user.id, analytics.getPageView())
        }
    }

    /**********************************************
     ****************** Promo init ****************
     **********************************************/
    fun initPromo(context: Context?, purchaseContext: Int, pageViewContext: String,
                  user: User?, trialListener: OnTrialListener?,
                  promoOffer: PromoOffer?) {
        // With no offer given, the fetch runs inside launch on the main thread and awaits the IO
        // request. The context parameter shadows the field and is used only for the error toast.
        if (promoOffer == null) {
            launch {
                val promoOfferResponse: Response<PromoOffer?>
                try {
                    // A thrown error ends up here. Unless setUpPromo ran before, analytics still
                    // has its default screen name and context, so the failure is logged under
                    // those.
                    promoOfferResponse = fetchPromoAsync(purchaseContext).await()
                } catch (error: Throwable) {
                    // Error in apiService call
                    analytics.trackFetchPromoFailed(error.message)
                    showErrorToast(context)
                    router?.clearStackByName(STACK_NAME)
                    return@launch
                }

                val newPromoOffer = promoOfferResponse.body()
                // Success needs both a 2xx status and a non-null body; otherwise the error body
                // text is tracked and the screen is closed.
                if (promoOfferResponse.isSuccessful && newPromoOffer != null) {
                    // promo fetched successfully
                    setUpPromo(purchaseContext, pageViewContext, user, trialListener, newPromoOffer)

                } else {
                    // some API error
                    analytics.trackFetchPromoFailed(promoOfferResponse.errorBody()?.string())
                    showErrorToast(context)
                    router?.clearStackByName(STACK_NAME)
                }
            }

        } else {
            // A supplied offer is set up at once with no network call.
            setUpPromo(purchaseContext, pageViewContext, user, trialListener, promoOffer)
        }
    }

    /**
     * The fields are stored first because the feature list, the purchase calls and the listener
     * callbacks read them after this returns.
     */
    private fun setUpPromo(purchaseContext: Int, pageViewContext: String,
                           user: User?, trialListener: OnTrialListener?,
                           promoOffer: PromoOffer) {
        this.purchaseContext = purchaseContext
        this.pageViewContext = pageViewContext
        this.user = user
        this.onTrialListener = trialListener
        this.promoOffer = promoOffer

        // For a timer_upsale offer the name is kasha_timer plus promoTimerType; any other type is
        // used as is.
        val screenName = if (promoOffer.type == "timer_upsale") {
            "kasha_timer" + promoOffer.promoTimerType
        } else {
            promoOffer.type
        }
        // Analytics must be loaded before the page view below, or the event would go out under the
        // default name and context.
        analytics.setUpTrackingVariables(screenName, purchaseContext, pageViewContext,
                isRewardedAvailableForShow(promoOffer), promoOffer.trackingKey, promoOffer)
        promoFetchTime?.let {
            analytics.trackFetchPromoTime(it)
        }
        analytics.trackPageView()

        // Each known type calls its own view method; only promoSales also reports the show to the
        // API.
        when(promoOffer.type) {
            "featureLimits" -> mvpView?.showFeatureLimitsPromo(promoOffer, this)
            "resubscribe_alert" -> mvpView?.showWinBackAlertPromo(promoOffer, this)
            "resubscribe_screen" -> mvpView?.showWinBackScreenPromo(promoOffer, this)
            "timer_upsale" -> mvpView?.showTimerUpsalePromo(promoOffer, this)
            "mixLimitV2" -> mvpView?.showMixLimitsPromo(promoOffer, this)

            "promoSales" -> {
                mvpView?.showPromoSalesPromo(promoOffer, this)
                apiService.promoShow(promoOffer.type, promoOffer.trackingKey).enqueue(Interactor.mDefaultCallback)
            }

            "limitedMutualPromo" -> {
                mvpView?.showMatchExpiringPromo(promoOffer, this)
            }

            // undefined
            else -> {
                // An unknown type is tracked, shown as an error, reported to the listener through
                // onForceClose, and then the promo stack is cleared.
                analytics.trackUndefinedPromoType()
                showErrorToast(context)
                onTrialListener?.onForceClose(Throwable("Error undefined promo type"))
                router?.clearStackByName(STACK_NAME)
            }
        }
    }

    private fun fetchPromoAsync(purchaseContext: Int): Deferred<Response<PromoOffer?>> {
        // Runs as a child of this scope on the IO dispatcher, so the blocking execute call stays
        // off the main thread. A thrown error is rethrown by await in initPromo.
        return async(Dispatchers.IO) {
            val time = System.currentTimeMillis()

            val response = apiService.shopPromo(purchaseContext).execute()
            // Only the network call is timed, for example 350 for a call taking 350 ms, and the
            // value is read later by setUpPromo.
            promoFetchTime = System.currentTimeMillis() - time

            response
        }
    }

    private fun buyPromoBundle(purchaseContext: Int, purchaseBundle: PurchaseBundle?, listener: RequestListener) {
        // A null bundle does nothing. A bundle flagged isFeature goes to buyPurchase, any other to
        // buySubscribe, each with the context, price and key.
        purchaseBundle?.let { bundle ->
            if (bundle.isFeature) {
                router?.buyPurchase(purchaseContext, bundle.price, bundle.key, listener)
            } else {
                router?.buySubscribe(purchaseContext, bundle.price, bundle.key, listener)
            }
        }
    }

    /**
     * Uses one reward counter per rewarded ad: chat contexts take from rewardsChatRequest, all
     * others from rewardsUnblur. A counter at 0 stays at 0; for example context 31 with 2 left
     * leaves 1.
     */
    internal fun saveAdsSettings(purchaseContext: Int) {
        val funnelSettings = preferencesHelper.funnelSettings

        when (purchaseContext) {
            4, 29, 31, 32, 33, 34, 35 -> {
                if (funnelSettings.ads.rewardsChatRequest > 0) {
                    funnelSettings.ads.rewardsChatRequest -= 1
                }
            }
            else -> {
                if (funnelSettings.ads.rewardsUnblur > 0) {
                    funnelSettings.ads.rewardsUnblur -= 1
                }
            }
        }

        // The whole settings object is written back so the new count is kept.
        preferencesHelper.funnelSettings = funnelSettings
    }

    private fun showErrorToast(context: Context?) {
        // With a null context no toast is shown.
        context?.let {
            Toast.makeText(it, R.string.general_error, Toast.LENGTH_LONG).show()
        }
    }

    internal fun closePromoWithAnimation() {
        // The stack is cleared only inside the animation callback, so with no view attached
        // nothing is cleared.
        mvpView?.playCloseAnimation {
            router?.clearStackByName(STACK_NAME)
        }
    }

    /**
     * True only for the limitedMutualPromo type; any other type or a missing offer gives false.
     */
    internal fun isNeedShowSuccessStateAnimation(): Boolean {
        return when (promoOffer?.type) {
            "limitedMutualPromo" -> true
            else -> false
        }
    }


    /**********************************************
     **************** Inner Classes ***************
     **********************************************/
    class Analytics(val trackService: TrackService) {
        /**
         * These fields keep their defaults until setUpTrackingVariables runs; each event reads
         * them when it is sent.
         */
        var isRewardedEnabled: Boolean = false

        /**
         * Goes into every event name, as in click_<screen>_close.
         */
        var screenName: String = "emptyPromoName"
        var trackingKey: String? = null
        /**
         * Changed through getTrackPurchaseCtx into the context argument of each event that sends
         * one.
         */
        var contextPurchase: Int = 12
        var pageViewContext: String = "emptyPromoPageViewContext"

        var promoObject: PromoOffer? = null


        fun getPageView(): String {
            return "pageview_$screenName"
        }

        fun setUpTrackingVariables(screenName: String?, purchaseContext: Int, pageViewContext: String,
                                   isRewardedEnabled: Boolean, trackingKey: String?, promoObject: PromoOffer) {
            // A null screen name, such as a missing offer type, keeps the previous name.
            if (screenName != null) {
                this.screenName = screenName
            }
            this.contextPurchase = purchaseContext
            this.pageViewContext = pageViewContext
            this.isRewardedEnabled = isRewardedEnabled
            this.promoObject = promoObject
            this.trackingKey = trackingKey
        }

        fun trackPageView() {
            // Keys are sorted, so the logged list does not depend on the order the server sends
            // bundles in.
            val bundleKeys = promoObject?.bundles?.sortedBy { it.key }
                    ?.map { it.key }
            val trackingParams = mapOf(
                    Pair("pageViewCtx", pageViewContext),
                    Pair("is_rewarded", isRewardedEnabled),
                    Pair("feature", isPromoHasFeatureBundle()),
                    Pair("bundle_keys", bundleKeys),
                    Pair("trackingKey", trackingKey)
            )
            // For screen name promoSales the event is pageview_promoSales.
            trackService.trackEventAndCtx("pageview_$screenName",
                    trackingParams.toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackContinue(bundle: PurchaseBundle?) {
            val trackEvent = "click_" + screenName + "_continue"
            trackService.trackEventAndCtx(trackEvent, bundlePairs(bundle).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackChoose(bundle: PurchaseBundle?) {
            val trackEvent = "click_" + screenName + "_choice"
            trackService.trackEventAndCtx(trackEvent, bundlePairs(bundle).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackBoughtSuccess(bundle: PurchaseBundle?) {
            val trackEvent = "bought_" + screenName
            trackService.trackEventAndCtx(trackEvent, bundlePairs(bundle).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Unlike the other purchase events, this one adds failReason to the bundle fields.
         */
        fun trackBoughtFailed(bundle: PurchaseBundle?, failReason: String?) {
            val trackEvent = "bought_" + screenName + "_failed"
            val trackingParams = mapOf(
                    Pair("bundle_key", bundle?.key ?: ""),
                    Pair("trial", bundle?.trial ?: ""),
                    Pair("is_rewarded", isRewardedEnabled),
                    Pair("feature", isPromoHasFeatureBundle()),
                    Pair("failReason", failReason),
                    Pair("trackingKey", trackingKey)
            )
            trackService.trackEventAndCtx(trackEvent, trackingParams.toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackBoughtCancel(bundle: PurchaseBundle?) {
            val trackEvent = "bought_" + screenName + "_cancel"
            trackService.trackEventAndCtx(trackEvent, bundlePairs(bundle).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackClose() {
            val trackEvent = "click_" + screenName + "_close"
            trackService.trackEventAndCtx(trackEvent, mapOf(
                    Pair("is_rewarded", isRewardedEnabled),
                    Pair("feature", isPromoHasFeatureBundle()),
                    Pair("trackingKey", trackingKey)
            ).toJson(), SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackBack() {
            trackService.trackEventAndCtx("click_" + screenName + "_back",
                    mapOf(
                            Pair("is_rewarded", isRewardedEnabled),
                            Pair("feature", isPromoHasFeatureBundle()),
                            Pair("trackingKey", trackingKey)
                    ).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackVideoStatus(status: String, data: String?) {
            // For status loading on screen promoSales the event is promoSales_video_loading, with
            // the slot as data.
            trackService.trackEventAndCtx("${screenName}_video_$status",
                    data, SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackVideoClick() {
            // Sends no parameters, only the event name and the purchase context.
            trackService.trackEventAndCtx("click_" + screenName + "_video_btn",
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackUndefinedPromoType() {
            trackService.trackEventAndCtx("${screenName}_error_undefined_type",
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackFetchPromoFailed(error: String?) {
            trackService.trackEventAndCtx("${screenName}_error_fetch_failed",
                    error,
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackFetchPromoTime(promoFetchTimeMillis: Long) {
            // The data is the duration as text, for example 350 ms.
            trackService.trackEventAndCtx("${screenName}_fetchTime",
                    "$promoFetchTimeMillis ms",
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)).enqueue(Interactor.mDefaultCallback)
        }

        fun trackClickInfo() {
            // Unlike the other events, this one uses trackEvent with no purchase context.
            trackService.trackEvent(
                    "click_${screenName}_info",
                    mapOf(
                            Pair("is_rewarded", isRewardedEnabled),
                            Pair("feature", isPromoHasFeatureBundle()),
                            Pair("trackingKey", trackingKey)
                    ).toJson()
            ).enqueue(Interactor.mDefaultCallback)
        }

        fun trackClickGotIt() {
            // Leaves out the feature flag that the other click events send.
            trackService.trackEventAndCtx(
                    "click_${screenName}_gotIt",
                    mapOf(
                            Pair("is_rewarded", isRewardedEnabled),
                            Pair("trackingKey", trackingKey)
                    ).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)
            ).enqueue(Interactor.mDefaultCallback)
        }

        fun trackDoubleBundleClick(bundle: PurchaseBundle?) {
            val trackEvent = "click_${screenName}_doubleTap_continue"
            trackService.trackEventAndCtx(
                    trackEvent,
                    bundlePairs(bundle).toJson(),
                    SubscriptionConstants.getTrackPurchaseCtx(contextPurchase)
            ).enqueue(Interactor.mDefaultCallback)
        }

        /**
         * A null bundle gives empty strings for bundle_key and trial, while the promo-wide flags
         * are still sent.
         */
        private fun bundlePairs(bundle: PurchaseBundle?) = mapOf(
                Pair("bundle_key", bundle?.key ?: ""),
                Pair("trial", bundle?.trial ?: ""),
                Pair("feature", isPromoHasFeatureBundle()),
                Pair("is_rewarded", isRewardedEnabled),
                Pair("trackingKey", trackingKey)
        )

        /**
         * The == true turns a missing offer or missing bundle list into false, and an empty list
         * gives false through any.
         */
        private fun isPromoHasFeatureBundle(): Boolean = promoObject?.bundles?.any { bundle ->
            bundle.isFeature
        } == true
    }
}
