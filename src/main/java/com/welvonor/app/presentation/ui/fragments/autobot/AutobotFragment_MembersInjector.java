/*
 * Fills the injectable fields of an AutobotFragment that has already been constructed, taking each
 * value from a Provider passed in at creation. The nine providers are stored once and read again
 * on every injectMembers call. Each call first sets the DaggerFragment field, then the seven
 * BaseFragment fields through BaseFragment_MembersInjector's static helpers, and finally the
 * fragment's own presenter field. Since get() runs once per injection, whether two fragments share
 * a service depends on how each Provider is bound, not on this class.
 */
package com.welvonor.app.presentation.ui.fragments.autobot;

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

public final class AutobotFragment_MembersInjector implements
    MembersInjector<AutobotFragment> {
  /**
   * Supplies the dispatching injector used by the DaggerFragment superclass; it is the first value
   * read in injectMembers.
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
   * The only provider here whose value goes into a field declared in AutobotFragment itself; the
   * other eight feed superclass fields.
   */
  private final Provider<AutobotPresenter> presenterProvider;

  public AutobotFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<AutobotPresenter> presenterProvider) {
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
   * Static equivalent of the constructor, taking the providers in the same order and returning the
   * injector typed only as the MembersInjector interface.
   */
  public static MembersInjector<AutobotFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<AutobotPresenter> presenterProvider) {
    return new AutobotFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AutobotFragment instance) {
    // Superclass fields are set before subclass ones, DaggerFragment first and then BaseFragment,
    // so the inherited services are in place before presenter is assigned. Each get() runs at this
    // point, so a provider that throws leaves the fragment partly injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Uses the static helper rather than an inline assignment, so this injector and any caller
    // that already holds a presenter share one assignment path.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns straight to the field with no null check, which requires AutobotFragment.presenter to
   * be non-private and visible from this package.
   */
  public static void injectPresenter(AutobotFragment instance, AutobotPresenter presenter) {
    instance.presenter = presenter;
  }
}
