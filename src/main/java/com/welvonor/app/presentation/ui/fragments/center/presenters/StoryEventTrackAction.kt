/*
 * Logs a click on the story-reactions entry, queuing the tracking call with the shared default
 * callback so its result is not awaited.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

internal object StoryEventTrackAction : (TrackService) -> Unit {
    override fun invoke(trackService: TrackService) {
        trackService.trackEvent("click_notificationEvents_StoryReactions")
            .enqueue(Interactor.mDefaultCallback)
    }
}
