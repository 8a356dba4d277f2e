/*
 * Builds VerifyEmailVer2Interactor objects, each from an ApiService obtained through a provider.
 */
package com.welvonor.app.presentation.ui.fragments.confirm;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailVer2Interactor_Factory implements Factory<VerifyEmailVer2Interactor> {
  private final Provider<ApiService> apiServiceProvider;

  public VerifyEmailVer2Interactor_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Resolves the ApiService on every call and passes it to newInstance, so each get() returns a
   * newly constructed interactor.
   */
  @Override
  public VerifyEmailVer2Interactor get() {
    return newInstance(apiServiceProvider.get());
  }

  public static VerifyEmailVer2Interactor_Factory create(Provider<ApiService> apiServiceProvider) {
    return new VerifyEmailVer2Interactor_Factory(apiServiceProvider);
  }

  /**
   * Lets a caller that already holds an ApiService build the interactor without going through a
   * provider.
   */
  public static VerifyEmailVer2Interactor newInstance(ApiService apiService) {
    return new VerifyEmailVer2Interactor(apiService);
  }
}
