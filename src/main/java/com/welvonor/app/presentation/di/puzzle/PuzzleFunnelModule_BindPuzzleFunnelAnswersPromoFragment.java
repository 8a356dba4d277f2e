/*
 * Registers PuzzleFunnelPromoFragment for class-keyed injection, building one subcomponent per
 * fragment instance; the @ClassKey, not the module name, sets the served class.
 */
package com.welvonor.app.presentation.di.puzzle;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here lets the binding below take its Factory.
 */
@Module(subcomponents = PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.class)
public abstract class PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment {
    private PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PuzzleFunnelPromoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PuzzleFunnelPromoFragmentSubcomponent.Factory builder);

    /**
     * No modules: only parent bindings and the fragment are reachable, and FragmentScope objects
     * live per instance.
     */
    @FragmentScope
    @Subcomponent
    public interface PuzzleFunnelPromoFragmentSubcomponent extends AndroidInjector<PuzzleFunnelPromoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PuzzleFunnelPromoFragment> {
        }
    }
}
