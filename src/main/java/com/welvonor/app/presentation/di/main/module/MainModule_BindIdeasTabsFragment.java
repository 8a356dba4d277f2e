/*
 * Supplies the injector factory for IdeasTabsFragment, keyed by its class so injection creates a
 * new subcomponent for each instance.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Takes effect only if a component includes this module; otherwise injecting the fragment finds no
 * factory.
 */
@Module(subcomponents = MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.class)
public abstract class MainModule_BindIdeasTabsFragment {
    private MainModule_BindIdeasTabsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdeasTabsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeasTabsFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface IdeasTabsFragmentSubcomponent extends AndroidInjector<IdeasTabsFragment> {
        /**
         * The factory's create takes the fragment instance and binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdeasTabsFragment> {
        }
    }
}
