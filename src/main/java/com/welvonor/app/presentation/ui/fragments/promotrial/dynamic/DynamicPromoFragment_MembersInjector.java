/*
 * Fills the dependency fields of a DynamicPromoFragment. It injects the same eight base-class
 * fields as the other fragment injectors, then two fields the fragment declares itself: a
 * PreferencesHelper and a DynamicPromoPresenter. Providers are kept by the constructor or create
 * and read only when injectMembers runs. Each public static inject method writes one fragment
 * field directly, and injectMembers calls them after the base-class helpers.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic;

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

@SuppressWarnings("WeakerAccess")
public final class DynamicPromoFragment_MembersInjector implements MembersInjector<DynamicPromoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * A second PreferencesHelper provider, separate from mPreferencesHelperProvider. It feeds the
   * fragment's own preferencesHelper field, while the other feeds the BaseFragment copy.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Each get on this provider may build a new presenter. For example, through
   * DynamicPromoPresenter_Factory, get constructs a fresh DynamicPromoPresenter unless the binding
   * is scoped.
   */
  private final Provider<DynamicPromoPresenter> presenterProvider;

  /**
   * Arguments must arrive in this order: the eight base-class providers first, then the two for
   * the fragment's own fields. Both PreferencesHelper providers share a type, so swapping them
   * would still compile.
   */
  public DynamicPromoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DynamicPromoPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector. The providers are passed through unchanged,
   * in the same order the constructor expects.
   */
  public static MembersInjector<DynamicPromoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DynamicPromoPresenter> presenterProvider) {
    return new DynamicPromoFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, preferencesHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DynamicPromoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Calls get on a different provider than the one used for injectMPreferencesHelper. The two
    // fields hold the same object only if the binding returns a shared instance.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Needs no injector object: it assigns the fragment's preferencesHelper field directly,
   * replacing any earlier value. That field must be visible from this package.
   */
  public static void injectPreferencesHelper(DynamicPromoFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * Assigns the presenter field directly, overwriting any previous presenter. The fragment must
   * not make that field private.
   */
  public static void injectPresenter(DynamicPromoFragment instance, DynamicPromoPresenter presenter) {
    instance.presenter = presenter;
  }
}
