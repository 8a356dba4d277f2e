/*
 * Fills the injected fields of a MyStoriesFragment from nine providers captured at construction.
 * injectMembers reads each provider once per call. It sets the Android injector first, then the
 * seven shared fragment fields through BaseFragment_MembersInjector, and finally the fragment's
 * storiesFragmentPresenter field. The layout mirrors the statistics profile injector and differs
 * only in the presenter type and the field name it writes.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories;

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

public final class MyStoriesFragment_MembersInjector implements MembersInjector<MyStoriesFragment> {
  /**
   * Feeds the DaggerFragment side of the fragment. Its value is the first one written on each
   * injection.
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
   * This is the only provider for a field declared on MyStoriesFragment itself. Its value is read
   * once per injectMembers call and is not kept by this class.
   */
  private final Provider<MyStoriesPresenter> storiesFragmentPresenterProvider;

  public MyStoriesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<MyStoriesPresenter> storiesFragmentPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.storiesFragmentPresenterProvider = storiesFragmentPresenterProvider;
  }

  /**
   * Wraps the providers without calling any of them. Creating the injector early costs nothing
   * until a fragment is actually injected.
   */
  public static MembersInjector<MyStoriesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<MyStoriesPresenter> storiesFragmentPresenterProvider) {
    return new MyStoriesFragment_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, storiesFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MyStoriesFragment instance) {
    // The shared fields are filled before the presenter. By the time storiesFragmentPresenter is
    // assigned, every shared field already holds its value from this call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // The presenter is fetched last. If this provider throws, the shared fields above stay set
    // while the presenter field keeps whatever value it held before.
    injectStoriesFragmentPresenter(instance, storiesFragmentPresenterProvider.get());
  }

  public static void injectStoriesFragmentPresenter(MyStoriesFragment instance,
      MyStoriesPresenter storiesFragmentPresenter) {
    // A plain field write, so storiesFragmentPresenter must not be private or final. Renaming the
    // field means changing this line too.
    instance.storiesFragmentPresenter = storiesFragmentPresenter;
  }
}
