/*
 * Registers NotificationMessageReplyIntentSrevice in the class-keyed injector map, with a
 * ReceiverScope subcomponent built per instance.
 */
package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.class)
public abstract class ReceiversModule_ContributeWearReplyGcmInjector {
    private ReceiversModule_ContributeWearReplyGcmInjector() {
    }

    /**
     * Lookup is by exact runtime class, so the type named here must match the injected object's
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationMessageReplyIntentSrevice.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationMessageReplyIntentSreviceSubcomponent.Factory builder);

    /**
     * ReceiverScope bindings live once per subcomponent; no modules are listed, so it sees parent
     * bindings plus the injected object.
     */
    @ReceiverScope
    @Subcomponent
    public interface NotificationMessageReplyIntentSreviceSubcomponent extends AndroidInjector<NotificationMessageReplyIntentSrevice> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationMessageReplyIntentSrevice> {
        }
    }
}
