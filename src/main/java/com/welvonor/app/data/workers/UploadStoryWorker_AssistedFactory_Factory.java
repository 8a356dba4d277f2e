/*
 * Supplies UploadStoryWorker_AssistedFactory to the Dagger graph. It keeps providers for tracking,
 * in-app notifications, the database helper and the preferences helper. get() forwards all four,
 * unresolved, through newInstance into the assisted factory's constructor. None of these
 * dependencies is resolved until the assisted factory creates a worker. create is the static way
 * to build this factory from the four providers.
 */
package com.welvonor.app.data.workers;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadStoryWorker_AssistedFactory_Factory implements Factory<UploadStoryWorker_AssistedFactory> {
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<InAppNotificationCenter> mInAppCenterProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * The four providers are stored as given, and their order here matches the assisted factory's
   * constructor so they can be forwarded unchanged.
   */
  public UploadStoryWorker_AssistedFactory_Factory(Provider<TrackService> mTrackServiceProvider,
      Provider<InAppNotificationCenter> mInAppCenterProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mInAppCenterProvider = mInAppCenterProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public UploadStoryWorker_AssistedFactory get() {
    // Passes the providers rather than their values, so making the assisted factory resolves
    // nothing. Each UploadStoryWorker it later creates gets its own lookups of the database,
    // preferences, notification center and tracking service.
    return newInstance(mTrackServiceProvider, mInAppCenterProvider, databaseHelperProvider, preferencesHelperProvider);
  }

  public static UploadStoryWorker_AssistedFactory_Factory create(
      Provider<TrackService> mTrackServiceProvider,
      Provider<InAppNotificationCenter> mInAppCenterProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UploadStoryWorker_AssistedFactory_Factory(mTrackServiceProvider, mInAppCenterProvider, databaseHelperProvider, preferencesHelperProvider);
  }

  /**
   * Static shortcut used by get(). Each call returns a new assisted factory wrapping the same four
   * providers.
   */
  public static UploadStoryWorker_AssistedFactory newInstance(
      Provider<TrackService> mTrackServiceProvider,
      Provider<InAppNotificationCenter> mInAppCenterProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new UploadStoryWorker_AssistedFactory(mTrackServiceProvider, mInAppCenterProvider, databaseHelperProvider, preferencesHelperProvider);
  }
}
