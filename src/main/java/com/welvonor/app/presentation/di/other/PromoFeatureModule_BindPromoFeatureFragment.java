/*
 * Registers PromoFeatureFragment for class-keyed field injection through a fresh subcomponent per
 * instance.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.class)
public abstract class PromoFeatureModule_BindPromoFeatureFragment {
    private PromoFeatureModule_BindPromoFeatureFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PromoFeatureFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromoFeatureFragmentSubcomponent.Factory builder);

    /**
     * No modules: only parent bindings and the fragment, with FragmentScope objects held per
     * instance.
     */
    @FragmentScope
    @Subcomponent
    public interface PromoFeatureFragmentSubcomponent extends AndroidInjector<PromoFeatureFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromoFeatureFragment> {
        }
    }
}
