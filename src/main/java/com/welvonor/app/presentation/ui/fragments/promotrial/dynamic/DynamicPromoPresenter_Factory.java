/*
 * Builds DynamicPromoPresenter objects on request. Five providers are stored once, and each get
 * call reads all five and passes the values to newInstance, which calls the presenter constructor.
 * Nothing is cached, so every get returns a new presenter.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DynamicPromoPresenter_Factory implements Factory<DynamicPromoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TrackService> trackServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public DynamicPromoPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DynamicPromoPresenter get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get(), trackServiceProvider.get(), preferencesHelperProvider.get(), databaseHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the concrete factory type.
   */
  public static DynamicPromoPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<TrackService> trackServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DynamicPromoPresenter_Factory(contextProvider, apiServiceProvider, trackServiceProvider, preferencesHelperProvider, databaseHelperProvider);
  }

  /**
   * Builds a presenter from ready values without any provider. Arguments must follow the
   * constructor's order: context, apiService, trackService, preferencesHelper, databaseHelper.
   */
  public static DynamicPromoPresenter newInstance(Context context,
      ApiService apiService, TrackService trackService, PreferencesHelper preferencesHelper,
      DatabaseHelper databaseHelper) {
    return new DynamicPromoPresenter(context, apiService, trackService, preferencesHelper, databaseHelper);
  }
}
