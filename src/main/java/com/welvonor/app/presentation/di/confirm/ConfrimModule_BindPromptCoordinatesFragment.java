/*
 * Registers a dagger.android injector for PromptCoordinatesFragment, backed by a subcomponent
 * declared below; it only works once a component includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptCoordinatesFragment.PromptCoordinatesFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptCoordinatesFragment {
    private ConfrimModule_BindPromptCoordinatesFragment() {
    }

    /**
     * Puts the factory in the multibound map under PromptCoordinatesFragment's class. A second
     * binding with that key makes Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptCoordinatesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptCoordinatesFragmentSubcomponent.Factory builder);

    /**
     * Scoped objects are shared within one fragment's subcomponent and never between fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptCoordinatesFragmentSubcomponent extends AndroidInjector<PromptCoordinatesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptCoordinatesFragment> {
        }
    }
}
