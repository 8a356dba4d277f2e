/*
 * Lists the screens for which an AdsController can prepare an interstitial ad.
 */
package com.welvonor.app.presentation.ui.utils.ads

enum class AdInterstitialScreen {
    FINDER_NATIVE,
    FINDER_STANDARD,
    STORY_VIEW_STANDART
}
