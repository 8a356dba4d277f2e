/*
 * Fills in the dependencies of a UxScoresFragment after it is created. The nine providers passed
 * to the constructor or to create are kept in final fields. Each injectMembers call reads one
 * value from each of them, setting the Android injector, then the seven base-fragment fields
 * through BaseFragment_MembersInjector, then the UxScoresPresenter through injectPresenter. The
 * injector keeps no per-fragment state, so the same object can serve any number of fragments.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores;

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

public final class UxScoresFragment_MembersInjector implements MembersInjector<UxScoresFragment> {
  /**
   * Its value goes to the DaggerFragment layer through DaggerFragment_MembersInjector rather than
   * to a field of UxScoresFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the six after it, up to mLocaleHelperProvider, are consumed by
   * BaseFragment_MembersInjector methods, one value per field.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Its value is written by this class's own injectPresenter, the only field set here outside the
   * base-fragment injectors.
   */
  private final Provider<UxScoresPresenter> presenterProvider;

  /**
   * The parameter order matches create. Since no two parameters share a type, passing them in the
   * wrong order is a compile error.
   */
  public UxScoresFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<UxScoresPresenter> presenterProvider) {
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
   * Does nothing but call the constructor, so building the injector resolves no provider. Values
   * are fetched only when injectMembers runs.
   */
  public static MembersInjector<UxScoresFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<UxScoresPresenter> presenterProvider) {
    return new UxScoresFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  /**
   * Runs get on each provider once per call, so a fragment gets a new or a reused object according
   * to each provider's binding. The assignments run in order, and an exception from any get leaves
   * the earlier fields set and the later ones, presenter included, unset.
   */
  @Override
  public void injectMembers(UxScoresFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs presenter to be visible from this package. The value,
   * null included, is stored without checks.
   */
  public static void injectPresenter(UxScoresFragment instance, UxScoresPresenter presenter) {
    instance.presenter = presenter;
  }
}
