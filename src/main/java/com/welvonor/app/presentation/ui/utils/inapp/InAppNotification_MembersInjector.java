/*
 * Fills the five dependency fields of an existing InAppNotification for Dagger field injection.
 * The object must already exist, because nothing here constructs it. injectMembers asks each
 * provider once and writes the result straight into the field, so those fields must be visible
 * from this package. The static inject methods set one field each from a value the caller
 * supplies, which allows a single dependency to be set without going through a provider.
 */
package com.welvonor.app.presentation.ui.utils.inapp;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppNotification_MembersInjector implements MembersInjector<InAppNotification> {
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public InAppNotification_MembersInjector(Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * The result is returned as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<InAppNotification> create(
      Provider<TrackService> mTrackServiceProvider, Provider<Context> mContextProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new InAppNotification_MembersInjector(mTrackServiceProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, funnelResponseProvider);
  }

  /**
   * The fields are written in a fixed order, from the tracking service down to the funnel
   * response. Any value already in these fields is overwritten on every call, so injecting twice
   * replaces the earlier dependencies.
   */
  @Override
  public void injectMembers(InAppNotification instance) {
    instance.mTrackService = mTrackServiceProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mDatabaseHelper = mDatabaseHelperProvider.get();
    instance.mPreferencesHelper = mPreferencesHelperProvider.get();
    // funnelResponse receives whatever its provider returns at the moment of injection. A later
    // change to the provider's value does not reach an instance that has already been injected.
    instance.funnelResponse = funnelResponseProvider.get();
  }

  /**
   * This sets only mTrackService and leaves the other four fields untouched. The other static
   * inject methods below follow the same one-field pattern.
   */
  public static void injectMTrackService(InAppNotification instance,
      TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  public static void injectMContext(InAppNotification instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDatabaseHelper(InAppNotification instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(InAppNotification instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectFunnelResponse(InAppNotification instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
