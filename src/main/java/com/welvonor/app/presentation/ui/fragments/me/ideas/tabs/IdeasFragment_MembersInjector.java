/*
 * Fills an IdeasFragment's dependencies from nine Providers: the eight DaggerFragment and
 * BaseFragment dependencies, plus an IdeasPresenter. The providers are stored at construction, and
 * injectMembers pulls one value from each. It assigns the inherited fields first and the presenter
 * last, through injectIdeaPresenter, which writes the IdeasFragment field directly.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs;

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

public final class IdeasFragment_MembersInjector implements MembersInjector<IdeasFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * When IdeasPresenter_Factory backs this provider, its get builds the presenter and sets the
   * interactor before returning. The fragment then receives a presenter that already has one.
   */
  private final Provider<IdeasPresenter> ideaPresenterProvider;

  /**
   * The presenter provider comes last here, matching create and the point at which injectMembers
   * resolves it.
   */
  public IdeasFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<IdeasPresenter> ideaPresenterProvider) {

    this.androidInjectorProvider = androidInjectorProvider;

    this.mContextProvider = mContextProvider;

    this.mAuthServiceProvider = mAuthServiceProvider;

    this.mApiServiceProvider = mApiServiceProvider;

    this.mTrackServiceProvider = mTrackServiceProvider;

    this.mDatabaseHelperProvider = mDatabaseHelperProvider;

    this.mPreferencesHelperProvider = mPreferencesHelperProvider;

    this.mLocaleHelperProvider = mLocaleHelperProvider;

    this.ideaPresenterProvider = ideaPresenterProvider;
  }

  /**
   * Same arguments in the same order as the constructor, returned as the interface type.
   */
  public static MembersInjector<IdeasFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<IdeasPresenter> ideaPresenterProvider) {

    return new IdeasFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, ideaPresenterProvider);
  }

  /**
   * Inherited fields are assigned before the presenter, so if the presenter provider throws, the
   * base fields are already set on the instance.
   */
  @Override
  public void injectMembers(IdeasFragment instance) {

    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());

    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());

    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());

    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());

    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());

    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());

    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());

    // Runs after every BaseFragment field has been assigned.
    injectIdeaPresenter(instance, ideaPresenterProvider.get());
  }

  /**
   * Public and static, so code holding a presenter can set it without an injector instance. It
   * relies on IdeasFragment.ideaPresenter being visible from this package, which the assignment
   * compiling proves.
   */
  public static void injectIdeaPresenter(IdeasFragment instance, IdeasPresenter ideaPresenter) {
    instance.ideaPresenter = ideaPresenter;
  }
}
