/*
 * Wires IdeasFragment into class-keyed injection: the fragment's class selects this factory, which
 * builds a subcomponent to fill its fields.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.class)
public abstract class MainModule_BindIdeaFragment {
    private MainModule_BindIdeaFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(IdeasFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeasFragmentSubcomponent.Factory builder);

    /**
     * Scoped with FragmentScope, so scoped bindings are shared within one fragment's injection but
     * not across fragments.
     */
    @FragmentScope
    @Subcomponent
    public interface IdeasFragmentSubcomponent extends AndroidInjector<IdeasFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdeasFragment> {
        }
    }
}
