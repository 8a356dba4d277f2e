/*
 * Registers a dagger.android injector for FeaturesFragment, available once a component includes
 * this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindFeaturesFragment.FeaturesFragmentSubcomponent.class)
public abstract class MainModule_BindFeaturesFragment {
    private MainModule_BindFeaturesFragment() {
    }

    /**
     * Binds the factory under FeaturesFragment's class in the multibound map. A second binding
     * with that key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(FeaturesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeaturesFragmentSubcomponent.Factory builder);

    /**
     * Every injection gets a new subcomponent, so FragmentScope objects are never shared between
     * fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface FeaturesFragmentSubcomponent extends AndroidInjector<FeaturesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeaturesFragment> {
        }
    }
}
