/*
 * Maps KashaTrialUpgradeFragment to a subcomponent factory; the @ClassKey, not the module name,
 * picks the class served.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent named here provides the Factory bound below; the module matters only once a
 * component includes it.
 */
@Module(subcomponents = KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaUpgradeFragment {
    private KashaModule_BindKashaUpgradeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(KashaTrialUpgradeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaTrialUpgradeFragmentSubcomponent.Factory builder);

    /**
     * One subcomponent per injection, so FragmentScope objects are never shared across fragment
     * instances.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaTrialUpgradeFragmentSubcomponent extends AndroidInjector<KashaTrialUpgradeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaTrialUpgradeFragment> {
        }
    }
}
