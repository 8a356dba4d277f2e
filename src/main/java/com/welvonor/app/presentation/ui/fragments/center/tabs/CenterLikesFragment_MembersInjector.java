/*
 * Sets the injectable fields of a CenterLikesFragment using Dagger's MembersInjector interface.
 * Ten javax.inject Providers are stored at construction, and nothing is requested from them until
 * injectMembers runs. Each injectMembers call calls get once on every Provider and routes the
 * value through a setter in DaggerFragment_MembersInjector, BaseFragment_MembersInjector,
 * CommonCenterFragment_MembersInjector or, for the CenterCardPresenter, this class's
 * injectMPresenter.
 */
package com.welvonor.app.presentation.ui.fragments.center.tabs;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterCardPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps no state besides final Provider references, so one instance can inject many fragments; how
 * many distinct objects result depends on each Provider's binding.
 */
public final class CenterLikesFragment_MembersInjector implements MembersInjector<CenterLikesFragment> {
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
   * Same CenterCardPresenter type as the Matches and MyLikes injectors use, unlike the All tab's
   * CenterPresenter.
   */
  private final Provider<CenterCardPresenter> mPresenterProvider;

  /**
   * Stores every Provider as given; a null one is not caught here but causes a
   * NullPointerException on its get call in injectMembers.
   */
  public CenterLikesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that simply calls the constructor with the same argument order and returns it
   * as a MembersInjector.
   */
  public static MembersInjector<CenterLikesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mPresenterProvider) {
    return new CenterLikesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider, mPresenterProvider);
  }

  /**
   * Order is fixed: Android injector first, then the six BaseFragment fields, then the
   * FunnelResponse, and the presenter last. An exception from any get or setter stops the
   * sequence, leaving earlier fields set and later ones unset.
   */
  @Override
  public void injectMembers(CenterLikesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The helpers from other injector classes must accept a CenterLikesFragment as their first
    // argument, or these calls would not compile.
    CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static so the presenter can be assigned without an injector instance. The direct
   * field write means mPresenter cannot be private, and passing a null instance throws
   * NullPointerException.
   */
  public static void injectMPresenter(CenterLikesFragment instance, CenterCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
