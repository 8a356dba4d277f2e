/*
 * Serves KashaDoubleHorizontalFinalFragment, not a type matching the module name: the @ClassKey
 * decides which class this factory injects.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent listed here must be the one whose Factory the binding below takes.
 */
@Module(subcomponents = KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaSafetyResultFragment {
    /**
     * Never instantiated; only abstract bindings and nested types.
     */
    private KashaModule_BindKashaSafetyResultFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(KashaDoubleHorizontalFinalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaDoubleHorizontalFinalFragmentSubcomponent.Factory builder);

    /**
     * Each injection creates one of these with FragmentScope, so scoped objects are per fragment
     * instance.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaDoubleHorizontalFinalFragmentSubcomponent extends AndroidInjector<KashaDoubleHorizontalFinalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaDoubleHorizontalFinalFragment> {
        }
    }
}
