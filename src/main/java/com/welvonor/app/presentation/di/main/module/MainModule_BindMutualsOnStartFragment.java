/*
 * Registers MutualsOnStartFragment for class-keyed injection, building one subcomponent for each
 * fragment instance.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent listed here is what provides the Factory consumed below.
 */
@Module(subcomponents = MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent.class)
public abstract class MainModule_BindMutualsOnStartFragment {
    private MainModule_BindMutualsOnStartFragment() {
    }

    /**
     * The map value is a factory, not an injector, so a new injector is made on each injection
     * call.
     */
    @Binds
    @IntoMap
    @ClassKey(MutualsOnStartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MutualsOnStartFragmentSubcomponent.Factory builder);

    /**
     * No extra modules: only parent bindings and the fragment are reachable.
     */
    @FragmentScope
    @Subcomponent
    public interface MutualsOnStartFragmentSubcomponent extends AndroidInjector<MutualsOnStartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MutualsOnStartFragment> {
        }
    }
}
