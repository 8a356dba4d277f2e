/*
 * Base for IntentService subclasses that do their tracking in onCreate rather than per intent.
 * Injection runs first. Then a stored owner user is passed to initUserTrack, app activation is
 * logged to Facebook, and the notification setting is sent to the track service. After that,
 * subclasses check location and a lifetime-1 return event may be tracked.
 */
package com.welvonor.app.data.service

import android.app.IntentService
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.LocationInteractor
import com.welvonor.app.viper.Interactor

import dagger.android.AndroidInjection

import javax.inject.Inject

abstract class BaseTrackingService(name: String)

    : IntentService(name) {

    @Inject
    lateinit var mTrackService: TrackService
    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper
    @Inject
    lateinit var mLocationInteractor: LocationInteractor
    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var analyticsUtils: AnalyticsUtilsImpl

    abstract fun checkLocation()

    abstract fun initUserTrack(mOwnerUser: User)

    /**
     * Intents are ignored here; all work happens in onCreate.
     */
    override fun onHandleIntent(intent: Intent?) {
        // not use
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any lateinit field below is read, or those reads throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        val mOwnerUser = mDatabaseHelper.getOwnerUser()
        if (mOwnerUser != null) initUserTrack(mOwnerUser)

        // Log app activation to Facebook analytics
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)


        val mNotificationManager = NotificationManagerCompat.from(this)
        val isNotificationEnable = mNotificationManager.areNotificationsEnabled()

        // Sends "1" or "0"; the user id is null when no owner user is stored, and the call is
        // enqueued asynchronously with the shared default callback.
        mTrackService.trackPushEnabled(if (isNotificationEnable) "1" else "0", mOwnerUser?.id).enqueue(Interactor.mDefaultCallback)

        checkLocation()

        trackEvent(mOwnerUser)
    }

    private fun trackEvent(mOwnerUser: User?) {
        if (mPreferencesHelper.adsResponse != null && mOwnerUser != null) {
            // Tracks only when isFBeventLT1 is true and the ads lifetime is 1, then calls
            // setFBeventLT1.
            if (mPreferencesHelper.isFBeventLT1 && mPreferencesHelper.adsResponse!!.lifetime == 1) {
                analyticsUtils.trackReturnLT1(mOwnerUser)
                mPreferencesHelper.setFBeventLT1()
            }
        }
    }
}
