/*
 * Makes FilterStartScreenFragment injectable. A fragment-scoped subcomponent is declared for it,
 * and the binding method stores that subcomponent's factory in the injector map keyed by
 * FilterStartScreenFragment.class, so each injection creates a new subcomponent for that fragment
 * instance.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.class)
public abstract class FilterModule_BindFilterStartScreenFragment {

    private FilterModule_BindFilterStartScreenFragment() {
    }

    /**
     * With no modules of its own, the subcomponent draws every dependency from its parent graph.
     * FragmentScope bindings are then shared only within one fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface FilterStartScreenFragmentSubcomponent extends AndroidInjector<FilterStartScreenFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterStartScreenFragment> {
        }
    }

    /**
     * The map entry is what connects the fragment to this subcomponent. Without it, injecting this
     * fragment finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ClassKey(FilterStartScreenFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterStartScreenFragmentSubcomponent.Factory factory);
}
