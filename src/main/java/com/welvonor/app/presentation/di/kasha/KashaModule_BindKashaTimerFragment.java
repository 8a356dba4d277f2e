/*
 * Makes KashaTimerFragment injectable through its own fragment-scoped subcomponent, whose factory
 * sits in the class-keyed injector map so every timer fragment instance is matched by class and
 * injected by a new subcomponent.
 */
package com.welvonor.app.presentation.di.kasha;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaTimerFragment.KashaTimerFragmentSubcomponent.class)
public abstract class KashaModule_BindKashaTimerFragment {

    private KashaModule_BindKashaTimerFragment() {
    }

    /**
     * With no modules listed, this subcomponent serves only parent-graph bindings and the fragment
     * instance itself.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaTimerFragmentSubcomponent extends AndroidInjector<KashaTimerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaTimerFragment> {
        }
    }

    /**
     * Lookup is by exact runtime class, so KashaTimerFragment.Upsale is not served by this entry
     * and needs its own.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaTimerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaTimerFragmentSubcomponent.Factory factory);
}
