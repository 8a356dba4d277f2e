package com.welvonor.app.presentation.ui.utils

import android.app.Activity

/**
 * Knows whether any activity of the app is visible. Activities report themselves in onStart and
 * onStop; the app is in the foreground while at least one is visible.
 */
class AppForegroundStateManager private constructor() {

    private val visibleActivities = HashSet<Int>()

    var appForegroundState = AppStateManager.AppForegroundState.IDLE
        private set

    val isAppInForeground: Boolean
        get() = appForegroundState == AppStateManager.AppForegroundState.IN_FOREGROUND

    fun onActivityVisible(activity: Activity) {
        visibleActivities.add(activity.hashCode())
        appForegroundState = AppStateManager.AppForegroundState.IN_FOREGROUND
    }

    fun onActivityNotVisible(activity: Activity) {
        visibleActivities.remove(activity.hashCode())
        if (visibleActivities.isEmpty()) {
            appForegroundState = AppStateManager.AppForegroundState.NOT_IN_FOREGROUND
        }
    }

    companion object {
        private val instance = AppForegroundStateManager()

        @JvmStatic
        fun getInstance(): AppForegroundStateManager = instance
    }
}
