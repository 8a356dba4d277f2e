/*
 * Fills the dependency fields of a StoryDetailsDialogFragment from ten providers stored at
 * construction. injectMembers pulls one value from each provider and writes it through the
 * matching injector. DaggerFragment's injector sets the androidInjector field, BaseFragment's sets
 * seven inherited fields, and injectDatabaseHelper and injectLocaleHelper then set the fragment's
 * own two fields. The fragment thus receives a DatabaseHelper and a LocaleHelper twice. One copy
 * goes into the inherited mDatabaseHelper and mLocaleHelper fields and another into its own
 * databaseHelper and localeHelper fields, each from its own provider.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details;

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

public final class StoryDetailsDialogFragment_MembersInjector implements MembersInjector<StoryDetailsDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Kept apart from mDatabaseHelperProvider even though both yield a DatabaseHelper: this one
   * feeds the fragment's own databaseHelper field, the other the inherited one.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Same split for LocaleHelper: this provider feeds the fragment's own localeHelper field rather
   * than the inherited mLocaleHelper.
   */
  private final Provider<LocaleHelper> localeHelperProvider;

  public StoryDetailsDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
  }

  /**
   * Wraps the constructor and returns the interface type. The two DatabaseHelper providers share a
   * type, as do the two LocaleHelper providers, so swapping their positions still compiles but
   * sends each value to the other field.
   */
  public static MembersInjector<StoryDetailsDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<LocaleHelper> localeHelperProvider) {
    return new StoryDetailsDialogFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, databaseHelperProvider, localeHelperProvider);
  }

  @Override
  public void injectMembers(StoryDetailsDialogFragment instance) {
    // Order runs from the top of the class hierarchy down, with the fragment's own two fields set
    // last. Each get() here is a separate request, so whether the two DatabaseHelper fields hold
    // one object or two depends on how the two providers are bound.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    // Neither value is checked for null before it is stored.
    injectLocaleHelper(instance, localeHelperProvider.get());
  }

  public static void injectDatabaseHelper(StoryDetailsDialogFragment instance,
      DatabaseHelper databaseHelper) {
    // Direct field write, so the field must be visible from this package; being static, it can be
    // called with a value obtained outside any provider.
    instance.databaseHelper = databaseHelper;
  }

  public static void injectLocaleHelper(StoryDetailsDialogFragment instance,
      LocaleHelper localeHelper) {
    // Same direct write as above, for the fragment's own localeHelper field.
    instance.localeHelper = localeHelper;
  }
}
