/*
 * Fills the dependency fields of a BaseTrackingService from six providers. The injector is built
 * once around the providers. Each injectMembers call then asks every provider for a value and
 * writes it straight into the matching field of the given instance, in a fixed order. The
 * per-field setters are public and static so that subclass injectors can reuse them for inherited
 * fields. They compile only while those fields are visible from this package.
 */
package com.welvonor.app.data.service;

import android.content.Context;

import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.LocationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrackingService_MembersInjector implements MembersInjector<BaseTrackingService> {
  /**
   * Every provider is queried on each injectMembers call. Whether instances share one object or
   * get a fresh one depends on how the provider is bound, not on this class.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<LocationInteractor> mLocationInteractorProvider;

  private final Provider<AnalyticsUtilsImpl> analyticsUtilsProvider;

  private final Provider<Context> contextProvider;

  public BaseTrackingService_MembersInjector(
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<Context> contextProvider) {
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would. It takes the providers
   * rather than their values, so nothing is resolved until injection.
   */
  public static MembersInjector<BaseTrackingService> create(
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<Context> contextProvider) {
    return new BaseTrackingService_MembersInjector(mTrackServiceProvider, mPreferencesHelperProvider, mDatabaseHelperProvider, mLocationInteractorProvider, analyticsUtilsProvider, contextProvider);
  }

  @Override
  public void injectMembers(BaseTrackingService instance) {
    // Values are fetched and assigned one field at a time. If a provider throws, the fields set
    // before it keep their new values and the later ones stay unset.
    injectMTrackService(instance, mTrackServiceProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMLocationInteractor(instance, mLocationInteractorProvider.get());
    injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectMTrackService(BaseTrackingService instance,
      TrackService mTrackService) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.mTrackService = mTrackService;
  }

  public static void injectMPreferencesHelper(BaseTrackingService instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMDatabaseHelper(BaseTrackingService instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMLocationInteractor(BaseTrackingService instance,
      LocationInteractor mLocationInteractor) {
    instance.mLocationInteractor = mLocationInteractor;
  }

  public static void injectAnalyticsUtils(BaseTrackingService instance,
      AnalyticsUtilsImpl analyticsUtils) {
    instance.analyticsUtils = analyticsUtils;
  }

  public static void injectContext(BaseTrackingService instance, Context context) {
    instance.context = context;
  }
}
