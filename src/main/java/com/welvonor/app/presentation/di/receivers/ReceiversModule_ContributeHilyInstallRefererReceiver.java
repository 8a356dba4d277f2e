/*
 * Maps the install-referrer receiver keyed below to a factory that builds a ReceiverScope
 * subcomponent per instance to fill its fields.
 */
package com.welvonor.app.presentation.di.receivers;

import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.scopes.ReceiverScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets Dagger supply the Factory taken by the binding below.
 */
@Module(subcomponents = ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.class)
public abstract class ReceiversModule_ContributeHilyInstallRefererReceiver {
    private ReceiversModule_ContributeHilyInstallRefererReceiver() {
    }

    /**
     * Exact-class lookup: a subclass of this receiver gets no factory from this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(HilyInstallRefererReceiver.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HilyInstallRefererReceiverSubcomponent.Factory builder);

    @ReceiverScope
    @Subcomponent
    public interface HilyInstallRefererReceiverSubcomponent extends AndroidInjector<HilyInstallRefererReceiver> {
        /**
         * create binds the receiver into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HilyInstallRefererReceiver> {
        }
    }
}
