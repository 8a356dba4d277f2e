/*
 * Fills the dependency fields of a FeaturesFragment through Dagger's members-injection contract,
 * starting with the DaggerFragment-level field, then the BaseFragment-level fields, then the
 * fragment's own presenter field. Nine providers are captured once, by the constructor or by
 * create, and none of them is read until injectMembers runs. Each injection then calls every
 * provider's get once and hands the result to a static setter. The static injectFeaturesPresenter
 * setter can also be called on its own to assign a presenter without building this injector.
 */
package com.welvonor.app.presentation.ui.fragments.me.features;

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

public final class FeaturesFragment_MembersInjector implements MembersInjector<FeaturesFragment> {
  /**
   * Source for the androidInjector field set through DaggerFragment's setter; it is the first
   * provider read in injectMembers.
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
   * The only provider whose value goes into a field declared on FeaturesFragment itself rather
   * than through a supertype's setter.
   */
  private final Provider<FeaturesPresenter> featuresPresenterProvider;

  /**
   * Only stores references. No provider is called here, so a null provider surfaces as a
   * NullPointerException only when injectMembers first dereferences it.
   */
  public FeaturesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FeaturesPresenter> featuresPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.featuresPresenterProvider = featuresPresenterProvider;
  }

  /**
   * Takes the nine providers in the same order as the constructor and forwards them unchanged.
   */
  public static MembersInjector<FeaturesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FeaturesPresenter> featuresPresenterProvider) {
    return new FeaturesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, featuresPresenterProvider);
  }

  /**
   * Each call pulls a value from every provider at that moment, so injecting twice may give fresh
   * or shared objects, depending on how each provider is bound. The DaggerFragment and
   * BaseFragment setters run before the presenter setter.
   */
  @Override
  public void injectMembers(FeaturesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Set last, so if any earlier provider or setter throws, featuresPresenter stays unassigned.
    injectFeaturesPresenter(instance, featuresPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs featuresPresenter to be visible within this package. A
   * null instance throws a NullPointerException here.
   */
  public static void injectFeaturesPresenter(FeaturesFragment instance,
      FeaturesPresenter featuresPresenter) {
    instance.featuresPresenter = featuresPresenter;
  }
}
