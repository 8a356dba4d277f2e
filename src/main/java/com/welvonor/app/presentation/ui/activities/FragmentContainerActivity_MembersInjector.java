/*
 * Populates FragmentContainerActivity's injected fields. Each dependency is held as a Provider and
 * resolved only when injectMembers runs. The inherited fields are assigned first: the
 * DaggerAppCompatActivity injector, then the ten BaseActivity members. The activity's own filters
 * fetcher comes last. Adding an @Inject field to the activity means adding a provider, a
 * constructor and create parameter, and one more assignment step here.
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
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FragmentContainerActivity_MembersInjector implements MembersInjector<FragmentContainerActivity> {
  /**
   * Feeds DaggerAppCompatActivity's injector field, the first one set during injection.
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

  /**
   * This provider shares its type with androidInjectorProvider. The two are matched to fields only
   * by argument position, so keep the order in the constructor, in create and at call sites
   * aligned.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Provides the one dependency declared by FragmentContainerActivity itself. Every other provider
   * serves a superclass.
   */
  private final Provider<FiltersFetcher> filtersFetcherProvider;

  /**
   * Only keeps references to the providers. Resolution is deferred to injectMembers, so building
   * this injector creates no dependencies.
   */
  public FragmentContainerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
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
    this.filtersFetcherProvider = filtersFetcherProvider;
  }

  /**
   * Static entry point. It forwards its eleven arguments unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<FragmentContainerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FiltersFetcher> filtersFetcherProvider) {
    return new FragmentContainerActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, filtersFetcherProvider);
  }

  /**
   * Each call resolves all eleven providers again. Injecting the same activity twice replaces
   * every field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(FragmentContainerActivity instance) {
    // The framework superclass field is assigned before the BaseActivity fields, so parent members
    // are set before the subclass field at the end.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    // The tracking and API services go to BaseActivity fields here, not to fields of this
    // activity.
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The subclass field is written last, after all inherited members have been populated.
    injectFiltersFetcher(instance, filtersFetcherProvider.get());
  }

  /**
   * Assigns the field directly, so FragmentContainerActivity.filtersFetcher must stay accessible
   * from this package. A private field would stop this from compiling.
   */
  public static void injectFiltersFetcher(FragmentContainerActivity instance,
      FiltersFetcher filtersFetcher) {
    instance.filtersFetcher = filtersFetcher;
  }
}
