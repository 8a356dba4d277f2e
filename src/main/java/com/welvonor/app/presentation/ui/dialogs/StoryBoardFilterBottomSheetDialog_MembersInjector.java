/*
 * Fills every injectable field of a StoryBoardFilterBottomSheetDialog from twelve providers handed
 * in at construction. The providers are only stored when the injector is built, and each one's
 * get() runs only when injectMembers is called on a dialog. injectMembers first sets the fields
 * the dialog inherits from DaggerFragment and BaseFragment, using those classes' own injectors. It
 * then sets the dialog's four own fields through the static inject methods at the bottom. The same
 * static methods can also be called one at a time to set a single field on an existing dialog.
 */
package com.welvonor.app.presentation.ui.dialogs;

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

public final class StoryBoardFilterBottomSheetDialog_MembersInjector implements MembersInjector<StoryBoardFilterBottomSheetDialog> {
  /**
   * Supplies the android injector field declared on the DaggerFragment base. It is resolved only
   * when a dialog is injected, so building the injector does not create it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the six after it fill fields that BaseFragment declares, through
   * BaseFragment_MembersInjector.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<AuthService> mAuthServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<TrackService> mTrackServiceProvider;

  private final Provider<DatabaseHelper> mDatabaseHelperProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<LocaleHelper> mLocaleHelperProvider;

  /**
   * Kept apart from mTrackServiceProvider because it fills the dialog's own trackService field,
   * while the other fills the base class's mTrackService. The two providers may give the same
   * object or different ones, depending on how the bindings are scoped. The same split holds for
   * the ApiService and DatabaseHelper providers below.
   */
  private final Provider<TrackService> trackServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Fills the dialog's funnelResponse field. No base-class field takes this type.
   */
  private final Provider<FunnelResponse> funnelResponseProvider;

  /**
   * TrackService, ApiService and DatabaseHelper each appear twice among the parameters. Swapping a
   * base-class provider with its dialog-level twin would still compile but would wire the wrong
   * field, so the argument order must be kept exactly.
   */
  public StoryBoardFilterBottomSheetDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<TrackService> trackServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mContextProvider = mContextProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mTrackServiceProvider = mTrackServiceProvider;
    this.mDatabaseHelperProvider = mDatabaseHelperProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mLocaleHelperProvider = mLocaleHelperProvider;
    this.trackServiceProvider = trackServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.funnelResponseProvider = funnelResponseProvider;
  }

  /**
   * Static entry point taking the same twelve providers in the same order as the constructor.
   */
  public static MembersInjector<StoryBoardFilterBottomSheetDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Context> mContextProvider, Provider<AuthService> mAuthServiceProvider,
      Provider<ApiService> mApiServiceProvider, Provider<TrackService> mTrackServiceProvider,
      Provider<DatabaseHelper> mDatabaseHelperProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<LocaleHelper> mLocaleHelperProvider, Provider<TrackService> trackServiceProvider,
      Provider<ApiService> apiServiceProvider, Provider<DatabaseHelper> databaseHelperProvider,
      Provider<FunnelResponse> funnelResponseProvider) {
    return new StoryBoardFilterBottomSheetDialog_MembersInjector(androidInjectorProvider, mContextProvider, mAuthServiceProvider, mApiServiceProvider, mTrackServiceProvider, mDatabaseHelperProvider, mPreferencesHelperProvider, mLocaleHelperProvider, trackServiceProvider, apiServiceProvider, databaseHelperProvider, funnelResponseProvider);
  }

  @Override
  public void injectMembers(StoryBoardFilterBottomSheetDialog instance) {
    // Base-class fields are set before the dialog's own fields. After all twelve calls, each
    // injectable field of the dialog holds the value its provider returned at this moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseFragment_MembersInjector.injectMAuthService(instance, mAuthServiceProvider.get());
    BaseFragment_MembersInjector.injectMApiService(instance, mApiServiceProvider.get());
    BaseFragment_MembersInjector.injectMTrackService(instance, mTrackServiceProvider.get());
    BaseFragment_MembersInjector.injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
    BaseFragment_MembersInjector.injectMPreferencesHelper(instance, mPreferencesHelperProvider.get());
    BaseFragment_MembersInjector.injectMLocaleHelper(instance, mLocaleHelperProvider.get());
    // From here on the dialog's own fields are set.
    injectTrackService(instance, trackServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectDatabaseHelper(instance, databaseHelperProvider.get());
    injectFunnelResponse(instance, funnelResponseProvider.get());
  }

  /**
   * Writes the field directly, so the dialog's trackService field cannot be private. The other
   * three setters below have the same requirement for their fields.
   */
  public static void injectTrackService(StoryBoardFilterBottomSheetDialog instance,
      TrackService trackService) {
    instance.trackService = trackService;
  }

  public static void injectApiService(StoryBoardFilterBottomSheetDialog instance,
      ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDatabaseHelper(StoryBoardFilterBottomSheetDialog instance,
      DatabaseHelper databaseHelper) {
    instance.databaseHelper = databaseHelper;
  }

  public static void injectFunnelResponse(StoryBoardFilterBottomSheetDialog instance,
      FunnelResponse funnelResponse) {
    instance.funnelResponse = funnelResponse;
  }
}
