/*
 * Fills a BoostPromoFragment's injected fields from ten providers. Eight cover fields inherited
 * through DaggerFragment and BaseFragment, and two cover the fragment's own BoostFactory and
 * FunnelResponse. The constructor and create only store the providers. injectMembers fetches one
 * value per provider and assigns it to the given fragment, in this order: inherited fields, then
 * boostFactory, then funnelResponse. The static inject methods write package-private fields
 * directly, which ties this class to the fragment's package.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BoostPromoFragment_MembersInjector implements MembersInjector<BoostPromoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * If this is a BoostFactory_Factory, each get() builds a new BoostFactory from its own
   * FunnelResponse lookup, made apart from funnelResponseProvider below.
   */
  private final Provider<BoostFactory> boostFactoryProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  public BoostPromoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<BoostFactory> boostFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.boostFactoryProvider = boostFactoryProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Equivalent to the constructor; the providers are only stored, not called.
   */
  public static MembersInjector<BoostPromoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<BoostFactory> boostFactoryProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new BoostPromoFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, boostFactoryProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(BoostPromoFragment instance) {
    // Inherited members are set first, in the same order as for the other fragments that share
    // BaseFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // boostFactory is set before funnelResponse; both are in place once this method returns.
    injectBoostFactory(instance, boostFactoryProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Static so that a single field can be set without the other providers; the value is stored
   * unchecked.
   */
  public static void injectBoostFactory(BoostPromoFragment instance, BoostFactory boostFactory) {
    instance.boostFactory = boostFactory;
  }

  /**
   * Writes the fragment's package-private field directly; a null argument leaves the field null.
   */
  public static void injectFunnelResponse(BoostPromoFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
