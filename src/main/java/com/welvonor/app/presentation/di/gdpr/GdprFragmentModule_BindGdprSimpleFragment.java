/*
 * Hooks GdprSimpleFragment into class-keyed injection. A fragment-scoped subcomponent is declared
 * for it, and its factory is stored under GdprSimpleFragment.class so the dispatching injector can
 * build one subcomponent per fragment instance.
 */
package com.welvonor.app.presentation.di.gdpr;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.class)
public abstract class GdprFragmentModule_BindGdprSimpleFragment {

    private GdprFragmentModule_BindGdprSimpleFragment() {
    }

    /**
     * No own modules. Dependencies come from the parent graph, and FragmentScope bindings last for
     * a single fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface GdprSimpleFragmentSubcomponent extends AndroidInjector<GdprSimpleFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GdprSimpleFragment> {
        }
    }

    /**
     * Without this entry, injecting GdprSimpleFragment finds no factory for its class in the map.
     */
    @Binds
    @IntoMap
    @ClassKey(GdprSimpleFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprSimpleFragmentSubcomponent.Factory factory);
}
