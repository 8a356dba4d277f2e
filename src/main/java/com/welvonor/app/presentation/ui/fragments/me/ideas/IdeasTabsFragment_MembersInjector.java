/*
 * Fills in an IdeasTabsFragment's dependencies for Dagger. It sets the same eight parent-class
 * values used by other BaseFragment screens, plus an IdeasTabsPresenter written straight into the
 * fragment's own field. The constructor or create stores nine providers, and injectMembers calls
 * get() on each before passing the results to the DaggerFragment and BaseFragment helpers. The
 * presenter step comes last. The static injectIdeasTabsPresenter can also be called by itself to
 * set or replace the presenter without any providers.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IdeasTabsFragment_MembersInjector implements MembersInjector<IdeasTabsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Read once per injectMembers call; if it is backed by IdeasTabsPresenter_Factory with no
   * caching in between, each injected fragment gets its own new presenter.
   */
  private final Provider<IdeasTabsPresenter> ideasTabsPresenterProvider;

  /**
   * Stores references only, so building this injector constructs no presenter and touches no
   * service; the ninth parameter is the presenter provider.
   */
  public IdeasTabsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<IdeasTabsPresenter> ideasTabsPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.ideasTabsPresenterProvider = ideasTabsPresenterProvider;
  }

  /**
   * Forwards to the constructor in identical order; the presenter provider must stay last, after
   * the eight base-class providers.
   */
  public static MembersInjector<IdeasTabsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<IdeasTabsPresenter> ideasTabsPresenterProvider) {
    return new IdeasTabsFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, ideasTabsPresenterProvider);
  }

  /**
   * The base-class fields are assigned before the presenter, so when ideasTabsPresenter is set the
   * inherited services are already in place on the instance. An exception from any get()
   * propagates out and leaves the remaining fields, including the presenter, unset.
   */
  @Override
  public void injectMembers(IdeasTabsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectIdeasTabsPresenter(instance, ideasTabsPresenterProvider.get());
  }

  /**
   * A plain field write from the same package, which compiles only while
   * IdeasTabsFragment.ideasTabsPresenter is not private. A null instance throws
   * NullPointerException, and a null presenter is stored without any check.
   */
  public static void injectIdeasTabsPresenter(IdeasTabsFragment instance,
      IdeasTabsPresenter ideasTabsPresenter) {
    instance.ideasTabsPresenter = ideasTabsPresenter;
  }
}
