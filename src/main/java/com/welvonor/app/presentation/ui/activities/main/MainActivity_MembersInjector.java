/*
 * Fills the injectable fields of a MainActivity from thirteen providers stored at construction.
 * Building the injector only keeps the providers. Each injectMembers call asks every provider for
 * a value at that moment and passes it to a setter: first the android injector of the Dagger
 * support activity base, then nine BaseActivity fields, and last the three fields MainActivity
 * declares itself. The static inject methods let other code set one of those three fields alone.
 */
package com.welvonor.app.presentation.ui.activities.main;

import android.content.Context;

import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept instead of values, so each injection reads whatever the binding supplies at
   * that time; the same holds for every provider field below.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<BillingWrapper> mIabWrapperProvider;

  /**
   * One of two InAppNotificationCenter providers: this one feeds the BaseActivity field, and
   * notificationProvider feeds MainActivity's own notification field. get() is called on each
   * separately, so both fields hold one object only if the binding returns the same instance on
   * both calls.
   */
  private final Provider<InAppNotificationCenter> mInAppNotificationCenterProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  /**
   * A second DispatchingAndroidInjector provider, separate from androidInjectorProvider, used only
   * for the BaseActivity fragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<FunnelResponse> funnelResponseProvider;

  private final Provider<InAppNotificationCenter> notificationProvider;

  /**
   * Only stores references; no provider is queried here, so creating the injector does not touch
   * any binding.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<InAppNotificationCenter> notificationProvider) {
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
    this.mainPresenterProvider = mainPresenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.notificationProvider = notificationProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Two pairs of parameters share
   * a type (the DispatchingAndroidInjector and InAppNotificationCenter providers), so swapping
   * either pair still compiles but fills the wrong fields.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<FunnelResponse> funnelResponseProvider,
      Provider<InAppNotificationCenter> notificationProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, mainPresenterProvider, funnelResponseProvider, notificationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Supertype fields are set before subclass fields. If any get() throws, the fields set by
    // earlier lines keep their values and the later ones stay unset, leaving the activity partly
    // injected.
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
    // Fields declared on MainActivity come last. Each get() is a fresh request, so mainPresenter
    // is whatever the MainPresenter binding yields on this particular call.
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * Direct field write, so mainPresenter must be visible to this package. A null instance throws
   * NullPointerException, and a null value is stored as given; the two methods below behave the
   * same way.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectFunnelResponse(MainActivity instance, FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }

  public static void injectNotification(MainActivity instance, InAppNotificationCenter notification) {
    instance.notification = notification;
  }
}
