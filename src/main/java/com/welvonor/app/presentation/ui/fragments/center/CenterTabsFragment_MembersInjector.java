/*
 * Fills the injectable fields of a CenterTabsFragment that has already been constructed, taking
 * each value from one of ten providers stored at creation. injectMembers first sets the inherited
 * fields: the DaggerFragment injector, then the seven BaseFragment services through
 * BaseFragment_MembersInjector. It then sets the fragment's own two fields, the presenter and then
 * the FunnelResponse. The presenter provider is expected to yield an object built by
 * CenterTabsPresenter_Factory, which is already fully injected when it arrives here.
 */
package com.welvonor.app.presentation.ui.fragments.center;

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

public final class CenterTabsFragment_MembersInjector implements
    MembersInjector<CenterTabsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Feeds the fragment's own mPresenter field, unlike the eight providers above it, which feed
   * superclass fields.
   */
  private final Provider<CenterTabsPresenter> mPresenterProvider;

  /**
   * Supplies a FunnelResponse data object rather than a service; it is injected like any other
   * dependency, read from the provider on each injectMembers call.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  public CenterTabsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CenterTabsPresenter> mPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Static equivalent of the constructor; the ten providers must be given in the same order as the
   * constructor parameters.
   */
  public static MembersInjector<CenterTabsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<CenterTabsPresenter> mPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new CenterTabsFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, mPresenterProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(CenterTabsFragment instance) {
    // Same inherited-first order as the other fragment injectors, so subclass fields are never set
    // before the base services exist. A provider that throws stops the sequence midway and leaves
    // the later fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Runs after the base-class fields, so the presenter is assigned to a fragment whose inherited
    // services are already populated.
    injectMPresenter(instance, mPresenterProvider.get());
    // Set last, and stored as returned with no check, so a null from the provider reaches the
    // fragment unchanged.
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Writes the field directly, which requires CenterTabsFragment.mPresenter to be non-private and
   * visible from this package.
   */
  public static void injectMPresenter(CenterTabsFragment instance,
      CenterTabsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the field directly, with the same visibility requirement; it is kept static so a caller
   * holding a FunnelResponse can set it without building the injector.
   */
  public static void injectFunnelResponse(CenterTabsFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
