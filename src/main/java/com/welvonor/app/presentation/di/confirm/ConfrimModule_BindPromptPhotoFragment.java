/*
 * Supplies dagger.android with the injector for PromptPhotoFragment, built as a subcomponent of
 * whichever component includes this module.
 */
package com.welvonor.app.presentation.di.confirm;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ConfrimModule_BindPromptPhotoFragment.PromptPhotoFragmentSubcomponent.class)
public abstract class ConfrimModule_BindPromptPhotoFragment {
    private ConfrimModule_BindPromptPhotoFragment() {
    }

    /**
     * Registers the factory under PromptPhotoFragment's class in the injector map. Repeating that
     * key elsewhere makes Dagger report a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(PromptPhotoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptPhotoFragmentSubcomponent.Factory builder);

    /**
     * Each fragment receives its own subcomponent, and with it its own set of scoped instances.
     */
    @FragmentScope
    @Subcomponent
    public interface PromptPhotoFragmentSubcomponent extends AndroidInjector<PromptPhotoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptPhotoFragment> {
        }
    }
}
