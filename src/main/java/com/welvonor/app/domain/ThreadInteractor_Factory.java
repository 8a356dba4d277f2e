/*
 * Dagger factory that builds a ThreadInteractor from seven providers, one per constructor
 * argument. create wraps the providers, and get pulls a value from each and passes them to
 * newInstance, which calls the constructor with the arguments in the same order. Each get call
 * constructs a new ThreadInteractor; whether the dependencies are shared depends on what the
 * providers return.
 */
package com.welvonor.app.domain;

import android.content.Context;

import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadInteractor_Factory implements Factory<ThreadInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Context> сontextProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<AnalyticsUtilsImpl> analyticsUtilsImplProvider;

  private final Provider<String> pageViewProvider;

  public ThreadInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Context> сontextProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsImplProvider, Provider<String> pageViewProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.сontextProvider = сontextProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.analyticsUtilsImplProvider = analyticsUtilsImplProvider;
    this.pageViewProvider = pageViewProvider;
  }

  @Override
  public ThreadInteractor get() {
    // Providers are read on every call, not when the factory is constructed.
    return newInstance(preferencesHelperProvider.get(), сontextProvider.get(), databaseHelperProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), analyticsUtilsImplProvider.get(), pageViewProvider.get());
  }

  public static ThreadInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Context> сontextProvider,
      Provider<DatabaseHelper> databaseHelperProvider, Provider<ApiService> apiServiceProvider,
      Provider<TrackService> trackServiceProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsImplProvider, Provider<String> pageViewProvider) {
    return new ThreadInteractor_Factory(preferencesHelperProvider, сontextProvider, databaseHelperProvider, apiServiceProvider, trackServiceProvider, analyticsUtilsImplProvider, pageViewProvider);
  }

  /**
   * Lets callers build the interactor from ready values without going through providers.
   */
  public static ThreadInteractor newInstance(PreferencesHelper preferencesHelper, Context context,
      DatabaseHelper databaseHelper, ApiService apiService, TrackService trackService,
      AnalyticsUtilsImpl analyticsUtilsImpl, String pageView) {
    return new ThreadInteractor(preferencesHelper, context, databaseHelper, apiService, trackService, analyticsUtilsImpl, pageView);
  }
}
