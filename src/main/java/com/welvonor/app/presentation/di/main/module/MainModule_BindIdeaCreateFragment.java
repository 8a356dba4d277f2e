/*
 * Registers a factory so each IdeasCreateFragment instance is injected through its own short-lived
 * subcomponent, keyed by the fragment's class.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets Dagger supply its Factory, which the binding below consumes.
 */
@Module(subcomponents = MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.class)
public abstract class MainModule_BindIdeaCreateFragment {
    /**
     * Private and empty: the module holds only abstract bindings, so nothing ever instantiates it.
     */
    private MainModule_BindIdeaCreateFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdeasCreateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeasCreateFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface IdeasCreateFragmentSubcomponent extends AndroidInjector<IdeasCreateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdeasCreateFragment> {
        }
    }
}
