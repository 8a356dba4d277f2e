/*
 * Fills, for a MainTrackingService, the same six dependency fields that BaseTrackingService
 * declares, using providers of the same types and the same constructor and factory shape.
 * Injection goes through the base injector's static setters. They accept this instance because
 * MainTrackingService is a BaseTrackingService. No field declared in MainTrackingService itself is
 * set here.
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

public final class MainTrackingService_MembersInjector implements MembersInjector<MainTrackingService> {
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<LocationInteractor> mLocationInteractorProvider;

  private final Provider<AnalyticsUtilsImpl> analyticsUtilsProvider;

  private final Provider<Context> contextProvider;

  public MainTrackingService_MembersInjector(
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
   * Builds a fresh injector around the given providers. No provider is asked for a value until
   * injectMembers runs.
   */
  public static MembersInjector<MainTrackingService> create(
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<AnalyticsUtilsImpl> analyticsUtilsProvider,
      Provider<Context> contextProvider) {
    return new MainTrackingService_MembersInjector(mTrackServiceProvider, mPreferencesHelperProvider, mDatabaseHelperProvider, mLocationInteractorProvider, analyticsUtilsProvider, contextProvider);
  }

  @Override
  public void injectMembers(MainTrackingService instance) {
    // Reusing the base setters keeps a single definition of how each inherited field is written. A
    // field added to BaseTrackingService also needs a call here, or MainTrackingService instances
    // leave it unset.
    BaseTrackingService_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseTrackingService_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseTrackingService_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseTrackingService_MembersInjector.injectMLocationInteractor(instance, mLocationInteractorProvider.get());
    BaseTrackingService_MembersInjector.injectAnalyticsUtils(instance, analyticsUtilsProvider.get());
    BaseTrackingService_MembersInjector.injectContext(instance, contextProvider.get());
  }
}
