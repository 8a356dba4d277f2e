/*
 * Fills the dependency fields of a DialogSearchFragment from nine javax.inject providers. The
 * providers are stored once, through the constructor or create, and nothing is fetched until
 * injectMembers runs. That method then calls get on every provider and hands each value to a
 * static setter: first the Dagger Android injector, then the seven fields inherited from the base
 * fragment, and last the presenter. Only injectPresenter belongs to this class; the other setters
 * belong to the Dagger and base fragment injectors.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.search;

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
 * Holds providers rather than values, so one injector can serve any number of fragment instances,
 * and each injection asks the providers again.
 */
public final class DialogSearchFragment_MembersInjector implements MembersInjector<DialogSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<DialogSearchPresenter> presenterProvider;

  public DialogSearchFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<DialogSearchPresenter> presenterProvider) {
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
   * Does the same work as the constructor but returns the MembersInjector interface, so callers
   * need not name this class. The arguments pass through in constructor order, and every parameter
   * has a distinct type argument, so a swapped pair fails to compile rather than wiring the wrong
   * provider.
   */
  public static MembersInjector<DialogSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<DialogSearchPresenter> presenterProvider) {
    return new DialogSearchFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DialogSearchFragment instance) {
    // The providers are asked only here, once per call, in the order written. Injecting the same
    // fragment twice calls every provider again and overwrites each field with whatever the
    // provider returns that time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is the one field this class sets itself, after all of the inherited fields
    // have been assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter on DialogSearchFragment must stay visible within this
   * package, and making it private stops this line from compiling. Because it is static, it can
   * also be given a presenter obtained elsewhere, bypassing presenterProvider.
   */
  public static void injectPresenter(DialogSearchFragment instance, DialogSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
