/*
 * Registers KashaStep6Fragment for class-keyed field injection through a subcomponent built per
 * instance.
 */
package com.welvonor.app.presentation.di.other;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.class)
public abstract class KashaModule_BindKashaStep6Fragment {
    private KashaModule_BindKashaStep6Fragment() {
    }

    /**
     * A second entry with the same key in the same map stops the Dagger build with a duplicate-key
     * error.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaStep6Fragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaStep6FragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so only parent bindings and the fragment itself are available.
     */
    @FragmentScope
    @Subcomponent
    public interface KashaStep6FragmentSubcomponent extends AndroidInjector<KashaStep6Fragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaStep6Fragment> {
        }
    }
}
