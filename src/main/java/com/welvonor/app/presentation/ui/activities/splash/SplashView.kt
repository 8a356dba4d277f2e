/*
 * Callbacks the splash presenter calls for token tracking, error screens and Branch extras.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.os.Bundle

import com.welvonor.app.viper.View

interface SplashView : View {
    fun trackPushToken()
    fun showErrorScreen()
    fun showNoConnection()
    fun sendBranchExtras(extras: Bundle?)
}
