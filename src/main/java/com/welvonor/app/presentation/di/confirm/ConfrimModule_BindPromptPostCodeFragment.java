/*
 * Gives PromptPostCodeFragment a dagger.android injector backed by a subcomponent that becomes
 * available once a component includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptPostCodeFragment.PromptPostCodeFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptPostCodeFragment {
    private ConfrimModule_BindPromptPostCodeFragment() {
    }

    /**
     * Stores the factory in the class-keyed multibinding. Lookup uses the fragment's runtime
     * class, and a second binding for that class fails compilation.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptPostCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptPostCodeFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings are held by one subcomponent instance, made per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptPostCodeFragmentSubcomponent extends AndroidInjector<PromptPostCodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptPostCodeFragment> {
        }
    }
}
