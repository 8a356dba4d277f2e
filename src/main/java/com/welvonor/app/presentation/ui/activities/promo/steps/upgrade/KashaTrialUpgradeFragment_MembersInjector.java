/*
 * Supplies a KashaTrialUpgradeFragment with its injected members for Dagger. The injector is built
 * by create or its constructor from eight providers, which are held without being resolved. When
 * injectMembers is called, each provider is asked for one value. That value goes to a static
 * setter, first the DaggerFragment one and then the seven BaseFragment ones. Because only final
 * provider references are kept, the same injector can be applied to any number of fragments.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upgrade;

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

public final class KashaTrialUpgradeFragment_MembersInjector
        implements MembersInjector<KashaTrialUpgradeFragment> {

  /**
   * Provides the DispatchingAndroidInjector that DaggerFragment_MembersInjector assigns. All other
   * providers go to BaseFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The seven providers starting here cover the base fragment's context, services and helpers.
   * Each is resolved only inside injectMembers.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Copies the eight references into final fields without resolving or validating them. A null
   * provider goes unnoticed until injectMembers calls get() on it and it throws
   * NullPointerException.
   */
  public KashaTrialUpgradeFragment_MembersInjector(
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
   * Creates a fresh injector each time, keeping argument order identical to the constructor's.
   * Exposing only the MembersInjector type hides the concrete class from callers.
   */
  public static MembersInjector<KashaTrialUpgradeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new KashaTrialUpgradeFragment_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mAuthServiceProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mLocaleHelperProvider);
  }

  /**
   * One get() per provider per call. Scoping of each binding, not this method, decides whether
   * values are shared between fragments or created anew, and a second call on the same fragment
   * reassigns all eight.
   */
  @Override
  public void injectMembers(KashaTrialUpgradeFragment instance) {
    // Sets the DaggerFragment member ahead of the base-fragment members. A throwing get() stops
    // the sequence, so members after it stay as they were.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(
        instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
