/*
 * Lets each DeleteGcmReceiver instance be injected by its own ReceiverScope subcomponent, found by
 * the receiver's class.
 */
package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.class)
public abstract class ReceiversModule_ContributeDeleteGcmReceiverInjector {
    private ReceiversModule_ContributeDeleteGcmReceiverInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeleteGcmReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteGcmReceiverSubcomponent.Factory builder);

    /**
     * ReceiverScope bindings live once per subcomponent, so each receiver instance gets its own.
     */
    @ReceiverScope
    @Subcomponent
    public interface DeleteGcmReceiverSubcomponent extends AndroidInjector<DeleteGcmReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteGcmReceiver> {
        }
    }
}
