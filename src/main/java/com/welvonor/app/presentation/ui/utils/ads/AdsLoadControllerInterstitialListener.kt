/*
 * Interstitial ad event callbacks; each defaults to an empty body, so implementers override only
 * what they need.
 */
package com.welvonor.app.presentation.ui.utils.ads

interface AdsLoadControllerInterstitialListener {

    fun onInterstitialLoaded() {}

    fun onInterstitialFailed() {}

    fun onInterstitialShown() {}

    fun onInterstitialClicked() {}

    fun onInterstitialDismissed() {}

}
