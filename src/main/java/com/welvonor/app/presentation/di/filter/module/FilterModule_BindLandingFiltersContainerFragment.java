/*
 * Wires injection for FiltersContainerFragment, despite the Landing prefix in the holder's name. A
 * fragment-scoped subcomponent is declared for it, and its factory goes into the injector map
 * under FiltersContainerFragment.class.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.class)
public abstract class FilterModule_BindLandingFiltersContainerFragment {

    private FilterModule_BindLandingFiltersContainerFragment() {
    }

    /**
     * Scoped bindings requested here live as long as this subcomponent, which is one per injected
     * container fragment. There are no extra modules, so all other dependencies come from the
     * parent graph.
     */
    @FragmentScope
    @Subcomponent
    public interface FiltersContainerFragmentSubcomponent extends AndroidInjector<FiltersContainerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FiltersContainerFragment> {
        }
    }

    /**
     * The class key decides which fragment this factory serves. Reusing an existing key elsewhere
     * would make the map binding a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(FiltersContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FiltersContainerFragmentSubcomponent.Factory factory);
}
