/*
 * Drives the main screen: it turns server pushes, event-bus events, push-notification intents and
 * deep links into router navigation, and keeps location, GDPR consent and funnel settings in step
 * with the server. attachView registers on the bus, attaches the coroutine scope and binds
 * WebSocketService. onServiceConnected then installs this presenter as the socket listener, so
 * onMessage starts receiving JSON arrays, and detachView undoes all three steps. The flags
 * isBannedActive, isSelfRemoveActive, isVerificationActive, isPhotoPromptEnabled and
 * isBlockedMutual decide whether a screen may open. funnelResponse is read by many branches and
 * replaced when requestFunnelSettings succeeds.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.badoo.mobile.util.WeakHandler
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.FBEvent
import com.welvonor.app.data.events.NetEvents
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.ads.AdsResopnse
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.SharedUser
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.model.pojo.utility.MutualLikes
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.data.model.pojo.warmup.DeepLink
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.MainTrackingService
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.data.util.LocalDeeplinkHelper.DeepLinkType
import com.welvonor.app.data.util.Utils
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService
import com.welvonor.app.data.util.substring
import com.welvonor.app.domain.CountersInteractor
import com.welvonor.app.domain.LocationInteractor
import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.domain.user.OwnerRefresher
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprEventListener
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualDialogFactory
import com.welvonor.app.presentation.ui.fragments.BannedFragment
import com.welvonor.app.presentation.ui.fragments.OnFragmentCloseListener
import com.welvonor.app.presentation.ui.fragments.RemovedFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.roulette.RewardFactory
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.DeviceInfoHelper
import com.welvonor.app.presentation.ui.utils.LocationExtensions
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.location.BaseLocationHelper
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import com.thefinestartist.finestwebview.FinestWebView

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

/**
 * Presenter for MainView/MainRouter. It is also the ServiceConnection used for WebSocketService
 * and that service's message listener. funnelResponse is a var so a fresh copy fetched from the
 * server can replace the injected one.
 */
