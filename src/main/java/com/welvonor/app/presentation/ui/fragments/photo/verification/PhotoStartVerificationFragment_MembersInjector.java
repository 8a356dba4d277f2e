/*
 * Fills the dependency fields of a PhotoStartVerificationFragment through Dagger's MembersInjector
 * contract. The five providers are captured once at construction. Each injectMembers call pulls a
 * value from every one of them and hands it to the BaseDialogFragment_MembersInjector setters. As
 * a result, every field set here belongs to the dialog base class and none to the fragment itself.
 * Whether get() yields a fresh or a shared object is decided by each provider's binding, not here.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoStartVerificationFragment_MembersInjector implements MembersInjector<PhotoStartVerificationFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers and resolves nothing, so a binding that fails shows up when
   * injectMembers runs, not when the injector is built.
   */
  public PhotoStartVerificationFragment_MembersInjector(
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
   * Static entry point that returns the injector typed as the interface; it builds a new injector
   * on every call rather than caching one.
   */
  public static MembersInjector<PhotoStartVerificationFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider) {
    return new PhotoStartVerificationFragment_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider);
  }

  @Override
  public void injectMembers(PhotoStartVerificationFragment instance) {
    BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
