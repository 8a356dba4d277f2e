/*
 * Performs Dagger member injection for a KashaStepUpsaleBubblesFragment. Building the injector,
 * via create or the constructor, just stores eight providers. Calling injectMembers asks each
 * provider for a value and assigns it through shared static setters. The android injector is
 * handled by DaggerFragment_MembersInjector, and the context, three remote services and three
 * local helpers are handled by BaseFragment_MembersInjector. Since the only state is the set of
 * final provider fields, one injector can be reused across fragment instances.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upsale;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class KashaStepUpsaleBubblesFragment_MembersInjector
        implements MembersInjector<KashaStepUpsaleBubblesFragment> {

  /**
   * Provider for the DispatchingAndroidInjector member that DaggerFragment_MembersInjector sets.
   * The other seven fields serve BaseFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * From here on, each provider backs one BaseFragment member. All of them are resolved lazily,
   * only when injectMembers is invoked.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Performs no work besides storing references. Null providers pass through silently and then
   * throw NullPointerException at their get() call in injectMembers.
   */
  public KashaStepUpsaleBubblesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
  }

  /**
   * Static entry point that constructs a new injector on every call. It preserves the
   * constructor's argument order and returns it typed as MembersInjector.
   */
  public static MembersInjector<KashaStepUpsaleBubblesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider) {
    return new KashaStepUpsaleBubblesFragment_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mAuthServiceProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mLocaleHelperProvider);
  }

  /**
   * Asks each provider for a value exactly once per invocation. Whether two fragments share an
   * object depends on that binding's scope, and re-injecting one fragment repeats all eight
   * fetches and assignments.
   */
  @Override
  public void injectMembers(KashaStepUpsaleBubblesFragment instance) {
    // The DaggerFragment member is assigned before the BaseFragment members. Should any get()
    // throw, the method ends there and the members after it are not set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(
        instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
  }
}
