/*
 * Fills the dependency fields of a CancellationSurveyActivity once it exists, using ten providers
 * captured when the injector is built through create or the constructor. injectMembers pulls a
 * value from each provider and writes it through static setters owned by
 * DaggerAppCompatActivity_MembersInjector and BaseActivity_MembersInjector, so every field written
 * here belongs to those ancestor classes rather than to the activity itself. The injector holds no
 * state beyond its providers, so one instance can inject any number of activities.
 */
package com.welvonor.app.presentation.ui.activities.feedback;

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

/**
 * Each field is a Provider rather than a value, so nothing is resolved until injectMembers runs;
 * whether two injections receive the same object depends on how each provider is bound.
 */
public final class CancellationSurveyActivity_MembersInjector implements MembersInjector<CancellationSurveyActivity> {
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
   * Same type as androidInjectorProvider but a separate provider: this one feeds BaseActivity's
   * fragmentInjector, the other feeds the injector DaggerAppCompatActivity uses, so swapping the
   * two arguments would still compile but cross the fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers.
   */
  public CancellationSurveyActivity_MembersInjector(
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
   * Static alternative to the constructor that passes its ten providers through in the same order.
   */
  public static MembersInjector<CancellationSurveyActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new CancellationSurveyActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CancellationSurveyActivity instance) {
    // Ancestor fields are filled top down: first the injector DaggerAppCompatActivity needs, then
    // the BaseActivity fields in the order below. Each get() runs here, so a provider that throws
    // stops injection midway and leaves the later fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    // Last step; the activity type itself receives nothing beyond these inherited fields.
    com.welvonor.app.common.activity.BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
