/*
 * Fills the dependency fields of a DeleteSelectFragment from eight providers, implementing
 * Dagger's MembersInjector. The providers are supplied once, through the constructor or create,
 * and held for reuse. Each injectMembers call asks every provider for a value and passes it to the
 * static setters of DaggerFragment_MembersInjector and BaseFragment_MembersInjector. Every value
 * therefore lands in members handled by those base-class setters.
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

public final class DeleteSelectFragment_MembersInjector implements MembersInjector<DeleteSelectFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that is set on the DaggerFragment layer of the
   * fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Supplies the TrackService that injectMTrackService places on the fragment.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public DeleteSelectFragment_MembersInjector(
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
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DeleteSelectFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    // Argument order must match the constructor's, since several providers share a generic shape
    // and a swap would not always fail to compile.
    return new DeleteSelectFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider);
  }

  @Override
  public void injectMembers(DeleteSelectFragment instance) {
    // The Android injector is set first, then the BaseFragment members, in the order the providers
    // are declared.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // get() is called again on every injection, so whether fragments share an instance depends on
    // each provider's scope, not on this class.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
