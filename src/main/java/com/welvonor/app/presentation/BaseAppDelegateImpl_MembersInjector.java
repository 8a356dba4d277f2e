/*
 * Fills four fields of an already built BaseAppDelegateImpl with objects taken from Dagger
 * providers. The constructor or create stores the providers, and injectMembers later calls get()
 * on each one and hands the result to a static setter that assigns the matching field directly.
 * Each static setter can also be called alone to set one field. Since the fields are written from
 * another class, they cannot be private in BaseAppDelegateImpl.
 */
package com.welvonor.app.presentation;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and no other state, so one injector can fill any number of
 * instances.
 */
public final class BaseAppDelegateImpl_MembersInjector implements MembersInjector<BaseAppDelegateImpl> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<DatabaseHelper> mDataBaseHelperProvider;

  public BaseAppDelegateImpl_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDataBaseHelperProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mDataBaseHelperProvider = mDataBaseHelperProvider;
  }

  /**
   * Only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<BaseAppDelegateImpl> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<DatabaseHelper> mDataBaseHelperProvider) {
    return new BaseAppDelegateImpl_MembersInjector(
        dispatchingAndroidInjectorProvider, mTrackServiceProvider, mPreferencesHelperProvider, mDataBaseHelperProvider);
  }

  /**
   * Each provider is asked for its value on every call, in a fixed order: dispatching injector,
   * track service, preferences helper, database helper. If one get() throws, the fields after it
   * stay untouched. Values are stored without a null check.
   */
  @Override
  public void injectMembers(BaseAppDelegateImpl instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMTrackService(instance, mTrackServiceProvider.get());
    injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    injectMDataBaseHelper(instance, mDataBaseHelperProvider.get());
  }

  /**
   * Plain assignment with no check, so a second call overwrites the earlier value, and null is
   * stored as given.
   */
  public static void injectDispatchingAndroidInjector(BaseAppDelegateImpl instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMTrackService(BaseAppDelegateImpl instance, TrackService mTrackService) {
    instance.mTrackService = mTrackService;
  }

  public static void injectMPreferencesHelper(BaseAppDelegateImpl instance,
      PreferencesHelper mPreferencesHelper) {
    instance.mPreferencesHelper = mPreferencesHelper;
  }

  public static void injectMDataBaseHelper(BaseAppDelegateImpl instance,
      DatabaseHelper mDataBaseHelper) {
    instance.mDataBaseHelper = mDataBaseHelper;
  }
}
