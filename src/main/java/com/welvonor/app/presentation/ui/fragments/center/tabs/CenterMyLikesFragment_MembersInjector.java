/*
 * Populates the injectable fields of a CenterMyLikesFragment via Dagger's MembersInjector
 * interface. Ten javax.inject Providers are saved by the constructor or create, and nothing is
 * fetched from them until injectMembers. Every injectMembers call gets one value from each
 * Provider and hands it to a setter in DaggerFragment_MembersInjector,
 * BaseFragment_MembersInjector or CommonCenterFragment_MembersInjector, ending with this class's
 * injectMPresenter for the CenterCardPresenter.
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
 * Only final Provider references are kept, so a single instance may inject many fragments; whether
 * they receive shared objects depends on each Provider's binding.
 */
public final class CenterMyLikesFragment_MembersInjector implements MembersInjector<CenterMyLikesFragment> {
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
   * Uses CenterCardPresenter, like the Likes and Matches injectors, whereas the All tab's injector
   * takes CenterPresenter.
   */
  private final Provider<CenterCardPresenter> mPresenterProvider;

  /**
   * Keeps each Provider unchecked and uncalled; a null Provider only fails with a
   * NullPointerException once injectMembers calls get on it.
   */
  public CenterMyLikesFragment_MembersInjector(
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
   * Just builds an instance with the constructor, passing the ten Providers in unchanged order,
   * and returns it as a MembersInjector.
   */
  public static MembersInjector<CenterMyLikesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mPresenterProvider) {
    return new CenterMyLikesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider, mPresenterProvider);
  }

  /**
   * Steps run in a fixed order: Android injector, the six BaseFragment fields, the FunnelResponse,
   * then the presenter. A failing get or setter ends the run with earlier fields assigned and
   * later ones still unset.
   */
  @Override
  public void injectMembers(CenterMyLikesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The helpers from other injector classes accept a CenterMyLikesFragment here, so their
    // parameter type must be this fragment or one of its supertypes.
    CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static so the presenter can be assigned without creating an injector. It writes
   * mPresenter directly, so that field cannot be private, and a null instance throws
   * NullPointerException.
   */
  public static void injectMPresenter(CenterMyLikesFragment instance,
      CenterCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
