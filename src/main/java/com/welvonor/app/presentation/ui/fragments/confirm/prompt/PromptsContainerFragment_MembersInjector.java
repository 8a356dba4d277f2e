/*
 * Writes dependencies into the fields of an already constructed PromptsContainerFragment. Ten
 * providers are held: eight for the inherited DaggerFragment and BaseFragment members, plus one
 * for a LocationInteractor and one for an OwnerRefresher. injectMembers sets the inherited members
 * first through their helpers, then the location interactor, and last the owner refresher through
 * this class's two static helpers. Providers are only resolved during injectMembers, with one
 * get() for each provider on each call.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.LocationInteractor;
import com.welvonor.app.domain.user.OwnerRefresher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final providers, so one injector can inject many fragments, and each injection asks
 * every provider again.
 */
public final class PromptsContainerFragment_MembersInjector implements MembersInjector<PromptsContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Supplies the fragment's mLocationInteractor field, which injectMembers writes after all
   * inherited fields.
   */
  private final Provider<LocationInteractor> mLocationInteractorProvider;

  /**
   * Supplies the fragment's ownerRefresher field, which is the last field written.
   */
  private final Provider<OwnerRefresher> ownerRefresherProvider;

  /**
   * Stores the ten providers without resolving any, so failures from a binding surface only when
   * injectMembers runs.
   */
  public PromptsContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<OwnerRefresher> ownerRefresherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mLocationInteractorProvider = mLocationInteractorProvider;
    this.ownerRefresherProvider = ownerRefresherProvider;
  }

  /**
   * Static counterpart of the constructor that forwards the ten providers unchanged and in the
   * same order, with the location interactor provider before the owner refresher provider.
   */
  public static MembersInjector<PromptsContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<LocationInteractor> mLocationInteractorProvider,
      Provider<OwnerRefresher> ownerRefresherProvider) {
    return new PromptsContainerFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mLocationInteractorProvider, ownerRefresherProvider);
  }

  /**
   * Needs a non-null, already constructed fragment, and fields set here become available only
   * after its constructor has finished.
   */
  @Override
  public void injectMembers(PromptsContainerFragment instance) {
    // The first eight lines fill inherited members, each asking its provider for a value at the
    // moment it runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The two fields specific to this fragment follow the inherited ones, in the order location
    // interactor, then owner refresher.
    injectMLocationInteractor(instance, mLocationInteractorProvider.get());
    injectOwnerRefresher(instance, ownerRefresherProvider.get());
  }

  /**
   * Public static helper that assigns instance.mLocationInteractor directly, without needing an
   * injector instance; a null instance throws NullPointerException.
   */
  public static void injectMLocationInteractor(PromptsContainerFragment instance,
      LocationInteractor mLocationInteractor) {
    instance.mLocationInteractor = mLocationInteractor;
  }

  /**
   * Same form as injectMLocationInteractor, but it writes instance.ownerRefresher; both fields
   * must be visible from this package for these assignments to compile.
   */
  public static void injectOwnerRefresher(PromptsContainerFragment instance,
      OwnerRefresher ownerRefresher) {
    instance.ownerRefresher = ownerRefresher;
  }
}
