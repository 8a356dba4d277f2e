/*
 * Makes InteractiveMixBoostFragment injectable through dagger.android. The @Binds method puts this
 * subcomponent's Factory into the map under InteractiveMixBoostFragment.class, and the dispatching
 * injector uses that entry to create a per-fragment subcomponent that performs the member
 * injection.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here installs it as a child of the component that includes this module,
 * so it inherits that component's bindings.
 */
@dagger.Module(subcomponents = BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.class)
public abstract class BoostModule_BindInteractiveMixBoostFragment {

    private BoostModule_BindInteractiveMixBoostFragment() {
    }

    /**
     * Binds {@link InteractiveMixBoostFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(InteractiveMixBoostFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteractiveMixBoostFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope limits scoped objects to this subcomponent, so each injected
     * InteractiveMixBoostFragment shares them only within its own subcomponent.
     */
    @FragmentScope
    @Subcomponent
    public interface InteractiveMixBoostFragmentSubcomponent extends AndroidInjector<InteractiveMixBoostFragment> {
        /**
         * Dagger generates this factory, and its create method receives the fragment being
         * injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InteractiveMixBoostFragment> {
        }
    }
}
