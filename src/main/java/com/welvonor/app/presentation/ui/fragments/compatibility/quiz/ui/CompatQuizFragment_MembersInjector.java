/*
 * Fills the injectable fields of a CompatQuizFragment from nine javax.inject Provider objects
 * through Dagger's MembersInjector interface. The constructor or create stores the providers, and
 * nothing is resolved until injectMembers runs. Each injectMembers call asks every provider for a
 * value once and passes it to a static setter: the Android injector goes to the DaggerFragment
 * setter, seven base services go to BaseFragment's setters, and the quiz presenter goes to this
 * class's own injectPresenter. Whether repeated calls share objects depends on how each binding is
 * scoped, not on this class.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no resolved values, so one injector can fill any number of fragment
 * instances.
 */
public final class CompatQuizFragment_MembersInjector implements MembersInjector<CompatQuizFragment> {
  /**
   * Supplies the dispatching injector that the Dagger fragment base uses to inject its own
   * children.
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
   * The one provider this fragment adds beyond what BaseFragment needs; its value lands in the
   * fragment's presenter field.
   */
  private final Provider<CompatQuizPresenter> presenterProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public CompatQuizFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<CompatQuizPresenter> presenterProvider) {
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
   * Static factory that returns the injector as the MembersInjector interface and passes the same
   * nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<CompatQuizFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<CompatQuizPresenter> presenterProvider) {
    return new CompatQuizFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompatQuizFragment instance) {
    // The Android injector is set first, before any base or presenter field, each time the
    // fragment is injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is set last, after every inherited field has been filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set on an existing fragment without building the full
   * injector; it writes the field directly and accepts whatever value it is given.
   */
  public static void injectPresenter(CompatQuizFragment instance, CompatQuizPresenter presenter) {
    instance.presenter = presenter;
  }
}
