/*
 * Fills the inherited dependency fields of a DeactivateAccountFragment from eight Dagger
 * providers. The constructor, or the static create factory, only stores the providers. Each
 * injectMembers call then asks every provider for a value and passes it to the static setters in
 * DaggerFragment_MembersInjector and BaseFragment_MembersInjector. The fragment's getters such as
 * getMApiService depend on this having run first.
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

public final class DeactivateAccountFragment_MembersInjector implements MembersInjector<DeactivateAccountFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment_MembersInjector sets on the
   * fragment. The other seven providers each feed exactly one BaseFragment_MembersInjector setter.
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
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs. Argument order must match the field order, because every parameter of the
   * same Provider kind is told apart only by position.
   */
  public DeactivateAccountFragment_MembersInjector(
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
   * Static factory with the same argument list and order as the constructor; it returns the
   * injector typed as the Dagger interface.
   */
  public static MembersInjector<DeactivateAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new DeactivateAccountFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  /**
   * Calls get on each provider once per call to this method. Injecting two fragments therefore
   * asks each provider twice, and whether the same object comes back depends on how that binding
   * is scoped.
   */
  @Override
  public void injectMembers(DeactivateAccountFragment instance) {
    // The Android injector is set first, then the eight BaseFragment fields follow in the same
    // order as the constructor parameters.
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
