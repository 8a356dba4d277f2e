/*
 * Supplies an AuthTrackService to Dagger by passing a TrackService, taken from the provider at
 * call time, to the companion module's provideTrackService. The factory object is built through
 * create, and get delegates to the static provideTrackService, which callers can also invoke
 * directly. If the module returns null, the null check throws with the given message and nothing
 * is returned.
 */
package com.welvonor.app.presentation.di.login;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainAuthModule_Companion_ProvideTrackServiceFactory implements Factory<AuthTrackService> {
  private final MainAuthModule.Companion module;

  private final Provider<TrackService> trackServiceProvider;

  public MainAuthModule_Companion_ProvideTrackServiceFactory(MainAuthModule.Companion module,
      Provider<TrackService> trackServiceProvider) {
    this.module = module;
    this.trackServiceProvider = trackServiceProvider;
  }

  @Override
  public AuthTrackService get() {
    // Asks the provider for a TrackService on each call and caches nothing here, so whether
    // instances are shared depends on that provider.
    return provideTrackService(module, trackServiceProvider.get());
  }

  public static MainAuthModule_Companion_ProvideTrackServiceFactory create(
      MainAuthModule.Companion module, Provider<TrackService> trackServiceProvider) {
    return new MainAuthModule_Companion_ProvideTrackServiceFactory(module, trackServiceProvider);
  }

  public static AuthTrackService provideTrackService(MainAuthModule.Companion instance,
      TrackService trackService) {
    return Preconditions.checkNotNull(instance.provideTrackService(trackService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
