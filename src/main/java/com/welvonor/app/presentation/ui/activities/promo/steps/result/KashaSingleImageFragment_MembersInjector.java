/*
 * Fills the dependency fields of a KashaSingleImageFragment for Dagger. The constructor, or the
 * static create method, captures eight javax.inject providers. Later, injectMembers pulls one
 * value from each provider and hands it to the setters of DaggerFragment_MembersInjector and
 * BaseFragment_MembersInjector. No value is resolved while the injector is built, only when
 * injectMembers runs. The injector keeps nothing but these final provider references, so one
 * instance can be reused for any number of fragments.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result;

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

public final class KashaSingleImageFragment_MembersInjector
        implements MembersInjector<KashaSingleImageFragment> {

  /**
   * Supplies the DispatchingAndroidInjector for the DaggerFragment member. It is the only value
   * not assigned through BaseFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This and the next six providers feed members reached through BaseFragment_MembersInjector.
   * Each stays unresolved until injectMembers asks it for a value.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Only stores references and calls no get(). A null provider is accepted here and fails with
   * NullPointerException later, when injectMembers calls get() on it.
   */
  public KashaSingleImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
  }

  /**
   * Static factory that passes the eight providers to the constructor in the same order. It
   * returns the result as the MembersInjector interface, so callers depend only on that type.
   */
  public static MembersInjector<KashaSingleImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new KashaSingleImageFragment_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mAuthServiceProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mLocaleHelperProvider);
  }

  /**
   * Calls get() on each provider exactly once per call. Whether the fragment receives a shared or
   * a fresh object therefore depends on how each binding is scoped. Injecting the same fragment
   * twice fetches and assigns all eight values again.
   */
  @Override
  public void injectMembers(KashaSingleImageFragment instance) {
    // The DaggerFragment member is set first and the seven BaseFragment members follow. If any
    // get() throws, the calls after it never run and those members keep their previous values.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(
        instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
