/*
 * Lets dagger.android inject PromptBirthdayFragment through its own subcomponent, once a component
 * includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptBirthdayFragment.PromptBirthdayFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptBirthdayFragment {
    private ConfrimModule_BindPromptBirthdayFragment() {
    }

    /**
     * Adds the subcomponent factory to the class-keyed injector map. The dispatching injector
     * looks it up by the fragment's runtime class, and a duplicate key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptBirthdayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptBirthdayFragmentSubcomponent.Factory builder);

    /**
     * Fragment-scoped bindings live as long as one subcomponent, and each injected fragment gets a
     * new one.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptBirthdayFragmentSubcomponent extends AndroidInjector<PromptBirthdayFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptBirthdayFragment> {
        }
    }
}
