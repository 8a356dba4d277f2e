/*
 * Registers a Dagger subcomponent that injects the members of WebSocketService. The binding below
 * puts that subcomponent's factory into the multibound map of AndroidInjector factories, keyed by
 * the WebSocketService class. An injector that looks up this class therefore creates a fresh
 * service-scoped subcomponent and injects the given instance.
 */
package com.welvonor.app.presentation.di.services;

import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.presentation.di.scopes.ServiceScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.class)
public abstract class ServicesModule_ContributeLongPollingInjector {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated; Dagger
   * reads only its annotations.
   */
  private ServicesModule_ContributeLongPollingInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebSocketService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebSocketServiceSubcomponent.Factory builder);

  @Subcomponent
  @ServiceScope
  public interface WebSocketServiceSubcomponent extends AndroidInjector<WebSocketService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebSocketService> {}
  }
}
