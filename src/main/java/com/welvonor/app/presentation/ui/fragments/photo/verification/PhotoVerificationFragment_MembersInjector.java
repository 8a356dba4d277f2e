/*
 * Completes dependency injection for a PhotoVerificationFragment in two layers. injectMembers
 * first routes five providers through BaseDialogFragment_MembersInjector to fill the dialog base
 * class. It then sets the fragment's own presenter and in-app notification center through the two
 * static setters declared below. The seven providers are held from construction and read once per
 * injection call, so one fragment instance receives whatever each binding yields at that moment.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoVerificationFragment_MembersInjector implements MembersInjector<PhotoVerificationFragment> {
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * These last two providers feed fields declared on the fragment itself rather than on the dialog
   * base class.
   */
  private final Provider<PhotoVerificationPresenter> mPresenterProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  public PhotoVerificationFragment_MembersInjector(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider, Provider<PhotoVerificationPresenter> mPresenterProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider) {
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mContextProvider = mContextProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mInAppNotificationCenterProvider = mInAppNotificationCenterProvider;
  }

  public static MembersInjector<PhotoVerificationFragment> create(
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<Context> mContextProvider, Provider<PhotoVerificationPresenter> mPresenterProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider) {
    return new PhotoVerificationFragment_MembersInjector(mDatabaseHelperProvider, mPreferencesHelperProvider, mApiServiceProvider, mTrackServiceProvider, mContextProvider, mPresenterProvider, mInAppNotificationCenterProvider);
  }

  @Override
  public void injectMembers(PhotoVerificationFragment instance) {
    BaseDialogFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseDialogFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseDialogFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
  }

  /**
   * Being public and static, it can be called without an injector instance, as this class does for
   * the base fields through BaseDialogFragment_MembersInjector. The direct write needs mPresenter
   * to be non-private and reachable from this package.
   */
  public static void injectMPresenter(PhotoVerificationFragment instance,
      PhotoVerificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Same direct-assignment pattern as injectMPresenter; a null argument is simply stored.
   */
  public static void injectMInAppNotificationCenter(PhotoVerificationFragment instance,
      InAppNotificationCenter mInAppNotificationCenter) {
    instance.mInAppNotificationCenter = mInAppNotificationCenter;
  }
}
