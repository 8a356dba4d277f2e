/*
 * Creates MyStoryInteractor objects from three providers captured at construction. get reads the
 * API, tracking and preferences providers and forwards their values to newInstance, which callers
 * can also use directly when they already hold the dependencies. create is a static equivalent of
 * the constructor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyStoryInteractor_Factory implements Factory<MyStoryInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MyStoryInteractor_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public MyStoryInteractor get() {
    // No instance is kept, so each call yields a separate MyStoryInteractor; the providers are
    // read in parameter order.
    return newInstance(apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static MyStoryInteractor_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MyStoryInteractor_Factory(apiServiceProvider, trackServiceProvider, preferencesHelperProvider);
  }

  public static MyStoryInteractor newInstance(ApiService apiService, TrackService trackService,
      PreferencesHelper preferencesHelper) {
    // The argument order here mirrors the MyStoryInteractor constructor, with tracking before
    // preferences, unlike some sibling factories.
    return new MyStoryInteractor(apiService, trackService, preferencesHelper);
  }
}
