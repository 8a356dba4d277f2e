/*
 * Registers the fragment keyed below for class-keyed injection, so each instance gets its own
 * subcomponent.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaTaimiFragment {
    private KashaModule_BindKashaTaimiFragment() {
    }

    /**
     * Lookup is by exact runtime class; a subclass would need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaTaimiFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaTaimiFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so only parent bindings and the fragment itself are reachable, with
     * FragmentScope bindings held per instance.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaTaimiFragmentSubcomponent extends AndroidInjector<KashaTaimiFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaTaimiFragment> {
        }
    }
}
