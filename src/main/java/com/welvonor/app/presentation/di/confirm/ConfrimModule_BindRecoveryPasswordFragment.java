/*
 * Makes FragmentRecoveryPassword injectable through dagger.android with a subcomponent of the
 * component that includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindRecoveryPasswordFragment.FragmentRecoveryPasswordSubcomponent.class)
public abstract class ConfrimModule_BindRecoveryPasswordFragment {
    private ConfrimModule_BindRecoveryPasswordFragment() {
    }

    /**
     * Keys the factory by FragmentRecoveryPassword's class in the multibound map. Injection fails
     * if no entry matches the runtime class, and duplicates fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(FragmentRecoveryPassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentRecoveryPasswordSubcomponent.Factory builder);

    /**
     * Scoped bindings live for one subcomponent, which each injected fragment creates anew.
     */
    @FragmentScope
    @Subcomponent
    public interface FragmentRecoveryPasswordSubcomponent extends AndroidInjector<FragmentRecoveryPassword> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FragmentRecoveryPassword> {
        }
    }
}
