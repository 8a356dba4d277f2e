/*
 * Lets dagger.android inject BlacklistFragment through a subcomponent of the component that
 * includes this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindBlackListFragment.BlacklistFragmentSubcomponent.class)
public abstract class MainModule_BindBlackListFragment {
    private MainModule_BindBlackListFragment() {
    }

    /**
     * The factory joins the injector map under BlacklistFragment's class. Lookup is by exact
     * runtime class, and duplicate keys are build errors.
     */
    @Binds
    @IntoMap
    @ClassKey(BlacklistFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlacklistFragmentSubcomponent.Factory builder);

    /**
     * Each injection creates a new subcomponent, so FragmentScope objects belong to a single
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BlacklistFragmentSubcomponent extends AndroidInjector<BlacklistFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BlacklistFragment> {
        }
    }
}
