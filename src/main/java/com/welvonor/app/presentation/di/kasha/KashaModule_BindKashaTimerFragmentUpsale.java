/*
 * Adds injection for the nested KashaTimerFragment.Upsale type. A fragment-scoped subcomponent is
 * declared for it, and its factory is placed in the injector map keyed by that nested class,
 * separate from the KashaTimerFragment entry.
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

@Module(subcomponents = KashaModule_BindKashaTimerFragmentUpsale.UpsaleSubcomponent.class)
public abstract class KashaModule_BindKashaTimerFragmentUpsale {

    private KashaModule_BindKashaTimerFragmentUpsale() {
    }

    /**
     * No modules are installed here, so Upsale receives only what the parent graph binds, plus its
     * own instance.
     */
    @FragmentScope
    @Subcomponent
    public interface UpsaleSubcomponent extends AndroidInjector<KashaTimerFragment.Upsale> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaTimerFragment.Upsale> {
        }
    }

    /**
     * A distinct key, KashaTimerFragment.Upsale.class, keeps this entry from clashing with the one
     * keyed by KashaTimerFragment.class.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaTimerFragment.Upsale.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpsaleSubcomponent.Factory factory);
}
