package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.class)
public abstract class ReceiversModule_ContributeWearReplyPictureGcmInjector {
    private ReceiversModule_ContributeWearReplyPictureGcmInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationBigPictureReplyIntentSrevice.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationBigPictureReplyIntentSreviceSubcomponent.Factory builder);

    @ReceiverScope
    @Subcomponent
    public interface NotificationBigPictureReplyIntentSreviceSubcomponent extends AndroidInjector<NotificationBigPictureReplyIntentSrevice> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationBigPictureReplyIntentSrevice> {
        }
    }
}
