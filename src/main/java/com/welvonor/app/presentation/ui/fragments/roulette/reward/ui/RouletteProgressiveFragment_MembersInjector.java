/*
 * Injects a RouletteProgressiveFragment with the same nine kinds of dependency as the plain
 * roulette fragment, including the same RoulettePresenter type. Construction only records the
 * providers. injectMembers then resolves them one by one in a fixed order: the Android injector
 * first, then the seven BaseFragment fields, then the presenter. Base fields are written through
 * the static helpers shared with the other fragment injectors, and the presenter through the
 * static injectPresenter declared here.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp.RoulettePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RouletteProgressiveFragment_MembersInjector
    implements MembersInjector<RouletteProgressiveFragment> {
  /**
   * Resolved first in injectMembers, ahead of every base and presenter field.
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
   * Supplies the same presenter class as RouletteFragment's injector, but through its own provider
   * instance passed in at construction.
   */
  private final Provider<RoulettePresenter> presenterProvider;

  /**
   * Only assigns fields; no provider is asked for a value here, so a dependency that fails to
   * build cannot fail at this point.
   */
  public RouletteProgressiveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<RoulettePresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Thin factory that forwards its arguments positionally to the constructor. Swapping two
   * parameters of the same type would compile and inject the wrong value.
   */
  public static MembersInjector<RouletteProgressiveFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<RoulettePresenter> presenterProvider) {
    return new RouletteProgressiveFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RouletteProgressiveFragment instance) {
    // A fresh get per call means repeated injection of one fragment writes each field again with
    // whatever the providers return then.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Last step, so a failure from the presenter provider leaves all base fields already
    // populated.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the presenter field straight from outside the class, which works only because the field
   * is visible within this package. No other field is touched.
   */
  public static void injectPresenter(RouletteProgressiveFragment instance,
      RoulettePresenter presenter) {
    instance.presenter = presenter;
  }
}
