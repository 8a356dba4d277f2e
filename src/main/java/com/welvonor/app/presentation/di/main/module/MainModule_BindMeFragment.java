/*
 * Injects MeFragment through a per-instance subcomponent that adds MeFragmentModule on top of the
 * parent component's bindings.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.main.module.fragment.MeFragmentModule;
import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindMeFragment.MeFragmentSubcomponent.class)
public abstract class MainModule_BindMeFragment {
    private MainModule_BindMeFragment() {
    }

    /**
     * Class-keyed entry; a duplicate key for MeFragment in the same map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(MeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MeFragmentSubcomponent.Factory builder);

    /**
     * Bindings from MeFragmentModule are visible only inside this subcomponent, and FragmentScope
     * bindings there live once per injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = MeFragmentModule.class)
    public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeFragment> {
        }
    }
}
