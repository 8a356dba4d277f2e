/*
 * Fills the dependency fields of a CancellationDiscountFragment from ten providers held by the
 * injector. injectMembers first sets the injector used by DaggerFragment, then seven BaseFragment
 * fields through BaseFragment_MembersInjector, and finally the fragment's own router and
 * trackService fields through the static setters below. The class keeps no state other than its
 * providers, so one injector can serve many fragment instances.
 */
package com.welvonor.app.presentation.ui.activities.feedback.fragments;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CancellationDiscountFragment_MembersInjector implements MembersInjector<CancellationDiscountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Feeds BaseFragment's TrackService field; trackServiceProvider below feeds the fragment's own
   * field of the same type.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<CancellationSurveyRouter> routerProvider;

  /**
   * Queried separately from mTrackServiceProvider, so the base and own TrackService fields hold
   * the same object only if the providers behind them hand out one shared instance.
   */
  private final Provider<TrackService> trackServiceProvider;

  /**
   * Stores providers only; no dependency is resolved until injectMembers. Two arguments share the
   * TrackService type, so swapping them would still compile but would cross the base and own
   * fields.
   */
  public CancellationDiscountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CancellationSurveyRouter> routerProvider,
      Provider<TrackService> trackServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.routerProvider = routerProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Static alternative to the constructor, taking its ten providers in the same order.
   */
  public static MembersInjector<CancellationDiscountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CancellationSurveyRouter> routerProvider,
      Provider<TrackService> trackServiceProvider) {
    return new CancellationDiscountFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, routerProvider, trackServiceProvider);
  }

  @Override
  public void injectMembers(CancellationDiscountFragment instance) {
    // Fields are set from the top of the class chain down: DaggerFragment, then BaseFragment, then
    // this fragment. A provider that throws aborts the sequence and leaves every later field
    // unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Own fields come last, so by the time router is written all inherited fields are already in
    // place.
    injectRouter(instance, routerProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
  }

  /**
   * Static so other code can set router without an injector instance; the direct assignment
   * requires the field to be visible from this package.
   */
  public static void injectRouter(CancellationDiscountFragment instance,
      CancellationSurveyRouter router) {
    instance.router = router;
  }

  /**
   * Same direct write as injectRouter, for the fragment's own trackService field.
   */
  public static void injectTrackService(CancellationDiscountFragment instance,
      TrackService trackService) {
    instance.trackService = trackService;
  }
}
