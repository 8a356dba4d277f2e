/*
 * Creates StoryDetailsTabInteractor objects from a single API service provider. get resolves the
 * provider and passes the service to newInstance, which calls the constructor.
 */
package com.welvonor.app.domain;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryDetailsTabInteractor_Factory implements Factory<StoryDetailsTabInteractor> {
  private final Provider<ApiService> apiServiceProvider;

  public StoryDetailsTabInteractor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoryDetailsTabInteractor get() {
    // A new interactor is built on each call; only the provider decides whether the ApiService is
    // shared.
    return newInstance(apiServiceProvider.get());
  }

  public static StoryDetailsTabInteractor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new StoryDetailsTabInteractor_Factory(apiServiceProvider);
  }

  public static StoryDetailsTabInteractor newInstance(ApiService apiService) {
    return new StoryDetailsTabInteractor(apiService);
  }
}
