/*
 * Drives the splash screen from warmup to routing. getWarmup runs only once a push token is stored
 * and a connection is available; it stores the response in warmupResponse and calls proceedSplash.
 * proceedSplash compares the build's version code with the response's minimal version and then
 * starts the in-app update check, opens the update screen, or continues. proceedSession resets
 * session flags, requests a push token if none is stored, and lets proceed pick login, main, or a
 * user reload. Every update callback logs by user when ownerUser is set, otherwise by device.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils

import com.google.firebase.iid.FirebaseInstanceId
import com.welvonor.app.BuildConfig
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateListener
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateManager
import com.welvonor.app.data.util.inAppUpdate.exception.InAppUpdateException
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.routing.SplashRouter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.Presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashPresenter : Presenter<SplashView, SplashRouter, SplashInteractor>() {

    /**
     * Set by each successful warmup and read by proceedSplash and resultBlock. While it is null,
     * resultBlock does nothing, and proceedSplash returns without routing outside debug builds.
     */
    var warmupResponse: WarmupResponse? = null

    /**
     * Receives the results of the update check started in proceedSplash. The success, cancel,
     * failure and unavailable callbacks continue through resultBlock, while the start, click,
     * resume and track callbacks only log.
     */
    private val updateListener: InAppUpdateListener = object : InAppUpdateListener {

        // Once the update flow ends, session parameters are re-checked if a native update was required
        // for a signed-out user; otherwise the splash proceeds
        val resultBlock = {
            launch(Dispatchers.Main) {
                warmupResponse?.let { if (it.needUpdateNative && ownerUser == null) checkSessionParameters() else proceedSession() }
            }
            Unit
        }

        // Only logs. The splash waits for a later result callback before it moves on.
        override fun onUpdateStart(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "pageview_needUpdate",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "pageview_needUpdate",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }
        }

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

        // The cause sent is whatever message the exception carries, which may be null.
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

        // This case still continues through resultBlock, so the splash is not held when no store
        // update can be installed.
        override fun onUpdateUnavailable(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "needUpdate_unavailable",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "needUpdate_unavailable",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }

            resultBlock()
        }

        // Resuming an update is only logged; nothing is routed here.
        override fun onResumeUpdate(availableStoreVersion: Int) {
            if (ownerUser != null) {
                trackService
                    .trackEvent(
                        "needUpdate_resume",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                trackService
                    .trackEventByDeviceWithData(
                        "needUpdate_resume",
                        mapOf("currentVersion" to BuildConfig.VERSION_CODE, "storeVersion" to availableStoreVersion).toJson()
                    )
                    .enqueue(Interactor.mDefaultCallback)
            }
        }

        override fun onUpdateTrack(track: String) {
            if (ownerUser != null) {
                // The signed-in and device variants use different event names here, unlike the
                // other callbacks, which share one name.
                trackService.trackEvent("needUpdateStatus", track).enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.trackEventByDeviceWithData("needUpdate", track).enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    /**
     * Called only for a first session on an Adjust first launch. The timer checks about every 500
     * ms over 1200 ms in total.
     */
    private fun waitForAdjust() {
        val delayTime = 1200L
        // Opens the login screen as soon as the Adjust campaign name is known, or when the delay runs out
        object : CountDownTimer(delayTime, 500L) {

            override fun onTick(millisUntilFinished: Long) {
                if (null != preferencesHelper.adjustCampaingName) {
                    router?.openLoginActivity()
                    // Stopping the timer keeps onFinish from opening the login screen a second
                    // time.
                    cancel()
                }
            }

            override fun onFinish() {
                router?.openLoginActivity()
            }
        }.start()
    }

    fun sendBranchExtras(extras: Bundle?) {
        // A null bundle is dropped here, so the view only receives non-null extras even though its
        // parameter is nullable.
        extras ?: return
        viewReference.get()?.sendBranchExtras(extras)
    }

    fun proceedSplash() {
        if (BuildConfig.DEBUG) {
            // Debug builds skip the minimal-version comparison entirely.
            proceedSession()
            return
        }

        // With VERSION_CODE 200: a minimum of 200 checks the store for an update, 201 forces the
        // update screen, and 199 proceeds to the session routing.
        if (BuildConfig.VERSION_CODE == warmupResponse?.appMinimalVersion) {
            // Control passes to updateListener, and the splash continues only from its result
            // callbacks.
            InAppUpdateManager.getInstance(context).checkUpdateAvailability(false, updateListener)
        } else if (BuildConfig.VERSION_CODE < (warmupResponse?.appMinimalVersion ?: return)) {
            router?.openUpdateActivity()
        } else {
            proceedSession()
        }
    }

    /**
     * Clears one-shot flags before routing. Only the first matching flag is handled: a logout flag
     * is simply reset, and otherwise an app-start flag saves the session and is reset.
     */
    private fun proceedSession() {
        run {
            when {
                preferencesHelper.isLogoutSession -> preferencesHelper.isLogoutSession = false
                preferencesHelper.isAppStartSession -> {
                    preferencesHelper.saveSession(true)
                    preferencesHelper.isAppStartSession = false
                }
            }

            // The token fetch is asynchronous, and proceed does not wait for it.
            calculatePushToken()
            proceed()
        }
    }

    /**
     * A first session takes priority over a stored user. A user whose verified field is null is
     * reloaded through getUser instead of opening the main screen.
     */
    private fun proceed() {
        when {
            preferencesHelper.isFirstSession -> {
                if (preferencesHelper.isAdjustFirstLaunch) {
                    waitForAdjust()
                } else {
                    router?.openLoginActivity()
                    inAppUpdateManager.checkUpdateAvailability()
                }
            }
            ownerUser != null -> {
                // Clears the stored photo verification result and state for the signed-in user
                // before routing.
                preferencesHelper.saveWithGsonType(Constants.PREF_PHOTO_VERIFY_RESULT, null)
                preferencesHelper.saveWithGsonType(Constants.PREF_PHOTO_VERIFY_STATE, null)
                if (ownerUser?.verified == null) getUser() else router?.openMainActivity()
            }
            else -> {
                router?.openLoginActivity()
                inAppUpdateManager.checkUpdateAvailability()
            }

        }
    }

    /**
     * Without a stored push token this returns false and shows nothing, so getWarmup silently does
     * nothing. In release builds a missing connection also shows the no-connection view. Debug
     * builds skip the connection test.
     */
    private val isConnectionAllow: Boolean
        get() {
            pushToken ?: return false
            if (!BuildConfig.DEBUG && !interactor.isConnectionAvailable) {
                viewReference.get()?.showNoConnection()
                return false
            }
            return true
        }

    fun getWarmup(versionCode: Int?) {
        if (!isConnectionAllow) {
            return
        }

        // The request runs on an IO thread, the result is handled on the main thread, and the
        // progress view appears at subscription.
        addSubscribe(
            interactor.getWarmup(versionCode)
                .doOnSubscribe { viewReference.get()?.showProgress() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { warmupResponse ->
                        viewReference.get()?.hideProgress()
                        this.warmupResponse = warmupResponse
                        // Any exception thrown while saving, sending the token, or routing in
                        // proceedSplash shows the error screen, so it never reaches the error
                        // handler below.
                        try {
                            interactor.saveWarmup(warmupResponse)
                            // pushToken is known to be non-null here, because isConnectionAllow
                            // checked it before the request.
                            trackService.addPushToken(pushToken, "onWarmUpResponse").enqueueCallback
                            proceedSplash()
                        } catch (e: Exception) {
                            viewReference.get()?.showErrorScreen()
                        }
                    },
                    { e ->
                        viewReference.get()?.hideProgress()

                        // An UnknownHostException is treated as having no connection; every other
                        // failure shows the generic error screen.
                        if (e is UnknownHostException) viewReference.get()?.showNoConnection()
                        else viewReference.get()?.showErrorScreen()
                    }))
    }

    /**
     * Runs only for signed-out users. It saves the session parameters through saveWarmup with a
     * null first argument, then calls proceedSplash again with the warmupResponse already held in
     * memory.
     */
    suspend fun checkSessionParameters() {
        if (ownerUser != null) return

        addSubscribe(
            interactor.sessionParameters
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    try {
                        interactor.saveWarmup(null, response)
                        proceedSplash()
                    } catch (e: Exception) {
                        viewReference.get()?.showErrorScreen()
                    }
                }, { viewReference.get()?.showErrorScreen() }))
    }

    private fun calculatePushToken() {
        // A token is fetched only when none is stored (null or empty). When a token exists and
        // this is an Adjust first launch, the Google advertising ID is stored instead.
        if (TextUtils.isEmpty(preferencesHelper.pushToken))
            FirebaseInstanceId.getInstance()
                .instanceId
                .addOnSuccessListener { instanceIdResult -> if (LogCat.isDebug) LogCat.d("PUSH_TOKEN", instanceIdResult.token) }
                .addOnFailureListener { e -> SentryCaptureException(e) }
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        // The success listener only logs in debug builds. The token is saved and
                        // sent here, once the task completes successfully with a result, and later
                        // calls then skip the fetch.
                        preferencesHelper.pushToken = task.result!!.token
                        trackService
                            .addPushToken(preferencesHelper.pushToken)
                            .enqueueCallback
                    }
                }
        else if (preferencesHelper.isAdjustFirstLaunch) preferencesHelper.putGoogleAdvertisingId(AdvertisingIdClient.getGoogleAdId(context))
    }

    private val pushToken: String?
        get() {
            return preferencesHelper.pushToken
        }

    fun trackPushToken() {
        viewReference.get()?.trackPushToken()
    }
}
