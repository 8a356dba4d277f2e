/*
 * Starts a coroutine in the presenter's scope that runs trackInstall and then callWarmup with the
 * activity's intent, and returns its Job.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.app.Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun SplashPresenter.generalFallback(activity: Activity): Job {
    Timber.e("generalFallback")
    return launch {
        Timber.e("generalFallback: launch")
        trackInstall()
        callWarmup(activity.intent)
    }
}
