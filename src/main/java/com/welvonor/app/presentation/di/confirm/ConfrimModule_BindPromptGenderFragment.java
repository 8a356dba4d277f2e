/*
 * Connects PromptGenderFragment to dagger.android. Its factory is added to the parent component's
 * injector map whenever a component includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptGenderFragment.PromptGenderFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptGenderFragment {
    private ConfrimModule_BindPromptGenderFragment() {
    }

    /**
     * The map key is PromptGenderFragment's class. The dispatching injector selects this factory
     * from it, and a duplicate key fails at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptGenderFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptGenderFragmentSubcomponent.Factory builder);

    /**
     * A new subcomponent serves each injected fragment, so FragmentScope objects are not shared
     * across instances.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptGenderFragmentSubcomponent extends AndroidInjector<PromptGenderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptGenderFragment> {
        }
    }
}
