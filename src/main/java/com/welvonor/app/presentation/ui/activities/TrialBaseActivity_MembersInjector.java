/*
 * Copies dependencies from Dagger providers into the fields of a TrialBaseActivity. A component
 * builds one instance through create with eleven providers, then calls injectMembers for each
 * activity. That method pulls one value from every provider and hands it to the matching static
 * setter: first the DaggerAppCompatActivity field, then the nine BaseActivity fields, and last the
 * funnel response that only TrialBaseActivity declares. The static injectFunnelResponse can also
 * be called on its own by code that already holds a FunnelResponse.
 */
package com.welvonor.app.presentation.ui.activities;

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

public final class TrialBaseActivity_MembersInjector implements MembersInjector<TrialBaseActivity> {
  /**
   * This and fragmentInjectorProvider have the same type, so the compiler cannot catch the two
   * being swapped in the constructor; only their position in the argument list tells them apart.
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
   * The only provider whose value goes into a field that TrialBaseActivity itself declares rather
   * than inherits from BaseActivity.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs, so each
   * activity's dependencies are resolved when that activity is injected.
   */
  public TrialBaseActivity_MembersInjector(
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
   * Static entry point that takes the providers in the same order as the constructor and returns
   * the injector as the MembersInjector interface type.
   */
  public static MembersInjector<TrialBaseActivity> create(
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
      Provider<FunnelResponse> funnelResponseProvider) {
    return new TrialBaseActivity_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mIabWrapperProvider,
        mInAppNotificationCenterProvider,
        mTrackServiceProvider,
        mApiServiceProvider,
        localeHelperProvider,
        fragmentInjectorProvider,
        funnelResponseProvider);
  }

  /**
   * Calls get once on each provider per activity, so whether two activities share a dependency is
   * decided by each provider's binding, not here; fields are filled from the topmost superclass
   * down.
   */
  @Override
  public void injectMembers(TrialBaseActivity instance) {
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
    // Goes through this class's own setter because the field belongs to TrialBaseActivity; the
    // other setters live with the classes that declare their fields.
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because funnelResponse is visible to this
   * class in the same package; a null argument is stored as is.
   */
  public static void injectFunnelResponse(TrialBaseActivity instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
