/*
 * Dagger MembersInjector that fills BaseDialogFragment's five @Inject fields. It holds one
 * Provider per field. injectMembers takes one value from each provider and assigns it through a
 * public static helper per field. Those helpers can also be called on their own to set a single
 * field.
 */
package com.welvonor.app.presentation.ui.dialogs;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector
    implements MembersInjector<BaseDialogFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Providers are only stored here; no value is fetched until injectMembers runs.
   */
  public BaseDialogFragment_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<BaseDialogFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider) {
    return new BaseDialogFragment_MembersInjector(
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mContextProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectMTrackService(instance, mTrackServiceProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Assigns the field directly; this works because the field is protected and this class is in the
   * same package.
   */
  public static void injectMDatabaseHelper(
      BaseDialogFragment instance, DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(
      BaseDialogFragment instance, PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMApiService(BaseDialogFragment instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  /**
   * mTrackService is public on the fragment, unlike the other injected fields.
   */
  public static void injectMTrackService(
      BaseDialogFragment instance, TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  public static void injectMContext(BaseDialogFragment instance, Context mContext) {
    instance.mContext = mContext;
  }
}
