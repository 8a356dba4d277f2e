/*
 * Sets the dependencies of a TopPicksFragment using nine stored providers. These are the Dagger
 * Android injector, seven base fragment services and helpers, and a TopPicksPresenter.
 * injectMembers pulls one value from each provider and assigns it through static setters. The
 * Dagger injector goes first, the inherited fields next, and the presenter last. The same provider
 * set is reused for every fragment this injector handles, so each call fetches fresh values at
 * that moment rather than reusing ones captured at construction.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top;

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
 * Each field keeps a provider, not a value, so nothing is resolved until a fragment is actually
 * injected.
 */
public final class TopPicksFragment_MembersInjector implements MembersInjector<TopPicksFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<TopPicksPresenter> topPicksPresenterProvider;

  public TopPicksFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<TopPicksPresenter> topPicksPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.topPicksPresenterProvider = topPicksPresenterProvider;
  }

  /**
   * Static counterpart of the constructor that exposes only the MembersInjector interface.
   * Arguments keep the constructor's order, and since their type arguments all differ, a
   * misordered call is rejected at compile time.
   */
  public static MembersInjector<TopPicksFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<TopPicksPresenter> topPicksPresenterProvider) {
    return new TopPicksFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, topPicksPresenterProvider);
  }

  @Override
  public void injectMembers(TopPicksFragment instance) {
    // Each get here runs once per injection, in the listed order, and a second injection of the
    // same fragment repeats every call and replaces the earlier values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is fetched only after every base fragment field has been assigned on this
    // instance.
    injectTopPicksPresenter(instance, topPicksPresenterProvider.get());
  }

  /**
   * Assigns topPicksPresenter directly, which requires that field on TopPicksFragment to remain
   * accessible from this package. As a static method, it lets a caller supply a presenter without
   * going through topPicksPresenterProvider.
   */
  public static void injectTopPicksPresenter(TopPicksFragment instance,
      TopPicksPresenter topPicksPresenter) {
    instance.topPicksPresenter = topPicksPresenter;
  }
}
