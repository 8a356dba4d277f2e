/*
 * Fills the injected fields of a ProfileFragment from nine providers that are held until injection
 * time. The constructor and the static create method only store the providers. injectMembers then
 * asks each provider for a value and writes the results in a fixed order. It sets the Android
 * injector through DaggerFragment_MembersInjector first, then the seven shared base-fragment
 * fields through BaseFragment_MembersInjector, and the presenter last.
 */
package com.welvonor.app.presentation.ui.fragments.profile;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state other than the final provider references, so one instance can inject any number
 * of fragments.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * This is the only provider specific to this fragment. The other eight have the same types as
   * those held by ReportProfileFragment_MembersInjector.
   */
  private final Provider<ProfilePresenter> mPresenterProvider;

  /**
   * Providers are stored without calling get(), so no dependency is created until injectMembers
   * runs. No argument is checked for null here, so a null provider only fails when it is first
   * used.
   */
  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<ProfilePresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor. It returns
   * the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider,
        mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mPresenterProvider);
  }

  /**
   * Each call asks every provider for a value again. Whether those calls return shared or fresh
   * objects depends on how each provider is bound, not on this class. If any get() throws, the
   * fields written before it stay set and the ones after it stay unset.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // The Android injector belongs to the DaggerFragment layer, so its own helper sets it before
    // any base-fragment field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is requested and assigned last, after every inherited field has been written.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This static helper lets other code set the presenter directly without building the whole
   * injector. Because it writes the field from this package, mPresenter cannot be private. A null
   * argument is stored as is.
   */
  public static void injectMPresenter(ProfileFragment instance, ProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
