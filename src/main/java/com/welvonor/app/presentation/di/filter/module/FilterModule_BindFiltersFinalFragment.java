/*
 * Declares the fragment-scoped subcomponent that injects FiltersFinalFragment and adds its factory
 * to the class-keyed injector map, so the dispatching injector can create one subcomponent per
 * fragment instance.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.class)
public abstract class FilterModule_BindFiltersFinalFragment {

    private FilterModule_BindFiltersFinalFragment() {
    }

    /**
     * No modules are listed here. Bindings come from the enclosing graph, plus the fragment
     * instance itself, which the factory's create call receives.
     */
    @FragmentScope
    @Subcomponent
    public interface FiltersFinalFragmentSubcomponent extends AndroidInjector<FiltersFinalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FiltersFinalFragment> {
        }
    }

    /**
     * Keyed by FiltersFinalFragment.class; lookup is by exact class, so another fragment type will
     * not reach this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(FiltersFinalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FiltersFinalFragmentSubcomponent.Factory factory);
}
