/*
 * Sets up injection for KashaFlowActivity. An activity-scoped subcomponent that includes
 * KashaModule is declared, and its factory is entered into the class-keyed injector map, so each
 * KashaFlowActivity instance gets its own subcomponent and its own copies of ActivityScope
 * bindings.
 */
package com.welvonor.app.presentation.di.kasha;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.class)
public abstract class KashaBindModule_ContributeKashaFlowActivity {


    /**
     * The private constructor blocks instantiation; the holder exists only for its annotations and
     * abstract binding.
     */
    private KashaBindModule_ContributeKashaFlowActivity() {
    }

    /**
     * KashaModule's bindings become reachable only through this subcomponent, inside the
     * activity's injection graph.
     */
    @ActivityScope
    @Subcomponent(modules = {
            KashaModule.class
    })
    public interface KashaFlowActivitySubcomponent extends AndroidInjector<KashaFlowActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KashaFlowActivity> {
        }
    }

    /**
     * Keyed by KashaFlowActivity.class, since lookup uses the activity's exact class. A duplicate
     * key here would fail the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(KashaFlowActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KashaFlowActivitySubcomponent.Factory factory);
}
