/*
 * Logs that the unblur promo button was shown, queuing the tracking call with the shared default
 * callback and not awaiting it.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

internal object WinbackPromoTooltipBindedAction : (TrackService) -> Unit {
    override fun invoke(trackService: TrackService) {
        trackService.trackEvent("show_promoButton_unblur").enqueue(Interactor.mDefaultCallback)
    }
}
