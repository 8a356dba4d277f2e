/*
 * Lets dagger.android inject CongratulationActivity. The activity-level subcomponent is installed
 * into whichever component includes this module.
 */
package com.welvonor.app.presentation.di.congratulation.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.class)
public abstract class CongratulationBindModule_ContributeCongratulationActivity {
    private CongratulationBindModule_ContributeCongratulationActivity() {
    }

    /**
     * Places the factory in the injector map under CongratulationActivity's class. The dispatching
     * injector picks it by runtime class, and two bindings with that key fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CongratulationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CongratulationActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings last as long as this subcomponent, which is created per injected
     * activity.
     */
    @ActivityScope
    @Subcomponent
    public interface CongratulationActivitySubcomponent extends AndroidInjector<CongratulationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CongratulationActivity> {
        }
    }
}
