/*
 * Tracks the close of the last-likes block under a fixed event name, enqueued with the
 * interactor's shared default callback.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

internal object TrackCloseAction : Function1<TrackService, Unit> {
    override fun invoke(it: TrackService) {
        it.trackEvent("click_notificationEvents_lastLikes_close")
            .enqueue(Interactor.mDefaultCallback)
    }
}
