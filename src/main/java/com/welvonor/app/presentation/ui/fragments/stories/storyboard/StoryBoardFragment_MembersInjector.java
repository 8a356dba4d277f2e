/*
 * Sets the injectable fields of an existing StoryBoardFragment from providers stored when the
 * injector is created. injectMembers follows the same path as for the record fragment: the
 * inherited android injector, then the seven BaseFragment fields, then this fragment's own
 * members. Here there are two own members, the presenter and a FunnelResponse, set in that order.
 * Every call asks each of the ten providers once more.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard;

import android.content.Context;

import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StoryBoardFragment_MembersInjector
    implements MembersInjector<StoryBoardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Supplies the presenter whose construction StoryBoardPresenter_Factory handles when that
   * factory backs this provider.
   */
  private final Provider<StoryBoardPresenter> presenterProvider;

  /**
   * The fragment and StoryBoardPresenter each draw a FunnelResponse from their own provider; they
   * share one object only if the binding behind both providers returns the same instance.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  public StoryBoardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StoryBoardPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.presenterProvider = presenterProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Takes the same ten parameters in the same order as the constructor; because each Provider has
   * a different type argument, swapping two of them fails to compile.
   */
  public static MembersInjector<StoryBoardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider,
      Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider,
      Provider<StoryBoardPresenter> presenterProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new StoryBoardFragment_MembersInjector(
        androidInjectorProvider,
        mContextProvider,
        mAuthServiceProvider,
        mApiServiceProvider,
        mTrackServiceProvider,
        mDatabaseHelperProvider,
        mPreferencesHelperProvider,
        mLocaleHelperProvider,
        presenterProvider,
        funnelResponseProvider);
  }

  @Override
  public void injectMembers(StoryBoardFragment instance) {
    // The general, inherited members are filled first and this fragment's own two fields last.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(
        instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // Both fields are assigned directly, so presenter and funnelResponse must stay non-private and
    // reachable from this package.
    instance.presenter = presenterProvider.get();
    instance.funnelResponse = funnelResponseProvider.get();
  }

  /**
   * Sets only the presenter and leaves every other field as it is.
   */
  public static void injectPresenter(
      StoryBoardFragment instance, StoryBoardPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only the funnel response, for a caller that already holds one and needs no provider.
   */
  public static void injectFunnelResponse(
      StoryBoardFragment instance, FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
