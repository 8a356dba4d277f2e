/*
 * Builds ReportProfilePresenter objects from an ApiService provider and a Context provider. get()
 * resolves both, API service first, and passes them to newInstance, so each call constructs a new
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report;

import android.content.Context;

import com.welvonor.app.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProfilePresenter_Factory implements Factory<ReportProfilePresenter> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public ReportProfilePresenter_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportProfilePresenter get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static ReportProfilePresenter_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> contextProvider) {
    return new ReportProfilePresenter_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Constructs a presenter directly from values that are already resolved, without checks.
   */
  public static ReportProfilePresenter newInstance(ApiService apiService, Context context) {
    return new ReportProfilePresenter(apiService, context);
  }
}
