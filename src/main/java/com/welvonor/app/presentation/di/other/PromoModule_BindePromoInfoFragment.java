/*
 * Lets PromoInfoFragment be injected by its own subcomponent, chosen through the fragment's class
 * in the injector map.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Only effective once included by a component; without that, injecting this fragment finds no
 * factory.
 */
@Module(subcomponents = PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.class)
public abstract class PromoModule_BindePromoInfoFragment {
    private PromoModule_BindePromoInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PromoInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoInfoFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope keeps scoped bindings per fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface PromoInfoFragmentSubcomponent extends AndroidInjector<PromoInfoFragment> {
        /**
         * create receives the fragment and binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromoInfoFragment> {
        }
    }
}
