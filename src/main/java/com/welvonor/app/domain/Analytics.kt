/*
 * Sends click events for one screen through TrackService, firing each call asynchronously with the
 * shared default callback.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

class Analytics(val screenName: String, val trackService: TrackService) {

    @JvmOverloads
    fun trackClick(trackLabel: String, problem: String? = null) {
        // The event name joins the prefix, screen and label, e.g. screen "support" with LABEL_BACK
        // gives "click_support_back".
        trackService.trackEvent("click_${screenName}_${trackLabel}", problem).enqueue(Interactor.mDefaultCallback)
    }

    companion object {
        const val LABEL_LIVE = "live"
        const val LABEL_GOT_IT = "got_it"
        const val LABEL_BACK = "back"
        const val LABEL_PROBLEM = "problem"
        const val LABEL_CATEGORY = "category"
    }
}
