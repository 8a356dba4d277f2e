/*
 * Fills the ten injectable fields an UpdateActivity inherits, one from DaggerAppCompatActivity and
 * nine from BaseActivity, using Dagger providers. An instance built by create keeps the providers,
 * and each injectMembers call takes one value from every provider and passes it to the setter of
 * the class that declares the field. UpdateActivity adds no injected field of its own, so no
 * setter is defined here.
 */
package com.welvonor.app.presentation.ui.activities;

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

public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  /**
   * Shares its type with fragmentInjectorProvider; only the order of the constructor arguments
   * keeps the two apart, since swapping them would still compile.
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

  /**
   * Holds the providers without calling them, so no dependency is created until an activity is
   * injected.
   */
  public UpdateActivity_MembersInjector(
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
   * Static factory with the same argument order as the constructor; it returns the interface type,
   * so callers do not depend on this class.
   */
  public static MembersInjector<UpdateActivity> create(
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
    return new UpdateActivity_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mIabWrapperProvider,
        mInAppNotificationCenterProvider,
        mTrackServiceProvider,
        mApiServiceProvider,
        localeHelperProvider,
        fragmentInjectorProvider);
  }

  /**
   * Calls get once on each provider per activity, so whether instances are shared depends on each
   * provider's binding; the setters run from the DaggerAppCompatActivity field down to the
   * BaseActivity fields.
   */
  @Override
  public void injectMembers(UpdateActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // All setters run before injectMembers returns, so the activity sees every field set; if a
    // provider throws, the fields after it are left unset.
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    // This sets the database helper that UpdateActivity.skip later reads through
    // getMDatabaseHelper.
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
