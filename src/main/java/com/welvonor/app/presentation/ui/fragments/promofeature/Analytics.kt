/*
 * Sends promo-screen events through TrackService, pairing a fixed action name with the feature
 * name given at construction. Each request is enqueued with the shared default callback and is not
 * awaited.
 */
package com.welvonor.app.presentation.ui.fragments.promofeature

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

internal class Analytics(private val trackService: TrackService, private val featureName: String) {
    companion object {
        const val PAGE_VIEW = "pageview_newFeaturePromo"
    }

    fun trackPageView() {
        trackWithData(PAGE_VIEW, featureName)
    }

    fun trackClose() {
        trackWithData("click_newFeaturePromo_close", featureName)
    }

    fun trackContinue() {
        trackWithData("click_newFeaturePromo_continue", featureName)
    }

    fun trackBack() {
        trackWithData("click_newFeaturePromo_back", featureName)
    }

    /**
     * In every public method, data is the featureName.
     */
    private fun trackWithData(action: String, data: String) {
        trackService.trackEvent(action, data).enqueue(Interactor.mDefaultCallback)
    }
}
