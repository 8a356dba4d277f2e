/*
 * Makes DeveloperOptions injectable through dagger.android with its own subcomponent, once a
 * component includes this module.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.settings.DeveloperOptions;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindDeveloperOptions.DeveloperOptionsSubcomponent.class)
public abstract class MainModule_BindDeveloperOptions {
    private MainModule_BindDeveloperOptions() {
    }

    /**
     * Adds the factory to the multibound injector map under DeveloperOptions' class. A repeated
     * key is rejected at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperOptions.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeveloperOptionsSubcomponent.Factory builder);

    /**
     * A new subcomponent per injection keeps scoped instances separate for each fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface DeveloperOptionsSubcomponent extends AndroidInjector<DeveloperOptions> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeveloperOptions> {
        }
    }
}
