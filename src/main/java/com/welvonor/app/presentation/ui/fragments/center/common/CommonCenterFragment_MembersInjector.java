/*
 * Fills the injectable fields of a CommonCenterFragment from nine providers. A caller builds this
 * object once through create or the constructor, then calls injectMembers on each fragment. Every
 * injectMembers call asks each provider for a value again, so whether two fragments share an
 * object depends on how that provider is bound. Eight of the values go into fields that the
 * DaggerFragment and BaseFragment injectors declare higher in the fragment's class chain. Only the
 * FunnelResponse is written by this class directly.
 */
package com.welvonor.app.presentation.ui.fragments.center.common;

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

public final class CommonCenterFragment_MembersInjector implements MembersInjector<CommonCenterFragment> {
  /**
   * Supplies the dispatching injector that DaggerFragment keeps for injecting objects under the
   * fragment. It is the first value set in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * Only stores the providers and does not call them, so no dependency is created until
   * injectMembers runs.
   */
  public CommonCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Does the same as the public constructor, with the same parameter order. Callers must keep that
   * order, since each argument lands in the field of the same position.
   */
  public static MembersInjector<CommonCenterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new CommonCenterFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(CommonCenterFragment instance) {
    // Each line asks its provider for a value at that moment and hands it to the setter of the
    // class that declares the field. The providers are invoked in this order, which matters only
    // if one of them has side effects.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The fragment's own field is set last, after every inherited field has been filled.
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Writes the field with a plain assignment, so funnelResponse in CommonCenterFragment must stay
   * non-private and visible from this package. A null argument is stored without a check. Being
   * static, it can be called without an injector instance.
   */
  public static void injectFunnelResponse(CommonCenterFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
