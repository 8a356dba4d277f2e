/*
 * Sets every injectable field of a CenterVisitorsFragment from ten Dagger providers. The providers
 * are stored when the injector is built, and each is asked for a value only inside injectMembers,
 * once per call, so one injector can fill many fragment instances. Fields that belong to parent
 * classes are written through those classes' own static inject helpers. Only the presenter field
 * is written by this class.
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

public final class CenterVisitorsFragment_MembersInjector implements MembersInjector<CenterVisitorsFragment> {
  /**
   * Supplies the DispatchingAndroidInjector stored on the DaggerFragment level of the fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Its value goes to a field on the CommonCenterFragment level, which is set through that class's
   * helper rather than here.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<CenterCardPresenter> mCenterCardPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates none of the
   * dependencies.
   */
  public CenterVisitorsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mCenterCardPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mCenterCardPresenterProvider = mCenterCardPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new injector on
   * each call.
   */
  public static MembersInjector<CenterVisitorsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<CenterCardPresenter> mCenterCardPresenterProvider) {
    return new CenterVisitorsFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, funnelResponseProvider, mCenterCardPresenterProvider);  }

  @Override
  public void injectMembers(CenterVisitorsFragment instance) {
    // Fields are filled from the top of the class hierarchy down: DaggerFragment first, then the
    // seven BaseFragment fields, then CommonCenterFragment, then this fragment's presenter. If any
    // get() throws, every field later in the list stays unset. For example, a failure while
    // getting the funnel response means the presenter is never assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    CommonCenterFragment_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
    injectMCenterCardPresenter(instance, mCenterCardPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mCenterCardPresenter must stay visible outside the fragment
   * class. A null argument is stored as null and clears the field.
   */
  public static void injectMCenterCardPresenter(CenterVisitorsFragment instance,
      CenterCardPresenter mCenterCardPresenter) {
    instance.mCenterCardPresenter = mCenterCardPresenter;
  }
}
