/*
 * Fills the injected fields of a CongratulationActivity after the activity has been created. The
 * constructor and create only store ten providers, and no values are fetched at that point. Each
 * call to injectMembers asks every provider for a value once and passes it to the static setter of
 * the class that declares the field. The DaggerAppCompatActivity injector field is set first, then
 * nine BaseActivity fields, so every value here goes to an inherited member.
 */
package com.welvonor.app.presentation.ui.activities.congratulation;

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

public final class CongratulationActivity_MembersInjector implements MembersInjector<CongratulationActivity> {
  /**
   * Two providers have the type DispatchingAndroidInjector<Object>. This one feeds the
   * DaggerAppCompatActivity injector field, and fragmentInjectorProvider feeds BaseActivity's
   * fragmentInjector, so swapping them would still compile but would wire the wrong injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  /**
   * Supplies the BaseActivity field named mIabWrapper; the provider's name follows that field, not
   * the BillingWrapper type.
   */
  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * The parameter order must match the order create passes them in. The two injector providers
   * share a type, so the compiler does not catch it if they are swapped.
   */
  public CongratulationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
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
   * A static factory that only forwards its arguments to the constructor. It returns the
   * MembersInjector interface, so callers do not depend on this concrete class.
   */
  public static MembersInjector<CongratulationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new CongratulationActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider);
  }

  /**
   * Each get runs at injection time, so whether two activities share an instance depends on how
   * each provider is bound, not on this class. If one get throws, the activity keeps only the
   * fields set before it.
   */
  @Override
  public void injectMembers(CongratulationActivity instance) {
    // The DaggerAppCompatActivity field is set before any BaseActivity field.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    // Takes the second DispatchingAndroidInjector provider, not androidInjectorProvider, even
    // though both have the same type.
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
