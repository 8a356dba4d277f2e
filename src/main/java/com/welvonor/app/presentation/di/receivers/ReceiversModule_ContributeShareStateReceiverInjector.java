/*
 * Registers ShareStateReceiver for class-keyed injection, creating one ReceiverScope subcomponent
 * per receiver instance.
 */
package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Has effect only once a component includes it.
 */
@Module(subcomponents = ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.class)
public abstract class ReceiversModule_ContributeShareStateReceiverInjector {
    private ReceiversModule_ContributeShareStateReceiverInjector() {
    }

    /**
     * The value is a factory, so each injection call builds a fresh subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(ShareStateReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShareStateReceiverSubcomponent.Factory builder);

    /**
     * No modules: only parent bindings and the receiver are reachable.
     */
    @ReceiverScope
    @Subcomponent
    public interface ShareStateReceiverSubcomponent extends AndroidInjector<ShareStateReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShareStateReceiver> {
        }
    }
}
