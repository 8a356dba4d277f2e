/*
 * Gives KashaFlowInfoFragment a fragment-scoped subcomponent and registers its factory in the
 * injector map under KashaFlowInfoFragment.class, so each fragment instance is injected by a newly
 * created subcomponent.
 */
package com.welvonor.app.presentation.di.kasha;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaFlowInfoFragment.KashaFlowInfoFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaFlowInfoFragment {

    private KashaModule_BindKashaFlowInfoFragment() {
    }

    /**
     * There are no modules of its own, so dependencies resolve from the enclosing graph plus the
     * fragment instance passed to the factory.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaFlowInfoFragmentSubcomponent extends AndroidInjector<KashaFlowInfoFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaFlowInfoFragment> {
        }
    }

    /**
     * Binds only retypes the factory for the map's wildcard value type. The class key is what
     * selects it at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaFlowInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaFlowInfoFragmentSubcomponent.Factory factory);
}
