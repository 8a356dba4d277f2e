/*
 * Maps KashaStepUpsaleDoubleTrialFragment to a factory that builds one subcomponent per instance
 * to inject its fields.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here is what lets the binding below take its Factory; the module counts
 * only once a component includes it.
 */
@Module(subcomponents = KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaStepUpsaleDoubleTrialFragment {
    private KashaModule_BindKashaStepUpsaleDoubleTrialFragment() {
    }

    /**
     * Keyed by exact class; a subclass needs its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaStepUpsaleDoubleTrialFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface KashaStepUpsaleDoubleTrialFragmentSubcomponent extends AndroidInjector<KashaStepUpsaleDoubleTrialFragment> {
        /**
         * create takes the fragment and binds it into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaStepUpsaleDoubleTrialFragment> {
        }
    }
}
