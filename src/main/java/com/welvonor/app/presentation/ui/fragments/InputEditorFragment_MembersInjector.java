/*
 * Injects an InputEditorFragment with the same eight dependencies that the other fragment
 * injectors in this package use. It keeps a Provider for each dependency and resolves them only
 * when injectMembers is called. The first value set is the dagger-android dispatching injector.
 * Then come the context, three remote services and three local helpers, each passed to the static
 * setter that belongs to the supertype declaring the field.
 */
package com.welvonor.app.presentation.ui.fragments;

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

public final class InputEditorFragment_MembersInjector implements MembersInjector<InputEditorFragment> {
  /**
   * Read through get() on each injection, so each injection uses whatever this provider returns at
   * that moment.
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
   * Assigns the providers in the same order as the parameters; swapping two of them with the same
   * type would go unnoticed by the compiler.
   */
  public InputEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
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
   * Returns the injector typed as MembersInjector, which is how generated components usually
   * obtain it.
   */
  public static MembersInjector<InputEditorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new InputEditorFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  /**
   * Order matters only in that every supertype field is set before the fragment is used; none of
   * these setters reads another's value.
   */
  @Override
  public void injectMembers(InputEditorFragment instance) {
    // DaggerFragment stores this injector so the fragment can later inject objects it hosts.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // From here on, each call assigns one BaseFragment field directly on the instance.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
