/*
 * Fills the injectable fields of a ChangeEmailFragment from nine Providers. The constructor or
 * create only stores the providers. Nothing is obtained from them until injectMembers is called on
 * a fragment, and then each provider's get runs once per field. Values go first to the Android
 * injector field, then to the seven fields set through BaseFragment_MembersInjector, and last to
 * the fragment's own mVer2Interactor. The providers are the only state kept between calls, so
 * whether two fragments get the same object depends on each provider.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Its fields are final and injectMembers changes none of them, so one instance can inject any
 * number of fragments.
 */
public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * This is the only provider that feeds a field declared on ChangeEmailFragment itself rather
   * than one set through the base-class injectors.
   */
  private final Provider<VerifyEmailVer2Interactor> mVer2InteractorProvider;

  /**
   * Stores the providers without calling get, so building the injector creates no dependency. A
   * null provider shows up only as a NullPointerException when injectMembers reaches it.
   */
  public ChangeEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<VerifyEmailVer2Interactor> mVer2InteractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mVer2InteractorProvider = mVer2InteractorProvider;
  }

  /**
   * Returns a new injector over exactly these providers, typed as
   * MembersInjector<ChangeEmailFragment>.
   */
  public static MembersInjector<ChangeEmailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<VerifyEmailVer2Interactor> mVer2InteractorProvider) {
    return new ChangeEmailFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mVer2InteractorProvider);
  }

  /**
   * Calls get on each of the nine providers once per call, so injecting two fragments makes
   * eighteen get calls.
   */
  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // Fields are set in declaration order, with the inherited ones before mVer2Interactor. If any
    // get throws, every field after it stays unset on this fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectMVer2Interactor(instance, mVer2InteractorProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building an injector. It writes the field
   * directly, so the field must be visible in this package, and a null value is stored as is.
   */
  public static void injectMVer2Interactor(ChangeEmailFragment instance,
      VerifyEmailVer2Interactor mVer2Interactor) {
    instance.mVer2Interactor = mVer2Interactor;
  }
}
