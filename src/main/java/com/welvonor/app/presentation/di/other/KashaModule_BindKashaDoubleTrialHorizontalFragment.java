/*
 * Registers KashaDoubleTrialHorizontalFragment with the class-keyed injector map so each instance
 * is injected by its own subcomponent.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets Dagger supply its Factory to the binding below; it works only
 * once a component includes this module.
 */
@Module(subcomponents = KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaDoubleTrialHorizontalFragment {
    private KashaModule_BindKashaDoubleTrialHorizontalFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(KashaDoubleTrialHorizontalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaDoubleTrialHorizontalFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so only parent bindings are reachable, and FragmentScope bindings exist
     * once per injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaDoubleTrialHorizontalFragmentSubcomponent extends AndroidInjector<KashaDoubleTrialHorizontalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaDoubleTrialHorizontalFragment> {
        }
    }
}
