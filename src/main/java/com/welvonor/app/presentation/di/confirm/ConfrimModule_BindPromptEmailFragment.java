/*
 * Provides the injector through which dagger.android fills PromptEmailFragment's dependencies,
 * using a fresh subcomponent for each injection.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptEmailFragment.PromptEmailFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptEmailFragment {
    private ConfrimModule_BindPromptEmailFragment() {
    }

    /**
     * Binds the factory into the class-keyed map. Injection looks it up by the fragment's exact
     * runtime class, so a subclass finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptEmailFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked FragmentScope are created once per subcomponent, and so once per injected
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptEmailFragmentSubcomponent extends AndroidInjector<PromptEmailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptEmailFragment> {
        }
    }
}
