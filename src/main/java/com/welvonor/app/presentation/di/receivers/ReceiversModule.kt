/*
 * Contributes @ReceiverScope injectors for six types. dagger.android builds a fresh subcomponent
 * through the factory on each inject call, so a @ReceiverScope object lives only as long as that
 * one subcomponent: it is shared within a single injection, not across separate injections of the
 * same type.
 */
package com.welvonor.app.presentation.di.receivers

import com.welvonor.app.data.fcm.DeleteGcmReceiver
import com.welvonor.app.data.fcm.TrackPushReceiver
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice
import com.welvonor.app.data.util.HilyInstallRefererReceiver
import com.welvonor.app.data.util.ShareStateReceiver
import com.welvonor.app.presentation.di.scopes.ReceiverScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReceiversModule {

    /**
     * The method name has no effect on the binding; the return type TrackPushReceiver is what the
     * generated injector serves.
     */
    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun baiduTrackingReceiver(): TrackPushReceiver

    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun contributeShareStateReceiverInjector(): ShareStateReceiver

    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun contributeWearReplyGcmInjector(): NotificationMessageReplyIntentSrevice

    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun contributeWearReplyPictureGcmInjector(): NotificationBigPictureReplyIntentSrevice

    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun contributeDeleteGcmReceiverInjector(): DeleteGcmReceiver

    @ReceiverScope
    @ContributesAndroidInjector
    abstract fun contributeHilyInstallRefererReceiver(): HilyInstallRefererReceiver
}
