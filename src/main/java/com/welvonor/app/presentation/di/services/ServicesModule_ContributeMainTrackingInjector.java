/*
 * Registers a service-scoped Dagger subcomponent for member injection of MainTrackingService. Its
 * factory goes into the AndroidInjector factory map under that class key, so the injector uses it
 * whenever a MainTrackingService instance asks to be injected.
 */
package com.welvonor.app.presentation.di.services;

import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.presentation.di.scopes.ServiceScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.class)
public abstract class ServicesModule_ContributeMainTrackingInjector {
  private ServicesModule_ContributeMainTrackingInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MainTrackingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTrackingServiceSubcomponent.Factory builder);

  @Subcomponent
  @ServiceScope
  public interface MainTrackingServiceSubcomponent extends AndroidInjector<MainTrackingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainTrackingService> {}
  }
}
