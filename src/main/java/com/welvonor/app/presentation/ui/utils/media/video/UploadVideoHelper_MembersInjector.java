/*
 * Sets the five injected fields of an already-built UploadVideoHelper from javax.inject Providers,
 * one per field. create builds the injector. injectMembers asks each provider for one value and
 * passes it to the matching static setter, which writes the field directly, so those fields in
 * UploadVideoHelper cannot be private.
 */
package com.welvonor.app.presentation.ui.utils.media.video;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadVideoHelper_MembersInjector implements MembersInjector<UploadVideoHelper> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again.
   * Sharing of instances between helpers depends on the provider's scope.
   */
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<UploadMediaService> mUploadMediaServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers.
   */
  public UploadVideoHelper_MembersInjector(Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<UploadMediaService> mUploadMediaServiceProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<Context> mContextProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mUploadMediaServiceProvider = mUploadMediaServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; each call
   * returns a new injector.
   */
  public static MembersInjector<UploadVideoHelper> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<UploadMediaService> mUploadMediaServiceProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<Context> mContextProvider) {
    return new com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mUploadMediaServiceProvider, mTrackServiceProvider, mContextProvider);
  }

  /**
   * Fields are filled in declaration order. A provider that throws leaves earlier fields set and
   * later ones at their previous values.
   */
  public void injectMembers(UploadVideoHelper instance) {
   injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
   injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
   injectMUploadMediaService(instance, mUploadMediaServiceProvider.get());
   injectMTrackService(instance, mTrackServiceProvider.get());
   injectMContext(instance, mContextProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument overwrites the field.
   */
  public static void injectMDatabaseHelper(UploadVideoHelper instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(UploadVideoHelper instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMUploadMediaService(UploadVideoHelper instance,
      UploadMediaService mUploadMediaService) {
    instance.mUploadMediaService = mUploadMediaService;
  }

  public static void injectMTrackService(UploadVideoHelper instance, TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  /**
   * The Context is stored as given, with no conversion.
   */
  public static void injectMContext(UploadVideoHelper instance, Context mContext) {
    instance.mContext = mContext;
  }
}
