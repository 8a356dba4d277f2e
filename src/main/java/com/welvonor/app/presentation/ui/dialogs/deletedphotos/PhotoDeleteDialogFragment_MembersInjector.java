/*
 * Sets the five fields a PhotoDeleteDialogFragment inherits from BaseDialogFragment, taking each
 * value from a provider stored at construction. The dialog itself adds no injectable fields, so
 * injectMembers only delegates to BaseDialogFragment_MembersInjector. That includes the
 * mApiService used by the accept button.
 */
package com.welvonor.app.presentation.ui.dialogs.deletedphotos;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDeleteDialogFragment_MembersInjector implements MembersInjector<PhotoDeleteDialogFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * All five types are distinct, so passing the providers in the wrong order fails to compile
   * instead of miswiring a field.
   */
  public PhotoDeleteDialogFragment_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static MembersInjector<PhotoDeleteDialogFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider) {
    return new PhotoDeleteDialogFragment_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PhotoDeleteDialogFragment instance) {
    // Each provider's get() is called here, at injection time, not when the injector is built.
    BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
