/*
 * Wires BoostFragment into dagger.android injection. The @Binds @IntoMap method adds this
 * subcomponent's Factory under BoostFragment.class, so injecting a BoostFragment looks up that
 * factory and builds a fresh subcomponent that sets the fragment's dependencies.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here makes it a child of the installing component, so it can reach that
 * component's bindings.
 */
@dagger.Module(subcomponents = BoostModule_BindNewBoostFragment.BoostFragmentSubcomponent.class)
public abstract class BoostModule_BindNewBoostFragment {

    /**
     * The private constructor prevents instances; this module exists only for its abstract
     * binding.
     */
    private BoostModule_BindNewBoostFragment() {
    }

    /**
     * Binds {@link BoostFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BoostFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoostFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings are created once per subcomponent, and one subcomponent is made per
     * injected BoostFragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BoostFragmentSubcomponent extends AndroidInjector<BoostFragment> {
        /**
         * Dagger implements this factory, and create takes the BoostFragment and returns its
         * injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BoostFragment> {
        }
    }
}
