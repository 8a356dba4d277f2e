/*
 * Wires ten dependencies into a LocationActivity: the dispatching injector handled by
 * DaggerAppCompatActivity_MembersInjector, and nine fields set through
 * BaseActivity_MembersInjector. Those nine include a second DispatchingAndroidInjector intended
 * for fragments, a BillingWrapper, and an InAppNotificationCenter. The constructor or create
 * captures the providers, and injectMembers resolves each one through get at call time before
 * passing it to its setter. Unlike the fragment injectors, this one has no AuthService provider
 * but does carry billing, notification and fragment-injector providers.
 */
package com.welvonor.app.presentation.ui.activities.location;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Applies only to LocationActivity. The base-activity setters it calls are shared, so any change
 * to BaseActivity's injected fields has to be mirrored here.
 */
public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  /**
   * Goes to the DaggerAppCompatActivity setter. It has the same generic type as
   * fragmentInjectorProvider below, so the two are told apart only by position.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  /**
   * Supplies a BillingWrapper under the name mIabWrapperProvider, matching the setter
   * injectMIabWrapper that receives it.
   */
  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  /**
   * Unlike the other BaseActivity providers, this name has no m prefix, and its setter is
   * injectLocaleHelper rather than an M-prefixed variant.
   */
  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Second DispatchingAndroidInjector<Object> provider, delivered through injectFragmentInjector;
   * it is distinct from androidInjectorProvider even though the types match.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * The first and last parameters share a type. A caller that swaps them still compiles but hands
   * each setter the other injector.
   */
  public LocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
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
  }

  /**
   * Forwards its ten arguments in the same order to the constructor; the rule about the two
   * same-typed injector providers applies here as well.
   */
  public static MembersInjector<LocationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new LocationActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The DaggerAppCompatActivity injector is set first and the fragment injector last, so every
    // BaseActivity field has been assigned by the time injectFragmentInjector runs.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    // The value comes from mIabWrapperProvider and is typed BillingWrapper; get is called per
    // injection, so an unscoped binding gives each activity its own wrapper.
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    // The same provider type as on the first line, but this value lands in the fragment injector
    // field through BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
