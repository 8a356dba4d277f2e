/*
 * Contributes an injector for VerificationFragment. The parent component installs the declared
 * subcomponent and fills the map entry for VerificationFragment.class with its factory.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.class)
public abstract class MainModule_BindVerificationFragment {
    private MainModule_BindVerificationFragment() {
    }

    /**
     * Without this entry, dispatching injection for VerificationFragment finds no factory and
     * throws IllegalArgumentException at runtime instead of failing the build.
     */
    @Binds
    @IntoMap
    @ClassKey(VerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerificationFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerificationFragment> {
        }
    }
}
