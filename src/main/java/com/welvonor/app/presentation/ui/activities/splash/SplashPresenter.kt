/*
 * Runs the splash screen's start-up: it sends install, update, referrer, deep-link and push-open
 * tracking events, then decides which screen opens next. Construction loads the stored owner user
 * and starts the install-referrer connection. attachView attaches the coroutine scope and
 * registers on the event bus, and detachView undoes both and cancels any wait timer.
 * fetchBranchEvents either calls callWarmup directly or hands the session to Branch listeners.
 * checkSessionParameters sends logged-out users to login, sometimes after a timed wait, and sends
 * logged-in users through owner and funnel requests to a prompt, filters, promo or main screen.
 * Shared fields carry results between these steps and the update listener.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.welvonor.app.auth.domain.OnBoardingConfig
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.fcm.GlobalNotificationBuilder
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.Utils
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateListener
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.routing.SplashRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.squareup.otto.Subscribe
import io.branch.referral.Branch
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONObject
import timber.log.Timber
import com.welvonor.app.data.util.inAppUpdate.exception.InAppUpdateException
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the presenter, as the listener passed to the install-referrer connection, and as its own
 * coroutine scope, so launch and async calls below run in that scope.
 */
class SplashPresenter @Inject
constructor(
    splashRouter: SplashRouter, var trackService: TrackService, var context: Context,
    var preferencesHelper: PreferencesHelper, var databaseHelper: DatabaseHelper,
    val apiService: ApiService, var authService: AuthService,
    var filtersFetcher: FiltersFetcher, val localeHelper: LocaleHelper,
    val userSympathyService: UserSympathyService
) : BasePresenter<SplashView, SplashRouter>(), InstallReferrerStateListener, ExtendedCoroutineScope {

    // Delegated to cancelableScope, so coroutines started here use its IO dispatcher and follow
    // its attach and detach calls. Being a getter, it is safe to read even though cancelableScope
    // is declared further down.
    override val coroutineContext: CoroutineContext
        get() = cancelableScope.coroutineContext
    // Built in init and read once the connection reports back. The finally block in
    // onInstallReferrerSetupFinished closes it.
    private var referrerClient: InstallReferrerClient? = null
    // Set only by getFunnelAsync after a successful response with data. Its limitedLikes are then
    // passed to userSympathyService.
    private var funnelResponse: FunnelResponse? = null
    // Stored by callWarmup so openNeedScreen can pass the launching intent to KashaFactory.
    private var incomeIntent: Intent? = null
    // Both values are set to 1 in init and are forwarded to waitForAdjust.
    internal var loginType: Int
    private var landingFlowType: Int
    // checkSessionParameters reads onBoardingConfig from it, and the update listener reads
    // needUpdateNative from it.
    var warmupResponse: WarmupResponse? = null
    // Loaded from the database in init and replaced by getOwnerAsync. A non-null value makes
    // tracking calls use trackEvent; otherwise they fall back to the device-based call.
    private var ownerUser: User? = null
    // Every callback reports a tracking event. Success, cancel, failure and unavailable then run
    // resultBlock; start, click, resume and track only report.
    val updateListener: InAppUpdateListener = object : InAppUpdateListener {

        // Once the update flow ends, session parameters are re-checked if a native update was required
        val resultBlock = {
            launch(Dispatchers.Main) {
                // If warmupResponse is null, or no native update was needed, nothing continues.
                // The trailing Unit makes the block return Unit instead of the launched Job.
                warmupResponse?.let { if (it.needUpdateNative) checkSessionParameters() }
            }
            Unit
        }

        // The map sent with the event holds the constant 188 as currentVersion and the store's
        // version. For example, store version 190 gives currentVersion=188 and storeVersion=190
        // before toJson.
        override fun onUpdateStart(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "pageview_needUpdate",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "pageview_needUpdate",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }
        }

        // After reporting success, resultBlock may resume the session check.
        override fun onUpdateSuccess() {
            if (ownerUser != null) {
                trackService
                    .trackEvent("result_needUpdate", mapOf("status" to "success").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData("result_needUpdate", mapOf("status" to "success").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            }

            resultBlock()
        }

        // Only reports the tap. It does not run resultBlock.
        override fun onUpdateClickImmediately() {
            if (ownerUser != null) {
                trackService
                    .trackEvent("click_needUpdate", mapOf("status" to "userClickUpdate").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData("click_needUpdate", mapOf("status" to "userClickUpdate").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            }
        }

        // A user cancel is reported and then handled like any other end of the flow through
        // resultBlock.
        override fun onUpdateCanceled() {
            if (ownerUser != null) {
                trackService
                    .trackEvent("result_needUpdate", mapOf("status" to "userCancel").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData("result_needUpdate", mapOf("status" to "userCancel").toJson())
                    .enqueue(Interactor.mDefaultCallback)
            }

            resultBlock()
        }

        // exception.message may be null, in which case the cause entry is null in the map given to
        // toJson.
        override fun onUpdateFailed(exception: InAppUpdateException) {
            if (ownerUser != null) {
                trackService
                    .trackEvent("result_needUpdate", mapOf("status" to "failed", "cause" to exception.message).toJson())
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData("result_needUpdate", mapOf("status" to "failed", "cause" to exception.message).toJson())
                    .enqueue(Interactor.mDefaultCallback)
            }

            resultBlock()
        }

        // Even when no update can be offered, resultBlock still runs so the splash flow can
        // continue.
        override fun onUpdateUnavailable(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "needUpdate_unavailable",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "needUpdate_unavailable",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }

            resultBlock()
        }

        // Reports a resumed update only. Continuation waits for a later result callback.
        override fun onResumeUpdate(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "needUpdate_resume",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "needUpdate_resume",
                        mapOf("currentVersion" to 188, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }
        }

        // The track string is sent unchanged as event data. The event name also differs:
        // needUpdateStatus for an owner user, needUpdate for a device.
        override fun onUpdateTrack(track: String) {
            if (ownerUser != null) {
                trackService.trackEvent("needUpdateStatus", track).enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.trackEventByDeviceWithData("needUpdate", track).enqueue(Interactor.mDefaultCallback)
            }
        }
    }
    // Created by waitForAdjust. detachView cancels and clears it so its ticks stop routing after
    // detach.
    private var appsFlyerCallbackTimer: CountDownTimer? = null
    // Coroutines launched without a dispatcher run on Dispatchers.IO.
    private val cancelableScope = CancelableCoroutineScope("SplashPresenter", Dispatchers.IO)

    // Exceptions from building or starting the referrer client are logged and swallowed.
    // Construction still completes; only referrer tracking is lost.
    init {
        loginType = 1
        landingFlowType = 1
        ownerUser = databaseHelper.getOwnerUser()
        setRouter(splashRouter)
        try {
            referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient!!.startConnection(this)
        } catch (e: Exception) {
            AnalyticsLogger.logException(e)
            Timber.e(e)
        }

    }

    // The scope is attached before trackUpdateApp is launched, so that launch runs in the attached
    // scope. Registering on the bus is what lets logout receive its event.
    override fun attachView(mvpView: SplashView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        launch {
            trackUpdateApp()
        }
    }

    // Undoes attachView: detaches the scope, unregisters from the bus, and cancels and clears a
    // pending wait timer.
    override fun detachView() {
        detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
        if (appsFlyerCallbackTimer != null) {
            appsFlyerCallbackTimer!!.cancel()
            appsFlyerCallbackTimer = null
        }
    }

    // Keeps the intent for openNeedScreen, then runs fetchWarmup on the IO scope.
    fun callWarmup(intent: Intent?) {
        Timber.e("callWarmup")
        incomeIntent = intent
        launch {
            fetchWarmup(intent)
        }
    }

    // Acts only when the stored lastAppVersion is below 188 and an owner user exists. For example,
    // a stored 150 is raised to 188, and trackUpdate runs only if an install was already tracked.
    // Without an owner nothing is stored, so the check repeats on the next attach.
    internal suspend fun trackUpdateApp() {
        if (preferencesHelper.lastAppVersion < 188) {
            // check if user is in logged state.
            if (ownerUser != null) {
                preferencesHelper.lastAppVersion = 188

                if (preferencesHelper.isTrackInstall) {
                    trackUpdate()
                }
            }
        }
    }

    // An intent without data sends nothing. A stored non-empty access token selects the user
    // event; otherwise the device-based event is used.
    fun trackOpenUrl(intent: Intent) {
        launch {
            val uri = intent.data
            if (uri != null) {
                val params = HashMap<String, String>()
                params["link"] = uri.toString()
                val auth = databaseHelper.getAuth()
                if (auth != null && !auth.accessToken.isNullOrEmpty()) {
                    trackService.trackEvent("deeplink_openURL", params.toJson()).enqueue(Interactor.mDefaultCallback)
                } else {
                    trackService.trackEventByDeviceWithData("deeplink_openURL", params.toJson()).enqueue(Interactor.mDefaultCallback)
                }
            }
        }
    }

    // Logged-out users never reach the owner or funnel requests. Logged-in users need both to
    // succeed before routing.
    suspend fun checkSessionParameters() {
        val auth = databaseHelper.getAuth()
        if (auth == null || !auth.isLogged) {
            val onBoardingConfig = warmupResponse?.onBoardingConfig
            // With a config that asks to wait, login opens from the timer; without one, it opens
            // at once.
            if (onBoardingConfig != null && onBoardingConfig.isNeedWaitForAppsFlyer()) {
                //ok, we wait for callback for AppsFlyer
                waitForAdjust(loginType, landingFlowType, onBoardingConfig)
            } else
                router?.openLoginActivity()
            return
        }
        // getFunnelAsync is started only after the owner result is awaited, so the two requests
        // run one after the other.
        val ownerRes = getOwnerAsync().await()
        val funnelRes = getFunnelAsync().await()

        if (ownerRes.isSuccess && funnelRes.isSuccess) {
            val user = ownerRes.get()
            val funnelResponse = funnelRes.get()
            openNeedScreenRouter(user, funnelResponse)
        } else {
            // The owner error takes precedence. If both requests fail, only the owner's error
            // reaches onError.
            if (ownerRes.isFailure) {
                onError(ownerRes.errorOrNull())
            } else if (funnelRes.isFailure) {
                onError(funnelRes.errorOrNull())
            }
        }
    }

    // Runs the blocking call inside async on the scope's IO context. The last argument is true
    // whenever the default locale differs from Locale.US. Outcomes are success with a user,
    // failure for a missing user or an exception, and error with the server error or
    // appErrorResponse.
    private fun getOwnerAsync(): Deferred<Result<User>> = async {
        try {
            val response = apiService.getOwnerUserCall(
                    localeHelper.getAppLocale(), "warmup",
                    Locale.getDefault() != Locale.US).execute()
            val res = MiddlewareCoroutineResponse.getResult(response)
            if (res.isSuccess) {
                val data = res.getOrNull()
                // The response data is saved even when it has no user, before the user check
                // below.
                databaseHelper.saveOwnerUser(data)
                if (data?.user != null) {
                    ownerUser = data.user
                    Result.success(data.user!!)
                } else Result.failure(Throwable())
            } else {
                res.errorOrNull()?.let {
                    Result.error(it)
                } ?: Result.error(ErrorResponse.appErrorResponse)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    // A non-success result, or a success without data, is returned unchanged. In those cases
    // caching, image prefetch and userSympathyService.init are skipped.
    private fun getFunnelAsync(): Deferred<Result<FunnelResponse>> = async {
        try {
            val response = apiService.getFunnel().execute()
            val result = MiddlewareCoroutineResponse.getResult(response)
            if (!result.isSuccess) {
                return@async result
            }
            val data = result.getOrNull() ?: return@async result
            preferencesHelper.funnelSettings = data
            funnelResponse = data
            if (data.regQuestion != null) {
                val filterUrls = ArrayList<String>()
                // The start screen image is prefetched only when the screen is visible. For
                // example, a visible start screen with an image plus three answers, two of them
                // with media, gives three URLs to fetch.
                val startScreen = data.regQuestion.startScreen.takeIf { started -> started.visible }
                startScreen?.let { screen ->
                    screen.image?.let { imageUrl -> filterUrls.add(imageUrl) }
                }
                for (answer in data.regQuestion.answers) {
                    answer.getMediaUrl()?.let { imageUrl -> filterUrls.add(imageUrl) }
                }
                filtersFetcher.fetch(*filterUrls.toTypedArray())
            }
            userSympathyService.init(funnelResponse?.limitedLikes)
            result
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Runs on Main and does nothing once the view is detached. Codes 1013, 1011, 1012 and 1010
    // open the deactivated, banned, self-removed and photo-verification screens. Any other code,
    // or no error, shows the error screen when connected and the no-connection screen otherwise.
    suspend fun onError(errorResponse: ErrorResponse?) {
        withContext(Dispatchers.Main) {
            if (isViewAttached) {
                if (errorResponse == null) {
                    mvpView?.showErrorScreen()
                }
                val error = errorResponse?.error
                if (error != null && error.code == 1013) {
                    FragmentContainerActivity.newInstanceDeactivated(context, "pageview_warmup")
                } else if (error != null && error.code == 1011) {
                    FragmentContainerActivity.newInstanceBanned(context, "pageview_warmup")
                } else if (error != null && error.code == 1012) {
                    FragmentContainerActivity.newInstanceSelfRemoved(context, "pageview_warmup")
                } else if (error != null && error.code == 1010) {
                    FragmentContainerActivity.newInstancePhotoVerification(false, context, "pageview_warmup")
                } else {
                    if (Connectivity.isConnected(context)) mvpView!!.showErrorScreen() else mvpView!!.showNoConnection()
                }
            }
        }
    }

    // When Branch.getInstance returns null, install tracking and callWarmup run directly.
    // Otherwise the Branch session is logged out and re-initialised with the intent's data, and
    // further progress depends on the listener built from the success handler and generalFallback.
    fun fetchBranchEvents(activity: Activity) {
        val branchManager = Branch.getInstance(activity)
        if (branchManager == null) {
            launch {
                trackInstall()
            }
            callWarmup(activity.intent)
            return
        }

        branchManager.logout()

        val onBranchSuccess = BranchSuccessHandler(this, activity)
        val generalFallback = { this.generalFallback(activity) }
        val listener = BranchInitListener(this, { onBranchSuccess(it) }, activity, branchManager, generalFallback)
        branchManager.initSession(
            listener,
            activity.intent.data,
            activity
        )

    }

    // Moves installTrack onto IO because it reads the advertising id client and the installer
    // package.
    internal suspend fun trackInstall() {
        withContext(Dispatchers.IO) {
            installTrack()
        }
    }

    // The install flag is set only after a successful HTTP response. A failure or a non-success
    // status leaves it unset, so a later call retries.
    private fun installTrack() {
        if (!preferencesHelper.isTrackInstall) {
            val advertisingId = AdsUtilsInitializerImpl.getAdvertisingIdClient(context)
            trackService.trackInstall(
                    Utils.getAndroidId(context),
                    188,
                    Build.VERSION.SDK_INT,
                    Build.BRAND,
                    Build.MODEL,
                    null,
                    context.packageManager.getInstallerPackageName(context.packageName),
                    advertisingId).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        preferencesHelper.setTrackInstall()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
        }
    }

    // Reports the update with the device id, SDK level, brand, model and the constant 188. The
    // result goes only to the default callback.
    internal suspend fun trackUpdate() {
        withContext(Dispatchers.IO) {
            val advertisingIdClient = AdsUtilsInitializerImpl.getAdvertisingIdClient(context)
            trackService.trackUpdate(
                Utils.getAndroidId(context),
                Build.VERSION.SDK_INT,
                Build.BRAND,
                Build.MODEL,
                188,
                advertisingIdClient
            ).enqueue(Interactor.mDefaultCallback)
        }
    }


    // The delay is in seconds and becomes milliseconds, ticking every second. For example, a delay
    // of 5 gives a 5000 ms timer; a null delay gives 0 ms, so the timer finishes at once and login
    // opens without waiting.
    private fun waitForAdjust(loginType: Int, landingFlowType: Int, onBoardingConfig: OnBoardingConfig) {
        val coundDownTime = (onBoardingConfig.waitForAppsFlyerDelay ?: 0) * 1000L
        appsFlyerCallbackTimer = SplashPresenterWaitForAdjustTimer(this, coundDownTime, coundDownTime, 1000L).start()
    }

    // Stops early when the intent has no notification data, when the data is invalid, which is
    // logged, or when the type is 401. The notification is cleared and cancelled only when
    // notify_id is present and non-zero.
    fun trackPushOpen(intent: Intent) {
        launch {
            if(!NotificationDataHelper.isIntentExist(intent)){
                return@launch
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationModel = NotificationDataHelper.getNotificationFromIntent(intent)
            val notificationId = intent.getIntExtra("notify_id", 0)
            if (!notificationModel.isValid) {
                AnalyticsLogger.logException(Throwable("SplashPresenter: Intent doesn't have Notification extras!"))
                return@launch
            }
            if (notificationModel.type == 401) {
                return@launch
            }
            if (databaseHelper.isLogged()) {
                trackService.trackPush(3, notificationModel.toMap()).enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.tackPushWithoutToken(3, notificationModel.toMap()).enqueue(Interactor.mDefaultCallback)
            }
            if (notificationId != 0) {
                GlobalNotificationBuilder.clearNotificationCompatBuilderInstance(notificationId)
                notificationManager.cancel(notificationId)
            }
        }
    }

    // Switches to IO before enqueueing the Branch data upload.
    internal suspend fun trackBranch(data: JSONObject) {
        withContext(Dispatchers.IO) {
            sendBranchData(data)
        }
    }

    // Any HTTP response, success or not, leads to trackInstall. A network failure does nothing.
    private fun sendBranchData(data: JSONObject) {
        trackService.trackBranch(Utils.getAndroidId(context), data.toString()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Launched in the presenter's scope, not in the finished withContext block
                this@SplashPresenter.launch {
                    trackInstall()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

            }
        })
    }

    // Skipped when no router is attached.
    internal fun openNeedUpdateRouter(forceUpdate: Boolean) {
        if (isRouterAttached) {
            router.openUpdate(forceUpdate)
        }
    }

    // Router navigation is switched to the main thread.
    internal suspend fun openNativeUpdateScreen() {
        withContext(Dispatchers.Main) {
            router?.openNativeUpdate()
        }
    }

    // Launches on the IO scope and returns the Job, which checkSessionParameters does not keep.
    private fun openNeedScreenRouter(user: User, funnelResponse: FunnelResponse): Job {
        return launch {
            openNeedScreen(user, funnelResponse)
        }
    }

    // Asks the view to track its push token first. regQuestion takes priority over VIP, and VIP
    // users skip promos. The trial-step flag is read off the main thread before the promo
    // decision, which picks promo sale, then kasha, then main.
    private suspend fun openNeedScreen(user: User, funnelResponse: FunnelResponse) {
        withContext(Dispatchers.Main) {
            if (isViewAttached) {
                mvpView?.trackPushToken()
            }
        }
        user.run {
            if (funnelResponse.regQuestion != null) {
                withContext(Dispatchers.Main) {
                    if (prompt?.isLookingForGender == true) {
                        router.openLookingForGenderPrompt()
                    } else {
                        router.openFiltersActivity()
                    }
                }
            } else if (isVip) {
                withContext(Dispatchers.Main) {
                    router?.openMainActivity()
                }
            } else {
                val isViewTrialStep = preferencesHelper.isViewTrialStep()
                withContext(Dispatchers.Main) {
                    if (KashaFactory.isPromoSalesInsteadKasha(incomeIntent, funnelResponse.promoSales, kasha, isViewTrialStep)) {
                        router?.openPromoSale()
                    } else if (kasha != null) {
                        router?.openPromoActivity(kasha)
                    } else {
                        router?.openMainActivity()
                    }
                }
            }
        }
    }

    // Runs in a separate scope with a SupervisorJob, so it is not tied to cancelableScope's attach
    // and detach. Only the OK response reads and sends referrer data; every path closes the
    // connection in finally.
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Logger.logV("SplashActivity", "InstallReferrer connected")
                        // Reading installReferrer is a blocking service call, which is why it runs
                        // on IO.
                        val response = referrerClient!!.installReferrer
                        trackService.trackReferrer(
                            response.installReferrer, response.installBeginTimestampSeconds,
                            response.referrerClickTimestampSeconds
                        ).enqueue(Interactor.mDefaultCallback)
                        // The connection is closed in the finally block below for every
                        // response code.
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.logW("SplashActivity", "InstallReferrer not supported")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Logger.logW("SplashActivity", "Unable to connect to the service")
                    }

                    else -> {
                        Logger.logW("SplashActivity", "responseCode not found.")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    referrerClient?.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // A disconnect triggers no reconnection; the client is only used once.
    override fun onInstallReferrerServiceDisconnected() {

    }

    // Delivered only while registered, between attachView and detachView. A server logout is sent
    // only when auth is stored, but Branch logout and clearing the badge count always run.
    @Subscribe
    fun logout(event: SettingsEvents.LogOutEventFromMain) {
        if (databaseHelper.getAuth() != null) {
            authService.logout(databaseHelper.getAuth()!!.accessToken).enqueue(LogoutCallback(this))
        }
        Branch.getInstance().logout()
        ShortcutBadger.removeCount(context)
    }

    override fun attachCoroutineScope() {
        cancelableScope.attachCoroutineScope()
    }

    override fun detachCoroutineScope() {
        cancelableScope.detachCoroutineScope()
    }

    companion object {

        private val TAG = SplashPresenter::class.java.simpleName
    }
}

/**
 * Waits for the Adjust campaign name: opens the login screen as soon as it is known, or when the
 * time runs out. The splash flow passes its wait time as both millisInFuture and delayTime;
 * the timer runs for millisInFuture.
 */
internal class SplashPresenterWaitForAdjustTimer(
    private val presenter: SplashPresenter,
    millisInFuture: Long,
    delayTime: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Checks the stored campaign name on each tick. Cancelling stops the countdown so onFinish
     * does not open login a second time.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (null != presenter.preferencesHelper.adjustCampaingName) {
            presenter.router?.openLoginActivity()
            cancel()
        }
    }

    /**
     * Opens login when time runs out, whether or not a campaign name arrived.
     */
    override fun onFinish() {
        presenter.router?.openLoginActivity()
    }
}