class MainPresenter @Inject constructor(
        internal val context: Context,
        internal val apiService: ApiService,
        private val analyticsUtils: AnalyticsUtilsImpl,
        private val countersInteractor: CountersInteractor,
        internal val ownerRefresher: OwnerRefresher,
        internal val trackService: TrackService,
        internal val preferencesHelper: PreferencesHelper,
        internal val databaseHelper: DatabaseHelper,
        internal val promoFactory: PromoFactory,
        private val locationInteractor: LocationInteractor,
        internal val authService: AuthService,
        private val boostFactory: BoostFactory,
        internal var funnelResponse: FunnelResponse,
        private val userSympathyService: UserSympathyService
) : BasePresenter<MainView, MainRouter>(), ServiceConnection, WebSocketService.OnMessageListener {

    /**
     * One Gson instance reused to parse every socket payload below.
     */
    private val gson = Gson()
    /**
     * Set when the banned screen opens and cleared only by that screen's close listener. While it
     * is true, another code 1011 is ignored, as are the ux_score, prompt_photo and prompt_gender
     * messages.
     */
    private var isBannedActive = false
    /**
     * Shared by the code 1012 and code 1013 handlers, so after either one runs, neither can open
     * again. This class only ever sets it to true; it is internal, so other classes can clear it.
     */
    internal var isSelfRemoveActive = false

    /**
     * Mirrors the last BlockMutualEvent. When it is true and the owner has isFastThread, a mutual
     * like opens the chat thread instead of a mutual dialog.
     */
    private var isBlockedMutual = false
    /**
     * Suppresses the code 1010 photo-verification popup while a photo prompt started from a socket
     * message is showing.
     */
    private var isPhotoPromptEnabled = false
    internal var isReCaptchaActive = false
    /**
     * Null until setLocationHelper is called. Every location entry point checks for null, so those
     * calls do nothing before then.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Set only while the service is bound and connected; cleared on an unexpected disconnect.
     */
    private var webSocketService: WebSocketService? = null
    /**
     * Recomputed on every server event from whether a PhotoVerificationFragment exists in the
     * activity's fragment manager.
     */
    internal var isVerificationActive = false
    /**
     * Attached in attachView and detached in detachView, so coroutines launched through it are
     * tied to the view's lifetime.
     */
    internal val scope = CancelableCoroutineScope(TAG)

    init {
        // The tracking service is started only while the app is in the foreground, because Android
        // may refuse service starts from the background.
        if (Utils.isAppOnForeground(context)) context.startService(Intent(context, MainTrackingService::class.java))
    }

    /**
     * Read from the database once, at construction; later user refreshes do not update this val.
     * checkUserEmailVerification and the mutual-like branch read the database again instead.
     */
    val ownerUser: User? = databaseHelper.getOwnerUser()

    /**
     * Runs the first-login permission flow and the field check with the refreshed user.
     */
    internal val updateUserCallback: (CoroutineScope, UserResponse) -> Unit = UpdateUserCallback(this)
    internal val permissionCallback = MainPresenterPermissionCallback(this)

    init {
        // Runs once for each presenter instance, so every creation of the presenter updates the
        // stored session number.
        preferencesHelper.setNumberSession()
    }

    /**
     * Must be called before startGetLocation, onRequestPermissionsResult or onActivityResult, or
     * those calls find a null helper and do nothing.
     */
    internal fun setLocationHelper(locationHelper: LocationHelper) {
        this.locationHelper = locationHelper
        this.locationHelper?.setOnLocationHelperListener(object : BaseLocationHelper.OnLocationHelperListener {
            override fun onLocation(location: Location) {
                // A coordinate of exactly 0.0 is treated as no fix. For example, latitude 0.0 with
                // longitude 30.5 is dropped. A usable fix is first saved locally with its address,
                // then sent to the server.
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    locationInteractor.saveGeo(location, LocationExtensions.getAddressString(context, location))
                    try {
                        // sendGeoTrack only launches a coroutine and returns at once; network
                        // errors are caught inside that coroutine.
                        sendGeoTrack(location)
                    } catch (e: IOException) {
                        AnalyticsLogger.logException(e)
                    }
                }
            }

            override fun onLocationFailed(event: BaseLocationHelper.LocationFailedEvent) {

            }

            override fun onLocationReceived() {
                // The helper reports a received fix, which is recorded as the location permission
                // having been granted.
                trackService.trackEvent("geo_permission_granted").enqueue(Interactor.mDefaultCallback)
            }
        })
    }

    /**
     * Returns early unless the funnel asks for GDPR consent. With no stored agreements it opens
     * the consent dialog, whose listener is bound to this presenter. Otherwise it sends the stored
     * agreements and, when the server accepts them, reloads the funnel.
     */
    internal fun checkShowGdprAgreements() {
        if (!funnelResponse.showGdprConsent) return
        val data = preferencesHelper.getGdprAgreement?.agreements
        if (data.isNullOrEmpty()) {
            router?.stackFragment(GdprSimpleFragment.newInstance(MainPresenterGdprListener(this), false, true))
            return
        }
        scope.launch(Dispatchers.IO) {
            try {
                // execute() blocks the calling thread, which is why this runs on Dispatchers.IO.
                // The stored agreements pass through the imported substring extension before
                // sending.
                val response = apiService.sendUserGdprAgreement(data.substring(1)).execute()
                if (response.isSuccessful) {
                    // Reloading the funnel after the server accepts the agreements lets the
                    // server's new flags, such as showGdprConsent, reach preferences and the
                    // funnelResponse field.
                    requestFunnelSettings()
                }
            } catch (e: Throwable) {
                AnalyticsLogger.logException(e)
                Timber.e(e)
            }
        }
    }

    /**
     * Fetches the funnel, persists it and swaps the in-memory funnelResponse. The field is written
     * from the IO thread while other methods read it on the main thread.
     */
    internal fun requestFunnelSettings() {
        scope.launch(Dispatchers.IO) {
            try {
                val response = apiService.funnel.execute()
                val result = MiddlewareCoroutineResponse.getResult(response)
                if (result.isSuccess) {
                    val funnels = result.get()
                    preferencesHelper.funnelSettings = funnels
                    this@MainPresenter.funnelResponse = funnels
                } else {
                    // Turning an unsuccessful result into a Throwable sends it to the same logging
                    // catch as network exceptions.
                    throw Throwable("${result.errorOrNull()}")
                }
            } catch (e: Throwable) {
                AnalyticsLogger.logException(e)
                Timber.e(e)
            }
        }
    }

    internal fun startGetLocation() {
        // The "show" event is tracked even when no helper is set, though start then does nothing.
        trackService.trackEvent("geo_permission_show").enqueue(Interactor.mDefaultCallback)
        locationHelper?.start()
    }

    /**
     * Only the two location request codes are handled, and only when a helper exists. A denial in
     * the first result is tracked and not forwarded. A grant is forwarded to the helper, and so is
     * an empty result array, which occurs when the request is interrupted.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (locationHelper != null && (requestCode == BaseLocationHelper.REQUEST_PERMISSION_LOCATION || requestCode == BaseLocationHelper.CHECKED_REQUEST_PERMISSION_LOCATION)) {
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_DENIED) {
                trackService.trackEvent("geo_permission_denied").enqueue(Interactor.mDefaultCallback)
            } else
                locationHelper?.onRequestPermissionsResult(requestCode, grantResults)
        }
    }

    /**
     * data is not read. If the helper's own request code returns anything but RESULT_OK, the
     * denial is tracked and the owner is refreshed, so updateUserCallback still runs. All other
     * results go to the helper. Nothing happens without a helper.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        locationHelper?.let {
            if (requestCode == it.requestLocationCode && resultCode != Activity.RESULT_OK) {
                trackService.trackEvent("geo_permission_denied").enqueue(Interactor.mDefaultCallback)
                scope.launch { ownerRefresher.updateUser(TAG, updateUserCallback) }
            } else {
                locationHelper?.onActivityResult(requestCode, resultCode)
            }
        }
    }

    /**
     * Posts latitude, longitude and an address string computed again from the same location. On
     * success it refreshes the owner user, so updateUserCallback sees the new geo data.
     */
    @Throws(IOException::class)
    private fun sendGeoTrack(location: Location) {
        scope.launch(Dispatchers.IO) {
            try {
                val response =
                        apiService.sendGeo(location.latitude, location.longitude,
                                LocationExtensions.getAddressString(context, location))
                                .execute()
                if (response.isSuccessful) {
                    ownerRefresher.updateUser(TAG, updateUserCallback)
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException(e)
                Timber.e(e)
            }
        }
    }

    //set true in prompt_photo Message, reset to false in attachView and detachView
    fun setPhotoPromptEnabled(photoPromptEnabled: Boolean) {
        isPhotoPromptEnabled = photoPromptEnabled
    }

    /**
     * super runs first so the view is attached before anything can call it. The scope is attached
     * before bus registration so event handlers that launch coroutines find a live scope. With
     * BIND_AUTO_CREATE, the bind creates the service if needed, and onServiceConnected follows
     * asynchronously.
     */
    override fun attachView(mvpView: MainView) {
        super.attachView(mvpView)
        scope.attachCoroutineScope()
        AppDelegate.bus.register(this)
        val intent = Intent(context, WebSocketService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
        setPhotoPromptEnabled(false)
    }

    /**
     * The scope is detached first so pending coroutines stop before the view goes away.
     * unbindService must be balanced by the bindService in attachView; unbinding a connection that
     * was never bound throws.
     */
    override fun detachView() {
        scope.detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
        context.unbindService(this)
        setPhotoPromptEnabled(false)
    }

    /**
     * The binder is cast to WebSocketService.MainBinder, so only that service may be bound with
     * this connection. Registering the listener here is what routes socket messages to onMessage.
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        webSocketService = (service as WebSocketService.MainBinder).longPollingService
        webSocketService?.setOnMessageListener(this)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // Android calls this only when the service is lost unexpectedly, not after unbindService.
        webSocketService = null
    }

    /**
     * The fragment lookup works only when the router is MainActivity; otherwise
     * isVerificationActive becomes false. Each code opens its screen only while its own flag is
     * clear, so repeated events do not stack duplicate screens. Exceptions from routing are logged
     * and swallowed.
     */
    @Subscribe
    fun showServerEvents(events: NetEvents) {
        val fm = (router as? MainActivity)?.supportFragmentManager
        val fragment = fm?.findFragmentByTag(PhotoVerificationFragment::class.java.simpleName)
        isVerificationActive = fragment != null
        try {
            when {
                events.code == 1010 && !isVerificationActive && !isPhotoPromptEnabled -> showPhotoVerification()
                events.code == 1011 && !isBannedActive -> showBannedProfile()
                events.code == 1012 && !isSelfRemoveActive -> showSelfRemoveProfile()
                events.code == 1013 && !isSelfRemoveActive -> showDeactivateProfile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsLogger.logException(e)
        }

    }

    @Subscribe
    fun blockMutualEvent(event: ContractEvents.BlockMutualEvent?) {
        // A null event leaves the flag unchanged.
        if (event != null) isBlockedMutual = event.isBlocked
    }

    @Subscribe
    fun sendFbEventCore(events: FBEvent.Core) {
        // Requires an owner user to have been stored when the presenter was built; ownerUser!!
        // throws otherwise.
        analyticsUtils.trackCoreLT0(ownerUser!!)
    }

    @Subscribe
    fun hideUiFinderEvent(event: ContractEvents.ShowUI) {
        // Only reaches the view while it is attached.
        if (isViewAttached) mvpView?.showBottomBar()
    }

    @Subscribe
    fun onDeepLinkEvent(event: ContractEvents.DeepLinkEvent?) {
        if (event != null) {
            // The link is wrapped as a CHAT_BOT local link. openScreen therefore labels it
            // "local_deeplink", and the subscription deep link picks campaign 15 for it.
            val intent = Intent().apply {
                data = LocalDeeplinkHelper.createLocalLink(event.deepLink, DeepLinkType.CHAT_BOT.name)
            }
            checkLocalLink(intent)
        }
    }

    private fun showPhotoVerification() {
        // The flag is set before the router check. showServerEvents recomputes it from the
        // fragment manager on the next server event, and the popup's close listener clears it.
        isVerificationActive = true
        if (isRouterAttached) {
            router?.showPopup(PhotoStartVerificationFragment.newInstance(false,
                    object : OnFragmentCloseListener {
                        override fun onClose() {
                            isVerificationActive = false
                        }
                    }
            ))
        }
    }

    private fun showBannedProfile() {
        // Cleared only through the fragment's close listener; if the router is detached, no
        // fragment opens and the flag stays true.
        isBannedActive = true
        if (isRouterAttached)
            router?.stackFragment(BannedFragment.getInstance(object : OnFragmentCloseListener {
                override fun onClose() {
                    isBannedActive = false
                }
            }))
    }

    private fun showSelfRemoveProfile() {
        // Uses the same flag as showDeactivateProfile, so either screen blocks both codes 1012 and
        // 1013.
        isSelfRemoveActive = true
        if (isRouterAttached) router?.stackFragment(RemovedFragment.getInstance())
    }

    private fun showDeactivateProfile() {
        isSelfRemoveActive = true
        if (isRouterAttached) router?.stackFragment(DeactivateAccountFragment.newInstance(DeactivateAccountFragment.DeactivateAccountFrom.MAIN.from))
    }

    /**
     * The callback is installed before fetch so the result reaches it. On success, the launcher
     * badge is set to model.sumCounters() and the view gets the model. On failure, the view gets
     * an empty CountersResponse and the badge is left unchanged.
     */
    fun loadCounters() {

        countersInteractor.setCallback(object : InteractorCallback<CountersResponse> {
            override fun onSuccess(model: CountersResponse, onMore: Boolean) {
                ShortcutBadger.applyCount(context, model.sumCounters())
                Timber.d("Counters loaded success")
                if (isViewAttached) mvpView?.showCounters(model)
            }

            override fun onFailure(throwable: Throwable) {
                Timber.d("Counters loaded failed")
                if (isViewAttached) mvpView?.showCounters(CountersResponse())
            }
        })
        countersInteractor.fetch()
    }

    fun loadAdsSettings() {
        // The response goes through the middleware wrapper to MainPresenterAdsListener, which is
        // bound to this presenter.
        apiService.ads.enqueue(MiddlewareResponse.getResponseListener(MainPresenterAdsListener(this)))
    }

    /**
     * Acts only on intents that carry notification extras and pass isValid; invalid ones are
     * logged. The else below belongs to the inner deeplink check, so a notification with a
     * deeplink ignores its type. A null senderId becomes user id -1. Types without a branch, such
     * as 4, are ignored.
     */
    fun checkPushNotification(intent: Intent) {
        if (NotificationDataHelper.isIntentExist(intent)) {
            val notification = NotificationDataHelper.getNotificationFromIntent(intent)
            if (notification.isValid) {
                // A valid notification is expected to carry a type; type!! throws otherwise.
                val type = notification.type!!
                val deeplink = notification.deeplink
                if (isRouterAttached)
                    if (deeplink != null) {
                        // This local intent shadows the parameter and carries only the rebuilt FCM
                        // local link.
                        val intent = Intent().apply {
                            data = LocalDeeplinkHelper.createLocalLinkWithUser(deeplink, notification.senderId?.toLong()
                                    ?: -1, DeepLinkType.FCM.name)
                        }
                        checkLocalLink(intent)
                    } else when (type) {
                        // Types 1, 2 and 8 all open the sender's thread and need a senderId; type
                        // 13 opens the sender's profile.
                        1, 2 -> router!!.openThread(User(notification.senderId!!), "push_notification")
                        3 -> router!!.stackFragment(EditProfileFragment())
                        8 -> router!!.openThread(User(notification.senderId!!), "push_notification")
                        9, 5 -> router!!.selectTab(TabControl.NOTIFICATION, null)
                        // Type 10 needs purchaseContext to be a numeric string, because toInt()
                        // throws on anything else.
                        10 -> router!!.reConsumePurchase(notification.purchaseContext!!.toInt(), notification.purchaseId)
                        11 -> boostFactory.openBoost(router!!, "push_notification", null)
                        13 -> router!!.stackFragment(ProfileFragment.newInstance(notification.senderId!!, "push_notification"))
                    }
            } else {
                AnalyticsLogger.logException(Throwable("MainPresenter: Intent doesn't have Notification extras!"))
            }
        }
    }

    /**
     * Returns when there are no extras. shared_user is checked first, so an intent that has both
     * keys opens the shared profile and ignores deep_link. Unknown paths fall through the empty
     * else.
     */
    fun checkBranch(intent: Intent?) {
        if (intent?.extras == null) return

        if (intent.extras!!.containsKey("shared_user")) {
            val sharedUser = intent.extras!!.getParcelable<SharedUser>("shared_user")
            if (isRouterAttached) router?.stackFragment(ProfileFragment.newInstance(sharedUser!!.userId, "branch_shared"))
        } else if (intent.extras!!.containsKey("deep_link")) {
            val deepLink = intent.extras!!.getParcelable<DeepLink>("deep_link")
            if (isRouterAttached) {
                when (deepLink!!.path) {
                    "change_password" ->
                        router?.stackFragment(
                                ChangePasswordFragment::class.java.simpleName,
                                ChangePasswordFragment.newInstance(), true)
                    "profile" ->
                        if (deepLink.id == 0L) {
                            // A profile link with id 0 opens photo confirmation in the container
                            // activity instead of a profile.
                            val bundle = Bundle().apply { putSerializable("photo", SystemConfirm(SystemConfirm.ConfirmType.TYPE_PHOTO)) }
                            FragmentContainerActivity.newInstanceConfirm(context, bundle)
                        } else router?.stackFragment(ProfileFragment.newInstance(deepLink.id, "branch_email"))
                    "chat" -> router?.openThread(User(deepLink.id), "branch_email")
                    "recovery" ->
                        if (deepLink.hash != null) {
                            // A recovery link without a hash does nothing.
                            FragmentContainerActivity.newInstanceRecovery(context, deepLink.hash)
                        }
                    "email_verified" -> router?.stackFragment(VerificationSuccessFragment::class.java.simpleName,
                            VerificationSuccessFragment.newInstance(MainActivity::class.java.simpleName))
                    else -> {
                    }
                }
            }

        }
    }

    fun trackRateApp(rating: String) {
        // The rating string is sent as the event's value.
        trackService.trackEvent("rate_app_click", rating).enqueue(Interactor.mDefaultCallback)
    }

    fun trackDeviceArch() {
        // Runs in a one-off IO scope, so reading the device ABI stays off the calling thread even
        // when that is the main thread.
        oneTimeCoroutineScope(Dispatchers.IO).launch {
            trackService.trackEvent("device_abi", DeviceInfoHelper(context).cpuABI).enqueue(Interactor.mDefaultCallback)
        }
    }

    /**
     * NotificationChannel exists from API 26. Recreating a channel with an existing ID does not
     * reset the settings the user changed, so calling this on every start keeps the user's
     * choices. Messages use high importance and everything else uses default importance.
     */
    fun setUpChannels() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val coreChannel = NotificationChannel("channel_thread", "Messages",
                NotificationManager.IMPORTANCE_HIGH)
        coreChannel.enableLights(true)
        coreChannel.lightColor = ContextCompat.getColor(context, R.color.colorAccent)
        coreChannel.enableVibration(true)
        // The pattern is off/on pairs starting with a delay: wait 200 ms, vibrate 300 ms, pause
        // 200 ms, vibrate 300 ms.
        coreChannel.vibrationPattern = longArrayOf(200, 300, 200, 300)

        val otherChannel = NotificationChannel("channel_other", "Other",
                NotificationManager.IMPORTANCE_DEFAULT)
        otherChannel.enableLights(true)
        otherChannel.lightColor = ContextCompat.getColor(context, R.color.colorAccent)
        otherChannel.enableVibration(true)
        otherChannel.vibrationPattern = longArrayOf(200, 300, 200, 300)

        notificationManager.createNotificationChannel(coreChannel)
        notificationManager.createNotificationChannel(otherChannel)
    }

    /**
     * The whole batch is dropped while the app is in the background. Elements are handled in
     * order. One try wraps the loop, so a JSONException from any element, such as a missing
     * "type", skips every element after it. If ownerUser is null, the self-skip below never
     * matches.
     */
    override fun onMessage(jsonArray: JSONArray) {
        if (Utils.isAppOnForeground(context))
            try {
                for (i in 0 until jsonArray.length()) {
                    val message = jsonArray.getJSONObject(i)
                    val senderId = if (message.has("s")) message.getLong("s") else null

                    // events sent by the owner are skipped
                    if (senderId != null && senderId == ownerUser?.id) continue

                    when (message.getString("type")) {
                        "mutual_like" -> {
                            // With smallMutual on and the FINDER tab selected, this mutual like is
                            // skipped; continue moves on to the next element only.
                            if (funnelResponse.smallMutual && isRouterAttached && router?.tab != null &&
                                    router?.tab == TabControl.FINDER) {
                                continue
                            }

                            // The label lets matchExpireText be set on the MutualLikes object from
                            // inside the nested User apply. An empty text is stored as null. The
                            // keys s, n and mutualType are required, because getLong, getString
                            // and getInt throw when they are missing.
                            val mutualLike = MutualLikes().apply likes@{
                                type = message.getInt("mutualType")

                                user = User().apply {
                                    id = message.getLong("s")
                                    name = message.getString("n")
                                    if (message.has("matchExpireText"))
                                        this@likes.matchExpireText = message.optString("matchExpireText").takeIf { it.isNotEmpty() }
                                    isOnline = true

                                    // The single photo URL "p" fills every size. The urlF size
                                    // uses "po" when present and falls back to "p".
                                    if (message.has("p")) {
                                        val image = Image().apply {
                                            aspect = 1f
                                            urlS = message.getString("p")
                                            urlB = message.getString("p")
                                            urlO = message.getString("p")
                                            urlT = message.getString("p")
                                            urlM = message.getString("p")
                                            if (message.has("po"))
                                                urlF = message.getString("po")
                                            else urlF = message.getString("p")
                                        }
                                        avatar = image
                                    }
                                }
                                // ice1 and ice2 are always the first one or two entries. The full
                                // list is appended to icebreakers only when the stored
                                // mutualScreen equals "fullscreen", ignoring case. For example,
                                // three entries in fullscreen mode add all three to icebreakers
                                // and set ice1 and ice2 from the first two. The stored funnel
                                // settings are read here, not the funnelResponse field.
                                if (message.has("icebreakers")) {
                                    val mes = message.getJSONArray("icebreakers")
                                    if (mes.length() > 0) {
                                        if ("fullscreen".equals(preferencesHelper.funnelSettings.mutualScreen, true)) {
                                            for (j in 0 until mes.length()) {
                                                icebreakers.add(gson.fromJson(mes.getJSONObject(j).toString(), IceBreaker::class.java))
                                            }
                                        }

                                        ice1 = gson.fromJson(mes.getJSONObject(0).toString(), IceBreaker::class.java)
                                        if (mes.length() > 1)
                                            ice2 = gson.fromJson(mes.getJSONObject(1).toString(), IceBreaker::class.java)
                                    }
                                }
                                // A present but null eventSource is treated the same as a missing
                                // one.
                                if (message.has("eventSource") && !message.isNull("eventSource")) {
                                    eventSource = message.getInt("eventSource")
                                }
                            }
                            when {
                                // Nothing opens without a router. Blocked mutuals for a
                                // fast-thread owner go straight to the thread; the owner is read
                                // fresh from the database and must exist. Otherwise the factory
                                // decides between a stacked fragment with fade animations and a
                                // popup.
                                isRouterAttached -> when {
                                    isBlockedMutual && databaseHelper.getOwnerUser()!!.isFastThread -> router?.openThread(mutualLike.user!!, "pageview_profile")
                                    MutualDialogFactory.isFragmentOpen(funnelResponse.mutualScreen) -> router?.stackFragmentWithCustomAnimation(MutualDialogFactory.getMutualFragment(mutualLike, funnelResponse.mutualScreen, object : OnFragmentCloseListener {
                                        override fun onClose() {
                                        }
                                    }),
                                            CustomFragmentAnimation.Builder().setEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build())
                                    else -> router?.showPopup(MutualDialogFactory.getMutualFragment(mutualLike, funnelResponse.mutualScreen, object : OnFragmentCloseListener {
                                        override fun onClose() {
                                        }
                                    }))
                                }
                            }
                        }
                        "counters" -> {
                            // The counters arrive as a JSON string inside "payload" and are parsed
                            // separately.
                            val payload = gson.fromJson(message.getString("payload"), CountersResponse::class.java)
                            if (isViewAttached) mvpView?.showCounters(payload)
                        }
                        "promo_popularity" -> {
                            // Goes through router?.let without an attach check, so it runs
                            // whenever a router reference exists.
                            router?.let { promoFactory.showPromo(it, 38, "pageview_websocket") }
                        }
                        "promo_popup" -> {
                            router?.let { r ->
                                if (message.has("promo")) {
                                    val data = message.getString("promo")
                                    val promoOffer = gson.fromJson(data, PromoOffer::class.java)
                                    // Offers of type "timer_upsale" are dropped; all other offers
                                    // open campaign 39.
                                    if (promoOffer.type != "timer_upsale") {
                                        promoFactory.showPromo(r, 39, "pageview_websocket", promoOffer)
                                    }
                                }
                            }
                        }
                        "ux_score" -> {
                            if (!isBannedActive) {
                                // The whole message object is parsed as the scores model. The
                                // attach check is on the view, while the fragment goes through the
                                // router.
                                val models = gson.fromJson(message.toString(), UxScoresResponse::class.java)
                                if (isViewAttached) router?.stackFragment(UxScoresFragment.newInstance(models))
                            }
                        }
                        "showRateTheApp" -> {
                            // The rate dialog needs a rateType; funnelResponse.skippableRate is
                            // passed along to the view.
                            if (message.has("rateType") && isViewAttached) mvpView?.showRateApp(message.getString("rateType"), funnelResponse.skippableRate)
                        }
                        "prompt_photo" -> {
                            if (!isBannedActive) {
                                val confirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_PHOTO)
                                val photo = Bundle().apply { putSerializable("photo", confirm) }
                                FragmentContainerActivity.newInstanceConfirm(context, photo)
                                // Set after the confirm screen starts, so a later code 1010 does
                                // not open photo verification on top of it.
                                setPhotoPromptEnabled(true)
                            }
                        }
                        "new_limited_likes_configuration" -> {
                            // Only the stored funnel settings receive the new limitedLikes; the
                            // funnelResponse field keeps its previous value. Any parse or save
                            // failure re-initializes the sympathy service with null.
                            val m = message.optString("data")
                            if (m != null) {
                                try {
                                    val newLikes = gson.fromJson(m, FunnelResponse.LimitedLikes::class.java)
                                    val currentFunnel = preferencesHelper.funnelSettings
                                    currentFunnel.limitedLikes = newLikes
                                    preferencesHelper.funnelSettings = currentFunnel
                                    userSympathyService.init(newLikes)
                                } catch (t: Throwable) {
                                    userSympathyService.init(null)
                                }
                            }
                        }
                        "prompt_gender" -> {
                            // Opens gender confirmation in the container activity under the
                            // "gender" key, unless the banned screen is active.
                            if (!isBannedActive) {
                                val confirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_GENDER)
                                val gender = Bundle().apply { putSerializable("gender", confirm) }
                                FragmentContainerActivity.newInstanceConfirm(context, gender)
                            }
                        }
                        else -> {
                        }
                    }
                }
            } catch (e: JSONException) {
                // The malformed element and every element after it are lost; the error is only
                // logged.
                e.printStackTrace()
                AnalyticsLogger.logException(e)
            }

    }

    fun loadSelfUser() {
        // The refresh runs in the presenter's scope, so detaching the view cancels it, and its
        // result goes to updateUserCallback.
        scope.launch { ownerRefresher.updateUser(TAG, updateUserCallback) }
    }

    fun checkLocalLink(intent: Intent) {
        // Intents without a local deep link are ignored.
        if (LocalDeeplinkHelper.isIntentExist(intent)) {
            openScreen(intent)
        }
    }

    /**
     * The link type becomes the source label passed to each screen. For example, FCM gives
     * "push_notification_" and CHAT_BOT gives "local_deeplink". Nothing opens unless the router is
     * attached. Unknown paths are tracked as "unhandled_deepLink" with the path as the value.
     */
    private fun openScreen(intent: Intent) {
        val deepLink = LocalDeeplinkHelper.getPath(intent)
        val deepLinkType = LocalDeeplinkHelper.getDeepLinkType(intent)
        val featureTypeName = when (deepLinkType) {
            DeepLinkType.FCM -> "push_notification_"
            DeepLinkType.CHAT_BOT -> "local_deeplink"
            DeepLinkType.IN_APP -> InAppNotificationCenter.PAGE_VIEW
            DeepLinkType.PROMO_FEATURE -> "pageview_newFeaturePromo"
            DeepLinkType.UNKNOWN -> "unknown"
        }
        if (isRouterAttached)
            when (deepLink) {
                "social_snap" -> router?.stackFragment(FillingSnapChatFragment.newInstance())
                "top_picks" -> router?.stackFragmentWithCustomAnimation(TopPicksFragment.newInstance(),
                        CustomFragmentAnimation.Builder().setPopExitAnim(R.anim.fade_out).setEnterAnim(R.anim.fade_in).build())

                "idea", "feature_requests" -> router?.stackFragment(IdeasTabsFragment.newInstance(), true)
                "thread" -> {
                    val uid = LocalDeeplinkHelper.getUserId(intent)
                    router?.openThread(User(uid), featureTypeName)
                }
                "verify_rewarded", "prompt_email" -> {
                    router?.stackFragment(VerifyEmailVer2Fragment::class.java.simpleName, VerifyEmailVer2Fragment.newInstance(featureTypeName), true)
                }
                "start_quiz" -> {
                    val uid = LocalDeeplinkHelper.getUserId(intent)
                    when {
                        // A uid of 0 or below, such as the -1 used when a push had no sender,
                        // opens the quiz without a user.
                        uid > 0 -> router?.stackFragment(CompatQuizFragment.newInstance(featureTypeName, uid))
                        else -> router?.stackFragment(CompatQuizFragment.newInstance(featureTypeName, null))
                    }
                }
                "profile" -> {
                    val uid = LocalDeeplinkHelper.getUserId(intent)
                    router?.stackFragment(ProfileFragment.newInstance(uid, featureTypeName))
                }
                "filters" -> {
                    router?.selectTab(TabControl.FINDER, featureTypeName)
                    // The FINDER tab is selected first, and OpenFilterRunnable runs 250 ms later,
                    // after the tab switch has had time to happen.
                    WeakHandler().postDelayed(OpenFilterRunnable, 250)
                }
                "finder" -> router?.selectTab(TabControl.FINDER, featureTypeName)
                "myfeatures" -> router?.stackFragment(FeaturesFragment.newInstance(featureTypeName))
                "change_password" -> openChangePassword()
                "stories_tab" -> router?.selectTab(TabControl.STORY, featureTypeName)
                "delete_account" -> {
                    // The delete flow first loads pre-removal data. Success stacks the selection
                    // screen under the shared "TAG_DELETE_FRAGMENTS" tag, provided the router is
                    // still attached. Failure shows a toast and logs the error.
                    apiService.getPreRemove("pageview_account").enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<DeleteResponse> {
                        override fun onSuccess(deleteResponse: DeleteResponse) {
                            if (isRouterAttached) router?.stackFragment("TAG_DELETE_FRAGMENTS", DeleteSelectFragment.newInstance(deleteResponse))
                        }

                        override fun onFailure(error: ErrorResponse) {
                            Toast.makeText(context, "Oops, something went wrong", Toast.LENGTH_LONG).show()
                            AnalyticsLogger.logException(Throwable(error.toString()))
                        }
                    }))
                }
                "survey" -> {
                    intent.extras?.getString("data", null)?.let { json ->
                        try {
                            // A JSON body that parses to null ends the branch quietly; a parse
                            // exception is logged.
                            val survey = Gson().fromJson(json, UxSurveyResponse.Survey::class.java) ?: return@let
                            router?.stackFragmentWithCustomAnimation(UxSurveyContainerFragment.newInstance(survey),
                                    CustomFragmentAnimation.Builder().setEnterAnim(R.anim.enter_from_bottom_300).setPopExitAnim(R.anim.exit_to_top_300).build())
                        } catch (e: Throwable) {
                            AnalyticsLogger.logException(e)
                        }

                    }
                }
                "messages" -> router?.selectTab(TabControl.MESSAGES, featureTypeName)
                "faq" -> FinestWebView.Builder(context)
                        .webViewBuiltInZoomControls(true)
                        .webViewDisplayZoomControls(true)
                        .webViewJavaScriptEnabled(true)
                        .show("https://slimfaq.com/example-corp")
                "notifications" -> {
                    // The isFromDeepLink flag is set on TabControl.NOTIFICATION itself before that
                    // value is passed to selectTab.
                    val selected = TabControl.NOTIFICATION.apply { isFromDeepLink = true }
                    router?.selectTab(selected, featureTypeName)
                }
                "webview" -> FinestWebView.Builder(context)
                        .webViewBuiltInZoomControls(true)
                        .webViewDisplayZoomControls(true)
                        .webViewJavaScriptEnabled(true)
                        .show("https://datingapp.example/storyguides?apps=1")
                "privacy_policy" -> FinestWebView.Builder(context)
                        .webViewBuiltInZoomControls(true)
                        .webViewDisplayZoomControls(true)
                        .webViewJavaScriptEnabled(true)
                        .show("https://datingapp.example/privacypolicy?apps")
                "terms_of_use" -> FinestWebView.Builder(context)
                        .webViewBuiltInZoomControls(true)
                        .webViewDisplayZoomControls(true)
                        .webViewJavaScriptEnabled(true)
                        .show("https://datingapp.example/terms?apps")
                "visitors" -> router?.stackFragment(CenterVisitorsFragment.newInstance(), true)
                "give_feedback" -> router?.stackFragment(FeedbackFragment.getInstance(0))
                "change_email" -> openChangeEmail()
                "statistics" -> router?.stackFragment("statistic", StatisticsTabFragment())
                "me" -> router?.selectTab(TabControl.ME, featureTypeName)
                "me_profile" -> router?.stackFragment(ProfileFragment.newInstance(ownerUser!!.id, featureTypeName))
                "my_stories" -> ownerUser?.let {
                    // Opens only when an owner user was stored at construction; "me_profile" and
                    // "verification" use ownerUser!! and throw without one.
                    router?.stackFragment("myStories", MyStoriesFragment.newInstance("deeplink_notification", it), true)
                }
                "casinoroyal" -> router?.let { r -> RewardFactory.showRewardFragment(r, funnelResponse) }
                "mutuals_on_start" -> router?.stackFragment("mutuals_on_start_fragment", MutualsOnStartFragment.newInstance())
                "promo_sales" -> {
                    if (funnelResponse.promoSales != null) {
                        // Shown only when the funnel carries promoSales, and posted to the main
                        // dispatcher in a one-off scope.
                        oneTimeCoroutineScope(Dispatchers.Main) {
                            router?.let { promoFactory.showPromo(it, 12, featureTypeName) }
                        }
                    }
                }
                "trial_promo" -> promoFactory.showPromo(router!!, 15, featureTypeName)
                "subscription_screen_and_restore" -> {
                    // Chat-bot links open campaign 15 and every other source opens 12. For
                    // example, a link from onDeepLinkEvent is CHAT_BOT and gets 15, while an FCM
                    // link gets 12.
                    val promoCampaignId = if (deepLinkType == DeepLinkType.CHAT_BOT) 15 else 12
                    promoFactory.showPromo(router!!, promoCampaignId, featureTypeName)
                }
                "profilefilling" -> if (router is Activity) FillingActivity.newInstance(context, featureTypeName)
                "promo_popup" -> {
                    // Push links open campaign 12 without an offer. Other sources must carry a
                    // promo in the intent; without one, openScreen returns without opening
                    // anything.
                    if (deepLinkType == DeepLinkType.FCM) {
                        if (isRouterAttached) promoFactory.showPromo(router!!, 12, featureTypeName, null)
                    } else {
                        val promo = LocalDeeplinkHelper.getPromo(intent) ?: return
                        if (isRouterAttached) promoFactory.showPromo(router!!, 12, featureTypeName, promo)
                    }
                }
                "settings" -> router?.stackFragment(SettingsFragment.newInstance(false))
                "edit_profile" -> router?.stackFragment(EditProfileFragment.newInstance(featureTypeName))
                "blacklist" -> router?.stackFragment(BlacklistFragment.newInstance())
                "notification_settings" -> router?.stackFragment(NotificationSettingsFragment.newInstance(preferencesHelper.notificationsSettings))
                "account" -> router?.stackFragment(DeleteFragment.newInstance(null))
                "verification" -> router?.stackFragment(VerificationFragment.getInstance(ownerUser!!.verifications))
                "kasha_upsale" -> if (isViewAttached) mvpView!!.openUpsale(ownerUser?.kasha)
                "boost_profile" -> boostFactory.openBoost(router!!, featureTypeName, null)
                else -> trackService.trackEvent("unhandled_deepLink", deepLink).enqueue(Interactor.mDefaultCallback)
            }
    }

    /**
     * Password change requires a verified email; otherwise email verification opens, tagged
     * "pageview_editPass".
     */
    fun openChangePassword() {
        if (checkUserEmailVerification())
            router?.stackFragment(ChangePasswordFragment::class.java.simpleName, ChangePasswordFragment.newInstance())
        else
            router?.stackFragment(VerifyEmailVer2Fragment::class.java.simpleName,
                    VerifyEmailVer2Fragment.newInstance("pageview_editPass"))
    }

    /**
     * Same gate as openChangePassword, with "pageview_editEmail" as the source when the email is
     * not verified.
     */
    fun openChangeEmail() {
        if (checkUserEmailVerification())
            router?.stackFragment(
                    ChangeEmailFragment::class.java.simpleName,
                    ChangeEmailFragment.newInstance())
        else
            router?.stackFragment(VerifyEmailVer2Fragment::class.java.simpleName,
                    VerifyEmailVer2Fragment.newInstance("pageview_editEmail"))
    }

    /**
     * Only emailVerification == 1 counts as verified. The owner is read fresh from the database
     * and must exist.
     */
    private fun checkUserEmailVerification(): Boolean = databaseHelper.getOwnerUser()!!.verifications.emailVerification == 1

    internal suspend fun showLogoutSuccess() {
        MainPresenterLogoutCoroutine(this).invokeSuspend()
    }

    internal suspend fun showLogoutFailure() {
        MainPresenterLogoutToastCoroutine(this).invokeSuspend()
    }

    fun loadFunnel() {
        if (funnelResponse.component3()) router?.let { RewardFactory.showRewardFragment(it, funnelResponse) }
    }

    @Subscribe
    fun logout(event: SettingsEvents.LogOutEventFromMain) {
        // Logout runs on the IO dispatcher inside scope, so detaching the view cancels it.
        scope.launch(Dispatchers.IO) { performLogout() }
    }

    @Subscribe
    fun onActive(event: SettingsEvents.ActiveEvent) {
        // Only reaches the view while it is attached.
        if (isViewAttached) mvpView!!.updateAllTabs()
    }

    /**
     * With the limit enabled, the promo opens when the stored count is 2 or a multiple of 12,
     * checked before the count is advanced. For example, counts 0, 2, 12 and 24 open campaign 10,
     * while 1, 3 and 11 do not. When disableAdsMixlimit is set, the count does not advance.
     */
    fun openAdPromo(screen: String) {
        if (!funnelResponse.disableAdsMixlimit) {
            if (preferencesHelper.showsAdsCount == 2 || preferencesHelper.showsAdsCount % 12 == 0)
                promoFactory.showPromo(router!!, 10, screen)
            preferencesHelper.setShowsAdsCount()
        }
    }

    fun checkShowMutualsOnStart(intent: Intent?) {
        // A missing extra or a null intent counts as true.
        val showOnStart = intent?.getBooleanExtra("is_show_mutuals_on_start", true) ?: true

        // After the screen opens once, onStartMutuals is cleared and the funnel is persisted, so
        // it does not open again while those settings stay in place.
        if (funnelResponse.onStartMutuals && showOnStart && isViewAttached && isRouterAttached) {
            router?.stackFragment("mutuals_on_start_fragment", MutualsOnStartFragment.newInstance())
            funnelResponse.onStartMutuals = false
            preferencesHelper.funnelSettings = funnelResponse
        }
    }

    fun checkShowPromoFeature() {
        // Returns when the funnel has no promoFeature. The lambda runs on the main dispatcher with
        // the router captured at call time.
        val promoFeature = funnelResponse.promoFeature ?: return
        router?.let { r ->
            oneTimeCoroutineScope(Dispatchers.Main) {
                MainPresenterPromoLambda(r, promoFeature)(this)
            }
        }
    }

    companion object {
        /**
         * Used as the coroutine scope name and as the caller tag for owner refreshes.
         */
        val TAG: String = MainPresenter::class.java.simpleName
    }

}
