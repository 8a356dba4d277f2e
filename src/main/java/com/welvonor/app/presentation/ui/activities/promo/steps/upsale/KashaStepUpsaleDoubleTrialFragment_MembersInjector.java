/*
 * Injects a KashaStepUpsaleDoubleTrialFragment's dependencies for Dagger. Either create or the
 * constructor records eight providers without resolving any of them. injectMembers later calls
 * get() on each and passes the result to a static setter. The DispatchingAndroidInjector goes
 * through DaggerFragment_MembersInjector, and the context, auth, API and track services, and
 * database, preferences and locale helpers go through BaseFragment_MembersInjector. With no state
 * other than final provider fields, the injector may be shared across any number of fragments.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upsale;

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

public final class KashaStepUpsaleDoubleTrialFragment_MembersInjector
        implements MembersInjector<KashaStepUpsaleDoubleTrialFragment> {

  /**
   * Yields the DispatchingAndroidInjector assigned by DaggerFragment_MembersInjector. Every other
   * provider here is consumed by BaseFragment_MembersInjector instead.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This begins the seven providers used for the base fragment's members. Each remains unresolved
   * until injectMembers needs its value.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Stores all eight providers as they arrive. Nothing is null-checked, so a null provider only
   * fails, with NullPointerException, once injectMembers calls get() on it.
   */
  public KashaStepUpsaleDoubleTrialFragment_MembersInjector(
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
   * Produces a new injector per call rather than a cached one. The eight providers are passed on
   * in the constructor's order, and the result is exposed through the MembersInjector interface.
   */
  public static MembersInjector<KashaStepUpsaleDoubleTrialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new KashaStepUpsaleDoubleTrialFragment_MembersInjector(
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
   * Resolves each provider once per call. The binding's scope decides whether this fragment gets a
   * shared or a freshly made object, and injecting the same fragment again fetches and reassigns
   * all eight.
   */
  @Override
  public void injectMembers(KashaStepUpsaleDoubleTrialFragment instance) {
    // Handles the DaggerFragment member before the seven BaseFragment ones. If any get() throws,
    // execution stops and the members after it keep their earlier values.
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
