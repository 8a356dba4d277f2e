/*
 * Binds LocationPermissionFragment into the class-keyed injector map, so each instance is injected
 * through a new FragmentScope subcomponent.
 */
package com.welvonor.app.presentation.di.main.module;

import com.welvonor.app.presentation.di.scopes.FragmentScope;
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.class)
public abstract class MainModule_BindLocationPermissionFragment {
    /**
     * Never instantiated; the module has only abstract bindings.
     */
    private MainModule_BindLocationPermissionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LocationPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationPermissionFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationPermissionFragment> {
        }
    }
}
