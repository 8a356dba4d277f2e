/*
 * Fills a BoostResultFragment's injected fields from ten providers. Eight cover fields inherited
 * through DaggerFragment and BaseFragment, and two cover the fragment's own CenterInteractor and
 * PromoFactory. The constructor and create only store the providers. injectMembers asks each
 * provider once and assigns the results to the given fragment, inherited fields first, then
 * centerInteractor, then promoFactory. Unlike the tooltip and promo injectors, this one supplies
 * no FunnelResponse. The static setters reach package-private fields, so this class must share the
 * fragment's package.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.domain.CenterInteractor;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so it can be reused across fragment instances.
 */
public final class BoostResultFragment_MembersInjector implements MembersInjector<BoostResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Provider for one of the two fields declared on BoostResultFragment itself.
   */
  private final Provider<CenterInteractor> centerInteractorProvider;

  /**
   * PromoFactory comes from the promotrial package, but it is injected the same way as the other
   * dependencies.
   */
  private final Provider<PromoFactory> promoFactoryProvider;

  public BoostResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CenterInteractor> centerInteractorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.centerInteractorProvider = centerInteractorProvider;
    this.promoFactoryProvider = promoFactoryProvider;
  }

  /**
   * Same as calling the constructor; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<BoostResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CenterInteractor> centerInteractorProvider,
      Provider<PromoFactory> promoFactoryProvider) {
    return new BoostResultFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, centerInteractorProvider, promoFactoryProvider);
  }

  @Override
  public void injectMembers(BoostResultFragment instance) {
    // Each value is fetched at injection time, so a fragment injected later may receive different
    // objects if the providers are unscoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The fragment's own fields are assigned after all inherited ones.
    injectCenterInteractor(instance, centerInteractorProvider.get());
    injectPromoFactory(instance, promoFactoryProvider.get());
  }

  /**
   * Static setter for one field; the value is assigned as given, with no null check.
   */
  public static void injectCenterInteractor(BoostResultFragment instance,
      CenterInteractor centerInteractor) {
    instance.centerInteractor = centerInteractor;
  }

  /**
   * Sets promoFactory alone; useful when only this dependency has to be replaced on an instance.
   */
  public static void injectPromoFactory(BoostResultFragment instance, PromoFactory promoFactory) {
    instance.promoFactory = promoFactory;
  }
}
