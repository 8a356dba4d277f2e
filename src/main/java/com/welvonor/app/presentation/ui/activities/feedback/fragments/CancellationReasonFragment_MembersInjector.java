/*
 * Fills the dependency fields of a CancellationReasonFragment from eleven stored providers.
 * injectMembers sets the DaggerFragment injector, seven BaseFragment fields via
 * BaseFragment_MembersInjector, and then three fields of the fragment itself: the survey
 * presenter, the router and a TrackService. The presenter is a CancelltionSurveyPresenter, the
 * type CancelltionSurveyPresenter_Factory builds with its own router and interactor, while the
 * fragment's router field comes from a separate provider. Beyond its providers the injector holds
 * no state.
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
import com.welvonor.app.presentation.ui.activities.feedback.CancelltionSurveyPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CancellationReasonFragment_MembersInjector implements MembersInjector<CancellationReasonFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Feeds BaseFragment's TrackService field; trackServiceProvider feeds the fragment's own field
   * of that type.
   */
  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Source of the presenter the fragment keeps; each get() is a fresh lookup, so whether fragments
   * share a presenter depends on how this provider is bound.
   */
  private final Provider<CancelltionSurveyPresenter> mCancelletionSurveyPresenterProvider;

  /**
   * Independent of any router held inside the presenter; the fragment and its presenter see the
   * same router only if the bindings behind both hand out one shared instance.
   */
  private final Provider<CancellationSurveyRouter> routerProvider;

  private final Provider<TrackService> trackServiceProvider;

  /**
   * Stores all eleven providers and calls none of them. Both TrackService arguments share a type,
   * so an order slip between them compiles and silently crosses the base and own fields.
   */
  public CancellationReasonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CancelltionSurveyPresenter> mCancelletionSurveyPresenterProvider,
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
    this.mCancelletionSurveyPresenterProvider = mCancelletionSurveyPresenterProvider;
    this.routerProvider = routerProvider;
    this.trackServiceProvider = trackServiceProvider;
  }

  /**
   * Static form of the constructor, same parameters in the same order.
   */
  public static MembersInjector<CancellationReasonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CancelltionSurveyPresenter> mCancelletionSurveyPresenterProvider,
      Provider<CancellationSurveyRouter> routerProvider,
      Provider<TrackService> trackServiceProvider) {
    return new CancellationReasonFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mCancelletionSurveyPresenterProvider, routerProvider, trackServiceProvider);
  }

  @Override
  public void injectMembers(CancellationReasonFragment instance) {
    // Class-chain order: DaggerFragment first, BaseFragment next, own fields last. If a get()
    // throws, injection stops there and the fields after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.fragment.BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is fetched before the router, so the two come from separate get() calls even
    // when the presenter also holds a router.
    injectMCancelletionSurveyPresenter(instance, mCancelletionSurveyPresenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTrackService(instance, trackServiceProvider.get());
  }

  /**
   * Writes the presenter straight into the field, so the field needs package visibility; usable
   * without an injector instance.
   */
  public static void injectMCancelletionSurveyPresenter(CancellationReasonFragment instance,
      CancelltionSurveyPresenter mCancelletionSurveyPresenter) {
    instance.mCancelletionSurveyPresenter = mCancelletionSurveyPresenter;
  }

  /**
   * Same direct write pattern, for the router the fragment uses itself.
   */
  public static void injectRouter(CancellationReasonFragment instance,
      CancellationSurveyRouter router) {
    instance.router = router;
  }

  /**
   * Same pattern for the fragment's own trackService, separate from BaseFragment's field.
   */
  public static void injectTrackService(CancellationReasonFragment instance,
      TrackService trackService) {
    instance.trackService = trackService;
  }
}
