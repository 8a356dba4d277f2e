/*
 * Logs a click on the unblur promo button as a queued tracking call whose result goes to the
 * shared default callback.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

internal object WinBackPromoClickAction : (TrackService) -> Unit {
    override fun invoke(trackService: TrackService) {
        trackService.trackEvent("click_promoButton_unblur").enqueue(Interactor.mDefaultCallback)
    }

}
