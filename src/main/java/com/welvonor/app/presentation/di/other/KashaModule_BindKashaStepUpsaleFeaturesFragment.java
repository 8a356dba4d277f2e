/*
 * Registers KashaStepUpsaleFeaturesFragment in the class-keyed injector map so each instance is
 * injected by a new subcomponent.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaStepUpsaleFeaturesFragment {
    /**
     * Dagger never needs an instance; the module has only abstract bindings.
     */
    private KashaModule_BindKashaStepUpsaleFeaturesFragment() {
    }

    /**
     * A duplicate key for this fragment in the same map fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaStepUpsaleFeaturesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaStepUpsaleFeaturesFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope bindings inside live once per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaStepUpsaleFeaturesFragmentSubcomponent extends AndroidInjector<KashaStepUpsaleFeaturesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaStepUpsaleFeaturesFragment> {
        }
    }
}
