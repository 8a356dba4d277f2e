/*
 * Gives FilterFragment its own fragment-scoped subcomponent and files that subcomponent's factory
 * in the injector map under FilterFragment.class, so the fragment is matched to it by class when
 * it asks to be injected.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilterModule_BindFilterFragment.FilterFragmentSubcomponent.class)
public abstract class FilterModule_BindFilterFragment {

    private FilterModule_BindFilterFragment() {
    }

    /**
     * The subcomponent lists no modules, so it offers what its parent graph holds plus the
     * FilterFragment instance given to its factory.
     */
    @FragmentScope
    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {
        }
    }

    /**
     * The lookup uses the instance's exact runtime class, so the key must name FilterFragment
     * itself.
     */
    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory factory);
}
