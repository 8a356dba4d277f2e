/*
 * Base Application that sets up dependency injection, third-party SDKs and app-wide tracking
 * through protected initializer methods. initializeStaticBlock builds the Dagger component and
 * injects this object, so it must run before the other initializers: initializePlugins reads
 * AppDelegate.appComponent, and the attribution and lifecycle callbacks read the injected helpers.
 * initializeLifecycleModes gives an AppStateManager two callbacks. The first queues a socket
 * "init" publish whose payload comes from socketParamsAsync and sends tracking events, and the
 * second reports a collapse through trackCollapseApp. onCreate and onTerminate only forward to
 * onAppCreate and onAppTerminate.
 */
package com.welvonor.app.presentation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.beta.Beta
import com.crashlytics.android.core.CrashlyticsCore
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.data.util.addInputData
import com.welvonor.app.data.util.enqueue
import com.welvonor.app.data.workers.SocketPublishWorker
import com.welvonor.app.presentation.di.app.DaggerAppComponent
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity
import com.welvonor.app.presentation.ui.utils.AppStateManager
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.IosEmojiProvider
import com.mad.emojikeyboard.keyboard.EmojiManager
import com.squareup.otto.Bus
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

abstract class BaseAppDelegateImpl : MultiDexApplication(), AppDelegate, HasAndroidInjector {

    /**
     * Created in initializeLifecycleModes, and reading it before that throws
     * UninitializedPropertyAccessException; the field also keeps the manager referenced for the
     * life of the application.
     */
    private lateinit var mAppStateManager: AppStateManager

