/*
 * Sets the injectable fields of a RecordStoryFragment that already exists, taking each value from
 * a Provider stored when this injector is built. One call to injectMembers first sets the
 * inherited android injector, then the seven shared fields that BaseFragment_MembersInjector
 * handles, and last the fragment's own presenter. The providers are kept for the injector's whole
 * lifetime and asked once per field on every call, so injecting the same fragment twice asks each
 * provider again.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record;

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

public final class RecordStoryFragment_MembersInjector implements MembersInjector<RecordStoryFragment> {
  /**
   * Nine providers, one per injected field; the constructor stores them without a null check, so a
   * null provider only fails, with a NullPointerException, when injectMembers calls its get.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  private final Provider<RecordStoryPresenter> presenterProvider;

  public RecordStoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<RecordStoryPresenter> presenterProvider) {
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
   * Takes the same parameters in the same order as the constructor and only wraps it; it adds no
   * caching or checks.
   */
  public static MembersInjector<RecordStoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<RecordStoryPresenter> presenterProvider) {
    return new RecordStoryFragment_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mAuthServiceProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mLocaleHelperProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(RecordStoryFragment instance) {
    // The inherited injector field is set first, then the BaseFragment fields, then this
    // fragment's own field, so the most general members are filled before the most specific one.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // Each get returns whatever its binding supplies: a scoped binding can hand back a shared
    // object, an unscoped one a new object on every injection.
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(
        instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Assigned directly instead of through a helper, so presenter must stay non-private and
    // visible from this package; making it private stops this line compiling.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and touches neither the providers nor the inherited fields, for a
   * caller that already holds a presenter instance.
   */
  public static void injectPresenter(
      RecordStoryFragment instance, RecordStoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
