/*
 * Registers KashaStepUpsaleBubblesFragment for class-keyed injection; the module name is spelled
 * differently, but only the @ClassKey type matters.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaStepUpsaleBubbelsFragment {
    private KashaModule_BindKashaStepUpsaleBubbelsFragment() {
    }

    /**
     * The value is a factory, so every injection call creates a fresh subcomponent and injector.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaStepUpsaleBubblesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaStepUpsaleBubblesFragmentSubcomponent.Factory builder);

    /**
     * Scoped with FragmentScope and given no modules, so it sees parent bindings plus the
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaStepUpsaleBubblesFragmentSubcomponent extends AndroidInjector<KashaStepUpsaleBubblesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaStepUpsaleBubblesFragment> {
        }
    }
}
