/*
 * Lets each PuzzleFunnelFragment be field-injected by a new subcomponent found through the
 * fragment's class.
 */
package com.welvonor.app.presentation.di.puzzle;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.class)
public abstract class PuzzleFunnelModule_BindPuzzleFunnelFragment {
    private PuzzleFunnelModule_BindPuzzleFunnelFragment() {
    }

    /**
     * A duplicate key for this fragment in the same map fails the Dagger build; lookup is by exact
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(PuzzleFunnelFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PuzzleFunnelFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope ties scoped objects to one fragment's subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface PuzzleFunnelFragmentSubcomponent extends AndroidInjector<PuzzleFunnelFragment> {
        /**
         * create takes the fragment and binds it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PuzzleFunnelFragment> {
        }
    }
}
