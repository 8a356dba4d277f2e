/*
 * Serves DynamicPromoFragment despite the module name: the @ClassKey below decides which class
 * this factory injects.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.class)
public abstract class PromoModule_BindePromoV2Fragment {
    /**
     * Dagger never needs an instance; all members are abstract or nested types.
     */
    private PromoModule_BindePromoV2Fragment() {
    }

    /**
     * Keyed by exact runtime class, so a subclass gets no factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(DynamicPromoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DynamicPromoFragmentSubcomponent.Factory builder);

    /**
     * Each injection builds a new one, so FragmentScope objects belong to a single fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface DynamicPromoFragmentSubcomponent extends AndroidInjector<DynamicPromoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DynamicPromoFragment> {
        }
    }
}
