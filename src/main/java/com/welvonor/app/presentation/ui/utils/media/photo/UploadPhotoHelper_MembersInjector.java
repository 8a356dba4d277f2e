/*
 * Sets the injected fields of an already-built UploadPhotoHelper from seven javax.inject
 * Providers, one per field. A Dagger component gets the injector through create and calls
 * injectMembers on each helper. That call asks every provider for one value and hands it to the
 * matching static setter. The setters write the fields directly, so those fields in
 * UploadPhotoHelper must stay visible to this package.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoHelper_MembersInjector implements MembersInjector<UploadPhotoHelper> {
  /**
   * The providers are kept, not their values, so each injectMembers call asks them again. Whether
   * two helpers share a DatabaseHelper or any other dependency depends on the provider's scope,
   * not on this class.
   */
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<UploadMediaService> mUploadMediaServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public UploadPhotoHelper_MembersInjector(Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<UploadMediaService> mUploadMediaServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mUploadMediaServiceProvider = mUploadMediaServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mInAppNotificationCenterProvider = mInAppNotificationCenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; each call builds a new
   * injector, with no caching.
   */
  public static MembersInjector<UploadPhotoHelper> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<UploadMediaService> mUploadMediaServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider) {
    return new com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mUploadMediaServiceProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider, mInAppNotificationCenterProvider);
  }

  /**
   * Fields are filled in declaration order. If a provider's get throws, the fields set before it
   * stay set and the later ones keep their previous values.
   */
  public void injectMembers(UploadPhotoHelper instance) {
   injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
   injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
   injectMUploadMediaService(instance, mUploadMediaServiceProvider.get());
   injectMApiService(instance, mApiServiceProvider.get());
   injectMTrackService(instance, mTrackServiceProvider.get());
   injectMContext(instance, mContextProvider.get());
   injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument overwrites whatever the field held.
   */
  public static void injectMDatabaseHelper(UploadPhotoHelper instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(UploadPhotoHelper instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMUploadMediaService(UploadPhotoHelper instance,
      UploadMediaService mUploadMediaService) {
    instance.mUploadMediaService = mUploadMediaService;
  }

  public static void injectMApiService(UploadPhotoHelper instance, ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectMTrackService(UploadPhotoHelper instance, TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  /**
   * The Context is stored as given; this setter does not convert it to an application context.
   */
  public static void injectMContext(UploadPhotoHelper instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Last of the seven setters; injectMembers calls it after the Context has been set.
   */
  public static void injectMInAppNotificationCenter(UploadPhotoHelper instance,
      InAppNotificationCenter mInAppNotificationCenter) {
    instance.mInAppNotificationCenter = mInAppNotificationCenter;
  }
}
