/*
 * Registers FinderVerticalFragmentHolder in the Class-keyed injector map, with a subcomponent that
 * injects it using only the bindings of its parent component.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.finder.FinderVerticalFragmentHolder;
import com.welvonor.app.presentation.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindVerticalFinderFragment.FinderVerticalFragmentHolderSubcomponent.class)
public abstract class MainModule_BindVerticalFinderFragment {
    private MainModule_BindVerticalFinderFragment() {
    }

    /**
     * The lookup matches the exact runtime class, so a subclass of FinderVerticalFragmentHolder
     * would need its own map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FinderVerticalFragmentHolder.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinderVerticalFragmentHolderSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface FinderVerticalFragmentHolderSubcomponent extends AndroidInjector<FinderVerticalFragmentHolder> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FinderVerticalFragmentHolder> {
        }
    }
}
