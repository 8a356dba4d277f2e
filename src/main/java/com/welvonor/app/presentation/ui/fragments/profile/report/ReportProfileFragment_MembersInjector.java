/*
 * Fills the injected fields of a ReportProfileFragment from nine providers, which are stored at
 * construction and read during injectMembers. The first eight cover the Android injector and the
 * seven base-fragment fields, set through the DaggerFragment and BaseFragment helpers. The final
 * provider supplies the fragment's own presenter field, which injectPresenter writes after
 * everything else. The class holds no other state.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report;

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

/**
 * Holds only final provider references, so it can be reused across many fragment instances.
 */
public final class ReportProfileFragment_MembersInjector implements MembersInjector<ReportProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Unlike the profile fragment's injector, the field is named presenter rather than mPresenter,
   * and the setter is named to match.
   */
  private final Provider<ReportProfilePresenter> presenterProvider;

  /**
   * Saving the providers defers all object creation to injectMembers. No argument is null-checked
   * here.
   */
  public ReportProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<ReportProfilePresenter> presenterProvider) {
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
   * Static factory that forwards its arguments, in order, to the constructor and returns the
   * interface type.
   */
  public static MembersInjector<ReportProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<ReportProfilePresenter> presenterProvider) {
    return new ReportProfileFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider,
        mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  /**
   * Every call asks all nine providers again. Inherited fields are written first and the presenter
   * last. An exception from any get() leaves the earlier fields assigned and the later ones
   * untouched.
   */
  @Override
  public void injectMembers(ReportProfileFragment instance) {
    // The Android injector goes in through the DaggerFragment layer's helper, ahead of the
    // base-fragment fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The fragment's own dependency, assigned once all inherited ones are in place.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This setter is reachable without an injector instance. Because it writes the field from this
   * package, presenter cannot be private. A null value is assigned as is.
   */
  public static void injectPresenter(ReportProfileFragment instance,
      ReportProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
