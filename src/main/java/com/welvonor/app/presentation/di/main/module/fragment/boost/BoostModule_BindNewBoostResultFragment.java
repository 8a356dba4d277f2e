/*
 * Registers BoostResultFragment for dagger.android injection. The @Binds @IntoMap method puts this
 * subcomponent's Factory into the class-keyed map, and the dispatching injector uses that factory
 * to create a new subcomponent for each BoostResultFragment and inject its members.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent on the module makes Dagger attach it beneath the component that
 * includes this module, sharing that component's bindings.
 */
@dagger.Module(subcomponents = BoostModule_BindNewBoostResultFragment.BoostResultFragmentSubcomponent.class)
public abstract class BoostModule_BindNewBoostResultFragment {

    /**
     * The private constructor keeps the module from being instantiated, since Dagger only reads
     * its abstract method.
     */
    private BoostModule_BindNewBoostResultFragment() {
    }

    /**
     * Binds {@link BoostResultFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BoostResultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoostResultFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope ties scoped instances to one subcomponent, meaning one set per injected
     * BoostResultFragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BoostResultFragmentSubcomponent extends AndroidInjector<BoostResultFragment> {
        /**
         * Dagger provides the implementation, and create(fragment) builds the subcomponent tied to
         * that BoostResultFragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BoostResultFragment> {
        }
    }
}
