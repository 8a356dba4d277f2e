/*
 * Maps IdeasDetailFragment to a subcomponent factory so a dispatching injector can build one
 * injector per fragment instance.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.class)
public abstract class MainModule_BindIdeaDetailFragment {
    private MainModule_BindIdeaDetailFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdeasDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeasDetailFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so it sees only its parent's bindings plus the fragment passed to its
     * factory.
     */
    @FragmentScope
    @Subcomponent
    public interface IdeasDetailFragmentSubcomponent extends AndroidInjector<IdeasDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdeasDetailFragment> {
        }
    }
}
