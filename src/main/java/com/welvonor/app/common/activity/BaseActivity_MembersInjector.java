/*
 * Copies dependencies into a BaseActivity's fields for Dagger. The constructor, or create, stores
 * ten providers, and injectMembers later pulls one value from each and assigns it. The first value
 * goes through the DaggerAppCompatActivity superclass helper. The other nine go through the static
 * inject methods below, which write the activity's fields directly. Nothing is fetched until
 * injectMembers runs, so the providers must be ready by then, not at construction.
 */
package com.welvonor.app.common.activity;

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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Feeds the superclass's injector field, not a field of BaseActivity itself. Its type matches
   * fragmentInjectorProvider's, so the compiler cannot catch the two being swapped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  /**
   * Provider of the billing wrapper that ends up in the activity's mIabWrapper field.
   */
  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * A second dispatching injector, kept in BaseActivity's own fragmentInjector field, apart from
   * the one the superclass receives.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Stores the providers in the same order as create. Two parameters share the
   * DispatchingAndroidInjector type, so the first and last positions must not be exchanged.
   */
  public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<BillingWrapper> mIabWrapperProvider, Provider<InAppNotificationCenter> mInAppNotificationCenterProvider, Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<LocaleHelper> localeHelperProvider, Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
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
   * Static factory that forwards every provider, in order, to the constructor.
   */
  public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<PreferencesHelper> mPreferencesHelperProvider, Provider<BillingWrapper> mIabWrapperProvider, Provider<InAppNotificationCenter> mInAppNotificationCenterProvider, Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<LocaleHelper> localeHelperProvider, Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass injector is set first, then each of the activity's own fields in turn. Each
    // call asks its provider again, so any caching depends on the provider's scope.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMIabWrapper(instance, mIabWrapperProvider.get());
    injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    injectMTrackService(instance, mTrackServiceProvider.get());
    injectMApiService(instance, mApiServiceProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Each static helper writes one field directly, so those fields must be visible from this
   * package. A helper can be called alone to set just that field.
   */
  public static void injectMContext(BaseActivity instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMDatabaseHelper(BaseActivity instance,
      DatabaseHelper mDatabaseHelper) {
    instance.mDatabaseHelper = mDatabaseHelper;
  }

  public static void injectMPreferencesHelper(BaseActivity instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  /**
   * The billing wrapper is stored in mIabWrapper, a name that differs from the BillingWrapper type
   * it holds.
   */
  public static void injectMIabWrapper(BaseActivity instance,
      BillingWrapper mIabWrapper) {
    instance.mIabWrapper = mIabWrapper;
  }

  public static void injectMInAppNotificationCenter(BaseActivity instance,
      InAppNotificationCenter mInAppNotificationCenter) {
    instance.mInAppNotificationCenter = mInAppNotificationCenter;
  }

  public static void injectMTrackService(BaseActivity instance,
      TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  public static void injectMApiService(BaseActivity instance,
      ApiService mApiService) {
    instance.mApiService = mApiService;
  }

  public static void injectLocaleHelper(BaseActivity instance,
      LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }

  /**
   * Sets the field that holds the second dispatching injector, separate from the superclass's
   * androidInjector.
   */
  public static void injectFragmentInjector(BaseActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
