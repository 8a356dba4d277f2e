/*
 * Lets dagger.android inject PromptNameFragment. A component including this module gains the
 * subcomponent and its factory entry.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptNameFragment.PromptNameFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptNameFragment {
    private ConfrimModule_BindPromptNameFragment() {
    }

    /**
     * Adds the factory to the map that the dispatching injector searches by runtime class. Two
     * bindings for one class key break the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptNameFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptNameFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings inside this subcomponent last for one fragment's injection graph.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptNameFragmentSubcomponent extends AndroidInjector<PromptNameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptNameFragment> {
        }
    }
}
