/*
 * Injects a ThreadActivity for Dagger across three class layers. Eleven providers are held, and
 * each injectMembers call pulls one value from every provider and routes it. The Dagger Android
 * injector goes to the DaggerAppCompatActivity injector, nine values go to BaseActivity's setters,
 * and the ThreadPresenter goes into ThreadActivity's own field through injectMThreadPresenter. The
 * calls run from the outermost superclass down, and a failing provider stops the chain with the
 * earlier setter calls already made.
 */
package com.welvonor.app.presentation.ui.activities.thread;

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

public final class ThreadActivity_MembersInjector implements MembersInjector<ThreadActivity> {
  /**
   * Has the same type as fragmentInjectorProvider, and the two are told apart only by position.
   * Swapping them in the constructor or in create would still compile and silently feed each
   * injector the other's value.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  /**
   * Its BillingWrapper value goes to BaseActivity's injectMIabWrapper setter.
   */
  private final Provider<BillingWrapper> mIabWrapperProvider;

  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * Feeds BaseActivity's injectFragmentInjector. This is separate from the DaggerAppCompatActivity
   * injector set from androidInjectorProvider, even though both come from providers of the same
   * type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ThreadPresenter> mThreadPresenterProvider;

  public ThreadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ThreadPresenter> mThreadPresenterProvider) {
    // Only stores the providers; none is called until injectMembers.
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
    this.mThreadPresenterProvider = mThreadPresenterProvider;
  }

  /**
   * Forwards all eleven providers by position to the constructor, so the order here must match it
   * exactly.
   */
  public static MembersInjector<ThreadActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ThreadPresenter> mThreadPresenterProvider) {
    return new ThreadActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, mThreadPresenterProvider);
  }

  /**
   * Nine BaseActivity values are set between the superclass injector and the presenter, and none
   * is null-checked before being handed on.
   */
  @Override
  public void injectMembers(ThreadActivity instance) {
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
    // The presenter is set last, after every inherited field has been filled.
    injectMThreadPresenter(instance, mThreadPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while mThreadPresenter is not private. It can
   * be used without a provider when a presenter is already in hand.
   */
  public static void injectMThreadPresenter(ThreadActivity instance,
      ThreadPresenter mThreadPresenter) {
    instance.mThreadPresenter = mThreadPresenter;
  }
}
