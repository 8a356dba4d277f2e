/*
 * States for ad display: an interstitial flagged by couldShow, a native ad, or teardown.
 */
package com.welvonor.app.finder

sealed class AdState {
    class ShowInterestialAd(val couldShow: Boolean) : AdState()
    object ShowNativeAd : AdState()
    object Destroy : AdState()
}
