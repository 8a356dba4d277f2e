/*
 * Connects BoostPromoFragment to dagger.android injection. The @Binds @IntoMap entry maps
 * BoostPromoFragment.class to this subcomponent's Factory, and at injection time that factory
 * creates a subcomponent that fills the fragment's injected members.
 */
package com.welvonor.app.presentation.di.main.module.fragment.boost;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent on the module lets Dagger attach it under the parent component that
 * includes this module.
 */
@dagger.Module(subcomponents = BoostModule_BindBoostPromoFragment.BoostPromoFragmentSubcomponent.class)
public abstract class BoostModule_BindBoostPromoFragment {

    /**
     * The private constructor prevents instantiation, because Dagger only reads the abstract
     * bindings of this module.
     */
    private BoostModule_BindBoostPromoFragment() {
    }

    /**
     * Binds {@link BoostPromoFragment} to the
     * {@link AndroidInjector.Factory} of its subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(BoostPromoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoostPromoFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked FragmentScope are held once per subcomponent, so each injected
     * BoostPromoFragment gets its own set.
     */
    @FragmentScope
    @Subcomponent
    public interface BoostPromoFragmentSubcomponent extends AndroidInjector<BoostPromoFragment> {

        /**
         * Dagger supplies the implementation, and its create method takes the fragment and returns
         * the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BoostPromoFragment> {
        }

    }

}
