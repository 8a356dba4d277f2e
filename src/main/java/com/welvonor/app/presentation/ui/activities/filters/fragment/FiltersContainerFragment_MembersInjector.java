/*
 * Fills the dependency fields of a FiltersContainerFragment from nine stored Dagger providers. The
 * constructor and create only keep the providers. When injectMembers runs, it asks each provider
 * for a value, sets the android injector through DaggerFragment_MembersInjector and seven shared
 * fields through BaseFragment_MembersInjector, and finally sets the fragment's own presenter
 * through injectPresenter. Only that last field belongs to the fragment class itself.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.activities.filters.mvp.FiltersPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only final provider references, so the same injector can serve every fragment instance it
 * is given.
 */
public final class FiltersContainerFragment_MembersInjector implements MembersInjector<FiltersContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * The one provider whose value goes into a field of FiltersContainerFragment rather than into a
   * base-class field.
   */
  private final Provider<FiltersPresenter> presenterProvider;

  /**
   * Takes the providers in the same order that create passes them and stores them unchecked; a
   * null one fails with a NullPointerException only once injectMembers reaches it.
   */
  public FiltersContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<FiltersPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<FiltersContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<FiltersPresenter> presenterProvider) {
    return new FiltersContainerFragment_MembersInjector(androidInjectorProvider, mContextProvider,
        mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider,
        mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  /**
   * Runs the base-class steps before the presenter step, so by the time presenter is set the
   * fragment already holds its context and services. Each provider is asked for its value on every
   * call here, and an exception from one get leaves the earlier fields set and the later ones,
   * including presenter, unset.
   */
  @Override
  public void injectMembers(FiltersContainerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires presenter on FiltersContainerFragment to be visible
   * within this package; because it is public and static, a caller can also set the presenter
   * without building the injector.
   */
  public static void injectPresenter(FiltersContainerFragment instance, FiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
