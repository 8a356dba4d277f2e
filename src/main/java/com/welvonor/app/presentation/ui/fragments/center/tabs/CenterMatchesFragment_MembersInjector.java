/*
 * Assigns the injectable fields of a CenterMatchesFragment through Dagger's MembersInjector
 * interface. The constructor and create only keep ten javax.inject Providers; values are fetched
 * when injectMembers is called. That method pulls one value from every Provider and passes it to
 * setters in DaggerFragment_MembersInjector, BaseFragment_MembersInjector and
 * CommonCenterFragment_MembersInjector, and finally to this class's injectMPresenter for the
 * CenterCardPresenter.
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
 * Immutable after construction, holding only Provider references, so it can be reused for several
 * fragments; new versus shared values depend on the Providers' bindings.
 */
public final class CenterMatchesFragment_MembersInjector implements MembersInjector<CenterMatchesFragment> {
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
   * Declared as CenterCardPresenter, matching the Likes and MyLikes injectors rather than the All
   * tab's CenterPresenter.
   */
  private final Provider<CenterCardPresenter> mPresenterProvider;

  /**
   * No Provider is checked or called here; a null one surfaces only as a NullPointerException when
   * injectMembers calls get on it.
   */
  public CenterMatchesFragment_MembersInjector(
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
   * Delegates straight to the constructor with the same ten arguments in the same order, exposing
   * the result only as a MembersInjector.
   */
  public static MembersInjector<CenterMatchesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mPresenterProvider) {
    return new CenterMatchesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider, mPresenterProvider);
  }

  /**
   * Injects in a set order: Android injector, then the six BaseFragment fields, then the
   * FunnelResponse, then the presenter. When a get or setter throws, fields already assigned keep
   * their values and the remaining ones are not set.
   */
  @Override
  public void injectMembers(CenterMatchesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Each helper from another injector class takes a CenterMatchesFragment here, so its parameter
    // type must be this fragment or a supertype of it.
    CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static, letting the presenter be set on a fragment without an injector object.
   * Because it assigns mPresenter directly, that field must not be private, and a null instance
   * throws NullPointerException.
   */
  public static void injectMPresenter(CenterMatchesFragment instance,
      CenterCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
