/*
 * Declares the Dagger subcomponent that injects SettingsFragment and installs
 * SettingsFragmentModule in it. Its factory is registered under SettingsFragment.class so it can
 * be found when the fragment is injected.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class MainModule_BindSettingsFragment {
    private MainModule_BindSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    /**
     * Bindings from SettingsFragmentModule are visible only inside this subcomponent, alongside
     * everything the parent provides; the subcomponents of the other fragments cannot see them.
     */
    @FragmentScope
    @Subcomponent(modules = SettingsFragmentModule.class)
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {
        }
    }
}
