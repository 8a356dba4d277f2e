/*
 * Registers how FiltersActivity gets injected: the binding method enters this subcomponent's
 * factory into the class-keyed map of injector factories, so a dispatching injector can build a
 * fresh subcomponent for each FiltersActivity instance and inject it. That subcomponent also
 * carries FilterModule's bindings.
 */
package com.welvonor.app.presentation.di.filter.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.class)
public abstract class FilterBindModule_ContributeFiltersActivity {


    /**
     * The private constructor stops the holder from being instantiated. Only its annotations and
     * its abstract binding are read.
     */
    private FilterBindModule_ContributeFiltersActivity() {
    }

    /**
     * ActivityScope ties scoped bindings from FilterModule to one subcomponent, and so to one
     * activity instance. A recreated activity gets a new subcomponent and new scoped objects.
     */
    @ActivityScope
    @Subcomponent(modules = {
            FilterModule.class
    })
    public interface FiltersActivitySubcomponent extends AndroidInjector<FiltersActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FiltersActivity> {
        }
    }

    /**
     * Binds only aliases the subcomponent factory to the map's value type. A second entry under
     * the same class key would stop the graph from building.
     */
    @Binds
    @IntoMap
    @ClassKey(FiltersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FiltersActivitySubcomponent.Factory factory);
}
