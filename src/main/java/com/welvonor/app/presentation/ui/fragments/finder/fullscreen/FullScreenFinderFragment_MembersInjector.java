/*
 * Fills the injectable fields of a FullScreenFinderFragment from ten providers held since
 * construction. injectMembers asks each provider for one value and hands it to a setter. The
 * Android injector goes through DaggerFragment_MembersInjector, the seven base services through
 * BaseFragment_MembersInjector, and the presenter and funnel response through this class's own
 * static setters. The constructor only stores the providers, so no dependency is resolved until
 * injectMembers runs, and each run resolves every one of them again.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen;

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

public final class FullScreenFinderFragment_MembersInjector
    implements MembersInjector<FullScreenFinderFragment> {
  /**
   * Providers are kept instead of values so each injectMembers call reads them at that moment;
   * whether repeated get() calls return the same object is decided by the provider, not here.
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
   * Source of the fragment's presenter; what it returns depends on how FullScreenFinderPresenter
   * is bound.
   */
  private final Provider<FullScreenFinderPresenter> presenterProvider;

  /**
   * The fragment and its presenter each receive a FunnelResponse from their own provider; whether
   * both get the same object depends on that binding.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  public FullScreenFinderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FullScreenFinderPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Static entry point that forwards its ten providers, unchanged and in the same order, to the
   * constructor.
   */
  public static MembersInjector<FullScreenFinderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<FullScreenFinderPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new FullScreenFinderFragment_MembersInjector(androidInjectorProvider, mContextProvider, 
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, 
        mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider, 
        funnelResponseProvider);
  }

  @Override
  public void injectMembers(FullScreenFinderFragment instance) {
    // Supertype fields are filled first, the dagger-android injector and then the BaseFragment
    // fields, and the fragment's own presenter and funnelResponse come last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, 
        mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must be visible from this package; the value is
   * stored as given with no null check, and the method can be called on its own outside
   * injectMembers.
   */
  public static void injectPresenter(FullScreenFinderFragment instance,
      FullScreenFinderPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter, for funnelResponse: no check, and the field must be
   * reachable from this package.
   */
  public static void injectFunnelResponse(FullScreenFinderFragment instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
