/*
 * Adds InteractiveBoostFragment to the class-keyed injector map used by dagger.android. When the
 * fragment requests injection, the map entry yields this subcomponent's Factory, which builds a
 * new subcomponent for that instance and injects it.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute registers InteractiveBoostFragmentSubcomponent as a child of the
 * component that installs this module, giving it the parent's bindings.
 */
@dagger.Module(subcomponents = BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.class)
public abstract class BoostModule_BindInteractiveBoostFragment {

    /**
     * The private constructor prevents instances, since the module only carries abstract binding
     * declarations.
     */
    private BoostModule_BindInteractiveBoostFragment() {
    }

    /**
     * Binds {@link InteractiveBoostFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(InteractiveBoostFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InteractiveBoostFragmentSubcomponent.Factory builder);

    /**
     * Objects bound with FragmentScope live as long as one subcomponent, and a new subcomponent is
     * made for each injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface InteractiveBoostFragmentSubcomponent extends AndroidInjector<InteractiveBoostFragment> {
        /**
         * Dagger implements this factory interface, and calling create with the fragment yields
         * the injector for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InteractiveBoostFragment> {
        }
    }
}
