/*
 * Adds RouletteProgressiveFragment to the Class-keyed map of injector factories. The backing
 * subcomponent has no modules of its own, so it resolves every dependency from its parent
 * component.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.class)
public abstract class MainModule_BindRouletteProgressiveFragment {
    private MainModule_BindRouletteProgressiveFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouletteProgressiveFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RouletteProgressiveFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings are held by one subcomponent instance, and dagger-android creates a
     * new subcomponent for each inject call. Scoped objects therefore last for one injection of
     * one fragment and are not shared across fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface RouletteProgressiveFragmentSubcomponent extends AndroidInjector<RouletteProgressiveFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouletteProgressiveFragment> {
        }
    }
}
