/*
 * Injects four dependencies (database, preferences, media upload service and context) into an
 * existing UploadAudioHelper. injectMembers asks each provider once per call and assigns the
 * result directly to the helper's fields, which therefore have to be visible within this package.
 * The static inject methods let a caller set any single field from a value it already holds,
 * without the other three.
 */
package com.welvonor.app.presentation.ui.utils.media.audio;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.UploadMediaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAudioHelper_MembersInjector implements MembersInjector<UploadAudioHelper> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UploadMediaService> uploadMediaServiceProvider;

  private final Provider<Context> contextProvider;

  public UploadAudioHelper_MembersInjector(Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UploadMediaService> uploadMediaServiceProvider, Provider<Context> contextProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.uploadMediaServiceProvider = uploadMediaServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * The providers are only stored, so no dependency is created until injectMembers runs.
   */
  public static MembersInjector<UploadAudioHelper> create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UploadMediaService> uploadMediaServiceProvider, Provider<Context> contextProvider) {
    return new UploadAudioHelper_MembersInjector(databaseHelperProvider, preferencesHelperProvider, uploadMediaServiceProvider, contextProvider);
  }

  /**
   * Every call overwrites all four fields, including any that were set earlier by the single-field
   * methods below.
   */
  @Override
  public void injectMembers(UploadAudioHelper instance) {
    instance.databaseHelper = databaseHelperProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.uploadMediaService = uploadMediaServiceProvider.get();
    // Context is assigned last. Code in the helper that reads context before injection has
    // finished will see it unset.
    instance.context = contextProvider.get();
  }

  /**
   * Each static method changes exactly one field, which is useful when the other dependencies are
   * already in place.
   */
  public static void injectDatabaseHelper(UploadAudioHelper instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectPreferencesHelper(UploadAudioHelper instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectUploadMediaService(UploadAudioHelper instance,
      UploadMediaService uploadMediaService) {
    instance.uploadMediaService = uploadMediaService;
  }

  public static void injectContext(UploadAudioHelper instance, Context context) {
    instance.context = context;
  }
}
