/*
 * Lets each KashaStepInfoFragment be injected by its own subcomponent, found through the
 * fragment's class in the injector map.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Has effect only once included by a component; otherwise no factory exists for this fragment.
 */
@Module(subcomponents = KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaStepInfoFragment {
    private KashaModule_BindKashaStepInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(KashaStepInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaStepInfoFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope keeps scoped bindings per fragment instance.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaStepInfoFragmentSubcomponent extends AndroidInjector<KashaStepInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaStepInfoFragment> {
        }
    }
}
