/*
 * Fills the injectable fields of a KashaBlurActivity from eleven providers, following Dagger's
 * MembersInjector contract. The providers are captured once, through the constructor or the static
 * create factory, and kept in final fields. Nothing is resolved until injectMembers runs. Each
 * injectMembers call pulls one value from every provider and hands it, with the activity, to the
 * static inject helpers of DaggerAppCompatActivity, BaseActivity and TrialBaseActivity, which do
 * the field writes. The injector keeps no state about any one activity, so a single instance can
 * serve many activities.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class KashaBlurActivity_MembersInjector implements MembersInjector<KashaBlurActivity> {
  /**
   * This field and fragmentInjectorProvider share the type
   * Provider<DispatchingAndroidInjector<Object>>, so only their position in the constructor keeps
   * them apart. Swapping those two arguments still compiles, but each slot then receives the
   * other's injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * surfaces as a NullPointerException once injectMembers calls get() on it.
   */
  public KashaBlurActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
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
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Static factory that passes its arguments, in the same order, to the constructor and returns
   * the result typed only as the MembersInjector interface.
   */
  public static MembersInjector<KashaBlurActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new KashaBlurActivity_MembersInjector(androidInjectorProvider, mContextProvider,
        mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider,
        mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider,
        localeHelperProvider, fragmentInjectorProvider, funnelResponseProvider);
  }

  /**
   * Writes into an activity that already exists, so it has to run before any code on that instance
   * reads these fields; nothing else in this class sets them.
   */
  @Override
  public void injectMembers(KashaBlurActivity instance) {
    // Each provider is asked once per call, so whether two activities receive the same object
    // depends on how that provider is bound, not on this class. The DaggerAppCompatActivity field
    // is written first, then the BaseActivity fields, then the TrialBaseActivity one.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // funnelResponse is the only value routed through the TrialBaseActivity helper, and it is set
    // after every BaseActivity field.
    TrialBaseActivity_MembersInjector.injectFunnelResponse(instance, funnelResponseProvider.get());
  }
}