    /**
     * Filled by appComponent.inject(this) in initializeStaticBlock, together with the helpers
     * below, and returned by androidInjector for Dagger's Android injection.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var mDataBaseHelper: DatabaseHelper

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var mTrackService: TrackService

    override fun onCreate() {
        // super.onCreate runs first so the Application is fully set up before the startup code in
        // onAppCreate runs.
        super.onCreate()
        onAppCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        onAppTerminate()
    }

    private fun isDevelop(): Boolean = "appGallery" == "develop"

    protected fun initializeMediation(appContext: Context) {
        AdsUtilsInitializerImpl.initAudienceNetwork(appContext)
        Branch.enableLogging()
        Branch.getAutoInstance(appContext)
        Fabric.with(
            appContext,
            Crashlytics.Builder().core(CrashlyticsCore.Builder().build())
                .beta(Beta())
                .build(),
            Answers()
        )

        val adjustConfig = AdjustConfig(
            appContext,
            appContext.getString(R.string.adjust_token),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        // Taken before Adjust.onCreate, so the elapsed time measured in the listener includes SDK
        // startup.
        val startTime = System.currentTimeMillis()
        adjustConfig.setOnAttributionChangedListener { attribution ->
            val attributionTime = System.currentTimeMillis() - startTime
            // Attribution is stored only if it arrives more than 10000 ms after startTime. A
            // callback at 4000 ms is ignored entirely, while one at 12000 ms writes each non-null
            // field, and a null field leaves its stored preference unchanged.
            if (attributionTime > 10000) {
                attribution.network?.let {
                    mPreferencesHelper.sourceString = it
                }
                attribution.adgroup?.let {
                    mPreferencesHelper.adjustCampaingName = it
                }
                attribution.creative?.let {
                    mPreferencesHelper.adgroup = it
                }
            }
        }
        Adjust.onCreate(adjustConfig)
        // Adjust uses onResume and onPause for session tracking, and registering here covers every
        // activity without changing each one.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    protected fun initializePlugins(appContext: Context) {
        Glide.get(appContext)
        // WorkManager.initialize may be called only once per process, and a second call throws.
        // The worker factory comes from appComponent, so initializeStaticBlock must already have
        // run.
        WorkManager.initialize(appContext, Configuration.Builder().setWorkerFactory(AppDelegate.appComponent.workerFactory()).build())
        // Rx errors with no subscriber left to receive them are logged instead of being rethrown
        // on the current thread, which would crash the app.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }
        EmojiManager.install(IosEmojiProvider())
    }

    protected fun initializeStaticBlock(appContext: Context) {
        AppDelegate.bus = Bus()
        // The component takes this Application as its bound instance, and inject fills the
        // lateinit fields. Any initializer that touches them before this point fails.
        AppDelegate.appComponent = DaggerAppComponent.builder().application(this).build()
        AppDelegate.appComponent.inject(this)
    }

    protected fun initializeLifecycleModes(appContext: Context) {
        mAppStateManager = AppStateManager()
        mAppStateManager
            .registerActivityCallback(this@BaseAppDelegateImpl)
            .subscribeOnEvents({
                oneTimeCoroutineScope {
                    launch {
                        // socketParamsAsync reads the database on the IO dispatcher. The result is
                        // awaited before the request is built, so the worker always gets the
                        // finished string, which is empty when no user is logged in.
                        val paramsDeffered = async(Dispatchers.IO) {
                            socketParamsAsync()
                        }
                        val json = paramsDeffered.await()
                        Timber.e("Appdata -  socket params ready")
                        val request = OneTimeWorkRequest.Builder(SocketPublishWorker::class.java)
                            .apply {
                                addInputData {
                                    putString("event", "init")
                                    putString("json", json)
                                }
                            }.build()
                        request.enqueue()
                    }
                }
                mTrackService.trackEvent("open_app").enqueue(Interactor.mDefaultCallback)
                val isNotificationEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
                // Push permission is reported only when it differs from the stored state. For
                // example, if the stored value is false and notifications are now enabled, "1" is
                // sent and true is stored, so later runs send nothing until the setting changes
                // again.
                if (isNotificationEnabled != mPreferencesHelper.lastAppNotificationState) {
                    val user = mDataBaseHelper.getOwnerUser()
                    if (user != null) {
                        val enabled = if (isNotificationEnabled) "1" else "0"
                        mTrackService.trackPushEnabled(enabled, mDataBaseHelper.getOwnerUser()!!.id)
                            .enqueue(Interactor.mDefaultCallback)
                        mPreferencesHelper.setLastNotificationState(isNotificationEnabled)
                    } else {
                        val enabled = if (isNotificationEnabled) "1" else "0"
                        // Without an owner user the change is still reported, with a null id, and
                        // stored the same way.
                        mTrackService.trackPushEnabled(enabled, null).enqueue(Interactor.mDefaultCallback)
                        mPreferencesHelper.setLastNotificationState(isNotificationEnabled)
                    }
                }
                // Reset to true every time this callback runs, regardless of the branches above.
                mPreferencesHelper.shouldShowCoordPromptRationale = true
            }, { activity -> trackCollapseApp(activity) })
    }

    internal fun trackCollapseApp(activity: Activity) {
        Timber.d("Activity == ${activity::class.java.simpleName}")
        // Collapsing from any of the three Kasha activities sends "collapse_app" with the "kasha"
        // context. For example, leaving from KashaBlurActivity sends ("collapse_app", "kasha"),
        // while any other activity sends plain "collapse_app".
        when (activity) {
            is KashaStepsActivity,
            is KashaBlurActivity,
            is KashaFlowActivity -> {
                mTrackService.trackEventAndCtx("collapse_app",
                    "kasha").enqueue(Interactor.mDefaultCallback)
            }
            else -> mTrackService.trackEvent("collapse_app").enqueue(Interactor.mDefaultCallback)
        }
    }

    internal suspend fun socketParamsAsync(): String {
        // Stays empty unless isLogged is true and an owner user exists, so callers get "" rather
        // than null when there is no session.
        var json = ""
        val isLogged = mDataBaseHelper.isLogged()
        val user = mDataBaseHelper.getOwnerUser()
        if (isLogged && user != null) {
            val params = HashMap<String, Any?>()
            // A null chatSalt is sent as an empty string, so the "key" field is always present in
            // the JSON.
            params["key"] = user.chatSalt ?: ""
            params["userId"] = user.id
            params["connectionId"] = SocketConnection.getRandomId()
            params["device"] = "android"
            // Gson serializes the map as one JSON object, and HashMap gives no fixed key order.
            json = Gson().toJson(params)
        }
        return json
    }

    /**
     * Dagger's Android injection asks the Application for this injector, so it only works after
     * initializeStaticBlock has run.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
