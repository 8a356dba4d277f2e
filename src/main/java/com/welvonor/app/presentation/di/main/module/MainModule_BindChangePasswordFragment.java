/*
 * Gives ChangePasswordFragment a dagger.android injector. A component that includes this module
 * gains the subcomponent and the map entry.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class MainModule_BindChangePasswordFragment {
    private MainModule_BindChangePasswordFragment() {
    }

    /**
     * Keys the factory by ChangePasswordFragment's class. The dispatching injector selects it by
     * runtime class, and two bindings under one key make the build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

    /**
     * Objects scoped here are shared within one fragment's subcomponent only.
     */
    @FragmentScope
    @Subcomponent
    public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {
        }
    }
}
