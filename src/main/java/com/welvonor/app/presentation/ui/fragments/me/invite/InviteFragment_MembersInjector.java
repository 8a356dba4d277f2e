/*
 * Injects the dependencies an InviteFragment inherits, taking one value from each of eight
 * Providers per injectMembers call and passing it to the DaggerFragment and BaseFragment setter
 * helpers. InviteFragment declares no injected fields of its own, so only inherited ones are set.
 * The providers are captured once at construction and never replaced. InviteFragment reads the
 * track service and the database helper when it builds its view and logs events.
 */
package com.welvonor.app.presentation.ui.fragments.me.invite;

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

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Resolves to the track service InviteFragment uses for its page-view and click events.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  /**
   * Resolves to the database helper whose owner user decides the number shown in the invite text.
   */
  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Keeps the providers unresolved, so a failing provider surfaces only when injectMembers runs.
   */
  public InviteFragment_MembersInjector(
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
   * Same argument order as the constructor, returned as the interface type.
   */
  public static MembersInjector<InviteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {

    return new InviteFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  /**
   * InviteFragment reads the database helper in onCreateView and the track service in
   * onViewCreated, so these values need to be in place before its view is created.
   */
  @Override
  public void injectMembers(InviteFragment instance) {

    // The DaggerFragment field is set first, then the BaseFragment fields.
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
