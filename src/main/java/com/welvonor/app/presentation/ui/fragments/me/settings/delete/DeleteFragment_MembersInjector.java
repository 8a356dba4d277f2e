/*
 * Sets the eight dependency fields that a DeleteFragment inherits, taking each from a Dagger
 * provider. The constructor and the create factory only keep the providers. injectMembers asks
 * each one for a value and hands it to the matching static setter on
 * DaggerFragment_MembersInjector or BaseFragment_MembersInjector. Injection must happen before the
 * fragment reads any of these fields.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete;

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

public final class DeleteFragment_MembersInjector implements MembersInjector<DeleteFragment> {
  /**
   * Provides the DispatchingAndroidInjector set through DaggerFragment_MembersInjector. The seven
   * that follow map one-to-one onto BaseFragment setters.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Assignment only, with no provider called yet. Swapping two parameters of the same Provider
   * kind would silently inject the wrong service.
   */
  public DeleteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
  }

  /**
   * Equivalent to calling the constructor, and it takes the same arguments in the same order.
   */
  public static MembersInjector<DeleteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new DeleteFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  /**
   * Each call invokes get on all eight providers. Injecting again asks the providers again, and
   * the binding's scope decides whether a new object comes back.
   */
  @Override
  public void injectMembers(DeleteFragment instance) {
    // The Android injector is set before the BaseFragment fields, which are then filled in
    // constructor order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
