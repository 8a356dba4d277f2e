/*
 * Creates UploadStoryWorker objects for WorkManager. The Context and WorkerParameters supplied at
 * run time are combined with four injected dependencies: TrackService, InAppNotificationCenter,
 * DatabaseHelper and PreferencesHelper. Each dependency is held as a provider and is resolved only
 * when create is called.
 */
package com.welvonor.app.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UploadStoryWorker_AssistedFactory implements UploadStoryWorker.Factory {
  private final Provider<TrackService> mTrackService;

  private final Provider<InAppNotificationCenter> mInAppCenter;

  private final Provider<DatabaseHelper> databaseHelper;

  private final Provider<PreferencesHelper> preferencesHelper;

  @Inject
  public UploadStoryWorker_AssistedFactory(Provider<TrackService> mTrackService,
      Provider<InAppNotificationCenter> mInAppCenter, Provider<DatabaseHelper> databaseHelper,
      Provider<PreferencesHelper> preferencesHelper) {
    this.mTrackService = mTrackService;
    this.mInAppCenter = mInAppCenter;
    this.databaseHelper = databaseHelper;
    this.preferencesHelper = preferencesHelper;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters parameters) {
    // The four providers are resolved in the order the UploadStoryWorker constructor declares
    // them. Because all four types differ, a reordering would fail to compile rather than wire the
    // wrong object. Each call performs fresh lookups.
    return new UploadStoryWorker(context, parameters, mTrackService.get(), mInAppCenter.get(), databaseHelper.get(), preferencesHelper.get());
  }
}
