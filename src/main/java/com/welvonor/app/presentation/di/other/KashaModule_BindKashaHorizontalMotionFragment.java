/*
 * Maps KashaHorizontalMotionFragment to a subcomponent factory so its fields are filled by a new
 * subcomponent per instance.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaHorizontalMotionFragment {
    private KashaModule_BindKashaHorizontalMotionFragment() {
    }

    /**
     * Lookup matches the exact runtime class; a subclass of the fragment gets no factory from this
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaHorizontalMotionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaHorizontalMotionFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface KashaHorizontalMotionFragmentSubcomponent extends AndroidInjector<KashaHorizontalMotionFragment> {
        /**
         * create receives the fragment and binds it, so bindings inside the subcomponent can
         * request the fragment itself.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaHorizontalMotionFragment> {
        }
    }
}
