/*
 * Fills the @Inject fields of FillingActivity. The constructor stores one Provider per dependency.
 * On each injectMembers call, the class asks every provider for a value and assigns the fields in
 * class-hierarchy order: first the DaggerAppCompatActivity injector, then the BaseActivity fields
 * through BaseActivity_MembersInjector, and last the activity's own interactor. Whether get()
 * returns a new or a shared object depends on each provider's binding scope, which this class does
 * not control.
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
import com.welvonor.app.domain.FillingInteractor;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FillingActivity_MembersInjector implements MembersInjector<FillingActivity> {
  /**
   * Supplies the injector that DaggerAppCompatActivity uses to inject the activity's own fragments
   * and other members.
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
   * This provider has the same type as androidInjectorProvider. Only the position of the
   * constructor arguments tells the two apart, so swapping them still compiles but wires each
   * injector into the other field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Supplies the only dependency that FillingActivity declares itself. The other ten providers
   * feed superclass fields.
   */
  private final Provider<FillingInteractor> interactorProvider;

  /**
   * Only stores the providers. No get() runs here, so no dependency is created until injectMembers
   * is called.
   */
  public FillingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FillingInteractor> interactorProvider) {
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
    this.interactorProvider = interactorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Callers build the injector
   * this way rather than with new.
   */
  public static MembersInjector<FillingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<BillingWrapper> mIabWrapperProvider,
      Provider<InAppNotificationCenter> mInAppNotificationCenterProvider,
      Provider<TrackService> mTrackServiceProvider, Provider<ApiService> mApiServiceProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<FillingInteractor> interactorProvider) {
    return new FillingActivity_MembersInjector(androidInjectorProvider, mContextProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mIabWrapperProvider, mInAppNotificationCenterProvider, mTrackServiceProvider, mApiServiceProvider, localeHelperProvider, fragmentInjectorProvider, interactorProvider);
  }

  /**
   * Calling this again on the same activity asks every provider again and overwrites each field
   * with the result.
   */
  @Override
  public void injectMembers(FillingActivity instance) {
    // The framework superclass field is set first, then the BaseActivity fields, so superclass
    // state is in place before the subclass field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseActivity_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectMIabWrapper(instance, mIabWrapperProvider.get());
    BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, mInAppNotificationCenterProvider.get());
    BaseActivity_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseActivity_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    // Sets the BaseActivity locale helper from its own provider, separate from the other helpers
    // above.
    BaseActivity_MembersInjector.injectLocaleHelper(instance, localeHelperProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // Set last, after every inherited field, through the static helper below so other code can
    // reuse the same assignment.
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * The helper writes the field directly, so FillingActivity.interactor must not be private.
   * Making it private would break this class.
   */
  public static void injectInteractor(FillingActivity instance, FillingInteractor interactor) {
    instance.interactor = interactor;
  }
}
