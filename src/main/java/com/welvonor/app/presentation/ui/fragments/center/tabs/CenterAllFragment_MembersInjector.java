/*
 * Fills the injectable fields of a CenterAllFragment through Dagger's MembersInjector interface.
 * The constructor or create stores ten javax.inject Providers without calling them, and each
 * injectMembers call asks every Provider for one value and passes it to a setter. The setters live
 * in four places: DaggerFragment_MembersInjector, BaseFragment_MembersInjector,
 * CommonCenterFragment_MembersInjector and this class's own injectMPresenter for the
 * CenterPresenter.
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
import com.welvonor.app.presentation.ui.fragments.center.presenters.CenterPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only final Provider references, so one injector can serve any number of fragments; whether
 * repeated calls hand out new or shared objects depends on how each Provider is bound.
 */
public final class CenterAllFragment_MembersInjector implements MembersInjector<CenterAllFragment> {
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
   * Typed to CenterPresenter here, while the other tab injectors in this package take a
   * CenterCardPresenter.
   */
  private final Provider<CenterPresenter> mPresenterProvider;

  /**
   * No null checks and no get calls happen here, so a null Provider only fails later, with a
   * NullPointerException when injectMembers reaches its get call.
   */
  public CenterAllFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterPresenter> mPresenterProvider) {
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
   * Only forwards to the constructor in the same argument order; callers holding the result see
   * just the MembersInjector interface.
   */
  public static MembersInjector<CenterAllFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterPresenter> mPresenterProvider) {
    return new CenterAllFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider, mPresenterProvider);
  }

  /**
   * Runs the ten injections in fixed order: Android injector, the six BaseFragment fields, the
   * FunnelResponse, then the presenter. If any get or setter throws, the fields set before it stay
   * set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(CenterAllFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // This only compiles because the helper's parameter type accepts a CenterAllFragment; the same
    // holds for the BaseFragment and DaggerFragment helpers above.
    CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static, so a presenter can be set on a given fragment without building an injector.
   * It writes the field directly, so mPresenter must not be private, and a null instance throws
   * NullPointerException.
   */
  public static void injectMPresenter(CenterAllFragment instance, CenterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
