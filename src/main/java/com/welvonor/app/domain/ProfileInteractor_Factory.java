/*
 * Assembles ProfileInteractor objects from ten providers, covering the API service, database,
 * tracking, preferences, a FunnelResponse, an Android Context, the locale helper,
 * UserSympathyService and two strings. The constructor and create only store the providers. Each
 * get call reads all ten in parameter order and forwards the values to newInstance, which calls
 * the ProfileInteractor constructor. Because two of the providers share the type Provider<String>,
 * only their position tells them apart, so the order must match in the constructor, create, get
 * and newInstance.
 */
package com.welvonor.app.domain;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  /**
   * The FunnelResponse comes from a provider like a service, so its binding decides whether each
   * interactor sees the same response object or a new one.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * The Context is likewise resolved per get call; which Context is supplied depends on the
   * provider passed in.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<UserSympathyService> userSympathyServiceProvider;

  /**
   * pageViewProvider and pageViewContextProvider have the same type. Swapping them in any call
   * site would still compile but would hand each string to the wrong constructor parameter.
   */
  private final Provider<String> pageViewProvider;

  private final Provider<String> pageViewContextProvider;

  public ProfileInteractor_Factory(Provider<ApiService> mApiServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider, Provider<Context> mContextProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<UserSympathyService> userSympathyServiceProvider, Provider<String> pageViewProvider,
      Provider<String> pageViewContextProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
    this.mContextProvider = mContextProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.userSympathyServiceProvider = userSympathyServiceProvider;
    this.pageViewProvider = pageViewProvider;
    this.pageViewContextProvider = pageViewContextProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The providers are read left to right, so a new ProfileInteractor per call receives pageView
    // as the ninth argument and pageViewContext as the tenth.
    return newInstance(mApiServiceProvider.get(), mDatabaseHelperProvider.get(), mTrackServiceProvider.get(), mPreferencesHelperProvider.get(), funnelResponseProvider.get(), mContextProvider.get(), localeHelperProvider.get(), userSympathyServiceProvider.get(), pageViewProvider.get(), pageViewContextProvider.get());
  }

  public static ProfileInteractor_Factory create(Provider<ApiService> mApiServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<TrackService> mTrackServiceProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider, Provider<Context> mContextProvider,
      Provider<LocaleHelper> localeHelperProvider,
      Provider<UserSympathyService> userSympathyServiceProvider, Provider<String> pageViewProvider,
      Provider<String> pageViewContextProvider) {
    // create keeps the same parameter order as the constructor, including the two String providers
    // at the end.
    return new ProfileInteractor_Factory(mApiServiceProvider, mDatabaseHelperProvider, mTrackServiceProvider, mPreferencesHelperProvider, funnelResponseProvider, mContextProvider, localeHelperProvider, userSympathyServiceProvider, pageViewProvider, pageViewContextProvider);
  }

  public static ProfileInteractor newInstance(ApiService apiService,
      DatabaseHelper databaseHelper, TrackService trackService,
      PreferencesHelper preferencesHelper, FunnelResponse funnelResponse, Context context,
      LocaleHelper localeHelper, UserSympathyService userSympathyService, String pageView,
      String pageViewContext) {
    // The arguments are passed positionally to ProfileInteractor, which must declare them in this
    // exact order.
    return new ProfileInteractor(apiService, databaseHelper, trackService, preferencesHelper, funnelResponse, context, localeHelper, userSympathyService, pageView, pageViewContext);
  }
}
