package com.welvonor.app.presentation.ui.fragments.confirm;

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
 * Keeps no state besides the nine final providers, so the same injector serves any number of
 * fragments.
 */
public final class VerifyEmailVer2Fragment_MembersInjector implements MembersInjector<VerifyEmailVer2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * The only provider not tied to an inherited field; it supplies the value for the fragment's
   * mVer2Interactor.
   */
  private final Provider<VerifyEmailVer2Interactor> mVer2InteractorProvider;

  /**
   * Stores all nine providers without calling get(), so no interactor is produced until a fragment
   * is actually injected.
   */
  public VerifyEmailVer2Fragment_MembersInjector(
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
   * Static counterpart of the constructor that passes the nine providers through unchanged, with
   * the interactor provider last.
   */
  public static MembersInjector<VerifyEmailVer2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<VerifyEmailVer2Interactor> mVer2InteractorProvider) {
    return new VerifyEmailVer2Fragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mVer2InteractorProvider);
  }

  /**
   * Expects a non-null, already constructed fragment, and every field is assigned after
   * construction.
   */
  @Override
  public void injectMembers(VerifyEmailVer2Fragment instance) {
    // Inherited members come first, and each provider is asked for its value at the moment its
    // line runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Written last, after all inherited fields, with the value that mVer2InteractorProvider
    // returns at this call.
    injectMVer2Interactor(instance, mVer2InteractorProvider.get());
  }

  /**
   * Because it is public and static, it can set the field without an injector instance. It assigns
   * instance.mVer2Interactor directly, so that field must be visible from this package, and a null
   * instance throws NullPointerException.
   */
  public static void injectMVer2Interactor(VerifyEmailVer2Fragment instance,
      VerifyEmailVer2Interactor mVer2Interactor) {
    instance.mVer2Interactor = mVer2Interactor;
  }
}
