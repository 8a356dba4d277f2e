/*
 * Declares how dagger.android injects FullScreenFinderFragment, through a subcomponent installed
 * by whatever component includes this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindFSFinderFragment.FullScreenFinderFragmentSubcomponent.class)
public abstract class MainModule_BindFSFinderFragment {
    private MainModule_BindFSFinderFragment() {
    }

    /**
     * Enters the factory in the injector map keyed by FullScreenFinderFragment's class. Lookup
     * uses the runtime class, and duplicate keys stop the build.
     */
    @Binds
    @IntoMap
    @ClassKey(FullScreenFinderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenFinderFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings live for one subcomponent, and so for a single fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface FullScreenFinderFragmentSubcomponent extends AndroidInjector<FullScreenFinderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullScreenFinderFragment> {
        }
    }
}
