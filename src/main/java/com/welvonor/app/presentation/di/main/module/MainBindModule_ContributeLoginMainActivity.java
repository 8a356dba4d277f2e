/*
 * Makes MainActivity injectable through dagger.android. Its subcomponent installs MainModule, so
 * MainModule's bindings reach the activity.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.ActivityScope;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.class)
public abstract class MainBindModule_ContributeLoginMainActivity {
    private MainBindModule_ContributeLoginMainActivity() {
    }

    /**
     * Adds the factory to the activity injector map keyed by MainActivity's class. A repeated key
     * is rejected at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    /**
     * MainModule is installed only in this activity subcomponent, and ActivityScope objects last
     * for one activity instance.
     */
    @ActivityScope
    @Subcomponent(modules = MainModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
