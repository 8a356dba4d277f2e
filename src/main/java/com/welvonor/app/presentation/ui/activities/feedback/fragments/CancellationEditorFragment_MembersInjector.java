/*
 * Fills the dependency fields of a CancellationEditorFragment from ten stored providers.
 * injectMembers walks the class chain from the top: the injector DaggerFragment uses, seven
 * BaseFragment fields via BaseFragment_MembersInjector, then the fragment's own trackService and
 * router through the static setters at the end. Only the providers are held, so the same injector
 * can inject any number of fragments.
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

public final class CancellationEditorFragment_MembersInjector implements MembersInjector<CancellationEditorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Backs BaseFragment's TrackService field, distinct from trackServiceProvider, which backs the
   * fragment's own one.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Sits before routerProvider here, the reverse of the discount fragment's injector, and the
   * constructor, create and injectMembers all follow this order.
   */
  private final Provider<TrackService> trackServiceProvider;

  private final Provider<CancellationSurveyRouter> routerProvider;

  /**
   * Holds the providers without calling them. The two TrackService arguments have the same type,
   * so passing them in the wrong positions still compiles yet assigns each to the other field.
   */
  public CancellationEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<TrackService> trackServiceProvider,
      Provider<CancellationSurveyRouter> routerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static counterpart to the constructor with an identical parameter order.
   */
  public static MembersInjector<CancellationEditorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<TrackService> trackServiceProvider,
      Provider<CancellationSurveyRouter> routerProvider) {
    return new CancellationEditorFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, trackServiceProvider, routerProvider);
  }

  @Override
  public void injectMembers(CancellationEditorFragment instance) {
    // Inherited fields are filled before the fragment's own; any get() that throws ends injection
    // there and leaves the remaining fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // trackService is set before router; nothing here depends on that order since each setter only
    // writes one field.
    injectTrackService(instance, trackServiceProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Direct field write from this package, so the field must not be private; callable without an
   * injector instance.
   */
  public static void injectTrackService(CancellationEditorFragment instance,
      TrackService trackService) {
    instance.trackService = trackService;
  }

  /**
   * Sets the router the fragment uses, with the same package-visibility requirement as
   * injectTrackService.
   */
  public static void injectRouter(CancellationEditorFragment instance,
      CancellationSurveyRouter router) {
    instance.router = router;
  }
}
