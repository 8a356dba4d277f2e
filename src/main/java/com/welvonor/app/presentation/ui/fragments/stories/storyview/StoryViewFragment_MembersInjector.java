/*
 * Fills the dependency fields of a StoryViewFragment instance from nine providers that are held
 * since construction. A caller builds it with create or the constructor, then calls injectMembers
 * once per fragment. That method pulls one value from each provider and hands it to the matching
 * injector: DaggerFragment's injector sets the androidInjector field, BaseFragment's injector sets
 * seven inherited fields, and injectPresenter sets the fragment's own presenter field last. The
 * providers are the only state and are final, so one injector can serve any number of fragments.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview;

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

public final class StoryViewFragment_MembersInjector implements MembersInjector<StoryViewFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment's injector stores on the fragment;
   * it is the first value set during injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Source for the fragment's own presenter field; the other eight providers serve fields declared
   * higher in the fragment's class hierarchy.
   */
  private final Provider<StoryViewPresenter> presenterProvider;

  public StoryViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StoryViewPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Wraps the constructor and returns the MembersInjector interface type, so callers depend only
   * on injectMembers and not on this concrete class.
   */
  public static MembersInjector<StoryViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StoryViewPresenter> presenterProvider) {
    return new StoryViewFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoryViewFragment instance) {
    // Values are set from the top of the class hierarchy down: the DaggerFragment field first,
    // then the BaseFragment fields, and the fragment's own presenter last. Each get() is a fresh
    // request on every injectMembers call, so whether two fragments share an object depends on how
    // each provider is bound.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // No null check is made on the provider's result; whatever it returns is stored as is.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoryViewFragment instance, StoryViewPresenter presenter) {
    // This is a direct field write, so presenter must be visible from this package, meaning not
    // private. Because the method is static, it can be called without building the injector, for
    // example with a presenter made by hand.
    instance.presenter = presenter;
  }
}
