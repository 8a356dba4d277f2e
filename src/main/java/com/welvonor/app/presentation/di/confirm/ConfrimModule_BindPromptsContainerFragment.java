/*
 * Registers how dagger.android injects PromptsContainerFragment: a subcomponent created per
 * injection and reachable from the component that includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptsContainerFragment.PromptsContainerFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptsContainerFragment {
    private ConfrimModule_BindPromptsContainerFragment() {
    }

    /**
     * Enters the factory into the injector map keyed by PromptsContainerFragment's class. The
     * dispatching injector finds it there, and duplicate keys are rejected by Dagger.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptsContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptsContainerFragmentSubcomponent.Factory builder);

    /**
     * Objects scoped here are kept per fragment subcomponent, never across two fragment instances.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptsContainerFragmentSubcomponent extends AndroidInjector<PromptsContainerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptsContainerFragment> {
        }
    }
}
