/*
 * Declares the ad operations a screen calls; only loadAd and removeCallBacks must be implemented,
 * and the rest default to empty bodies, with isMoPubInterstitialReady returning false.
 */
package com.welvonor.app.presentation.ui.utils.ads

import android.app.Activity

interface AdsController {

    fun loadAd(adType: AdNativeScreen)

    fun loadMopubRewardedVideo(slot: String, rewardedListener: AdsLoadControllerRewardedListener) {
    }

    fun prepareMopubInterstitial(activity: Activity, screen: AdInterstitialScreen, interstitialListener: AdsLoadControllerInterstitialListener) {
    }

    fun removeCallBacks()

    fun isMoPubInterstitialReady(): Boolean = false

    fun moPubInterstitialShow() {
    }

    fun moPubInterstitialDestroy() {
    }

}
