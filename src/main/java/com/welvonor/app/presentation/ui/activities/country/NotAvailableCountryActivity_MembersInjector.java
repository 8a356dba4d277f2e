/*
 * Fills the injected fields of a NotAvailableCountryActivity from eleven providers stored at
 * construction. injectMembers first sets the DaggerAppCompatActivity injector, then the nine
 * BaseActivity fields, and last the activity's own apiService field through injectApiService. Two
 * separate ApiService providers exist, one for BaseActivity's mApiService and one for the subclass
 * field, so the activity holds two references that may or may not point to the same object.
 */
package com.welvonor.app.presentation.ui.activities.country;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotAvailableCountryActivity_MembersInjector implements MembersInjector<NotAvailableCountryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Feeds BaseActivity's fragmentInjector. It has the same type as androidInjectorProvider but
   * goes to a different field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Separate from mApiServiceProvider, which fills BaseActivity's mApiService. This one fills only
   * NotAvailableCountryActivity's own apiService. Whether both give the same object depends on how
   * ApiService is bound, not on anything here.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Takes eleven providers whose order must match create. Two pairs share a type (the injector
   * providers and the ApiService providers), so a swapped pair still compiles but fills the wrong
   * fields.
   */
  public NotAvailableCountryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mIabWrapperProvider = mIabWrapperProvider;
    this.mInAppNotificationCenterProvider = mInAppNotificationCenterProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A static factory that only forwards all eleven providers to the constructor and returns the
   * interface type.
   */
  public static MembersInjector<NotAvailableCountryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ApiService> apiServiceProvider) {
    return new NotAvailableCountryActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, apiServiceProvider);
  }

  /**
   * Asks every provider for a value once per call, in a fixed order: the Dagger field first, then
   * the inherited fields, then the subclass field. If a get throws, the fields set before it stay
   * filled and the rest stay unset.
   */
  @Override
  public void injectMembers(NotAvailableCountryActivity instance) {
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    // mApiServiceProvider goes to BaseActivity here; the subclass field gets apiServiceProvider
    // further down.
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Runs last, so the activity's own field is set only after every inherited field has been set.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the field directly, so apiService must be visible from this package. Because it is
   * public and static, it can set the field on any instance without an injector object.
   */
  public static void injectApiService(NotAvailableCountryActivity instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }
}
