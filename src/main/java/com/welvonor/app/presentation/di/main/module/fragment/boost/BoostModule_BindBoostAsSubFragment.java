/*
 * Registers BoostAsSubFragment with dagger.android. The abstract @Binds method puts this
 * subcomponent's Factory into a map keyed by the fragment class, and the dispatching injector
 * looks up that entry to build a fresh subcomponent and inject the fragment.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it can use that parent's bindings.
 */
@dagger.Module(subcomponents = BoostModule_BindBoostAsSubFragment.BoostAsSubFragmentSubcomponent.class)
public abstract class BoostModule_BindBoostAsSubFragment {

    /**
     * The private constructor and the abstract class mean this module cannot be instantiated and
     * only contributes bindings.
     */
    private BoostModule_BindBoostAsSubFragment() {
    }

    /**
     * Binds {@link BoostAsSubFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BoostAsSubFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoostAsSubFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope keeps one instance of each scoped binding per created subcomponent, that is,
     * per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BoostAsSubFragmentSubcomponent extends AndroidInjector<BoostAsSubFragment> {
        /**
         * Dagger implements this factory, and create(fragment) builds a subcomponent tied to that
         * fragment instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BoostAsSubFragment> {
        }
    }
}
