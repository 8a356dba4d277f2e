/*
 * Wires RouletteFragment into dagger-android injection. The parent component learns of the
 * subcomponent through the module annotation, and the @Binds method exposes that subcomponent's
 * factory under RouletteFragment.class.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.class)
public abstract class MainModule_BindRouletteFragment {
    private MainModule_BindRouletteFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(RouletteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RouletteFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface RouletteFragmentSubcomponent extends AndroidInjector<RouletteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RouletteFragment> {
        }
    }
}
