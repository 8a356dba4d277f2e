package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.helper.FacebookAuthHelper;
import com.welvonor.app.auth.helper.FacebookAuthHelper_MembersInjector;
import com.welvonor.app.auth.login.LoginViewModel;
import com.welvonor.app.auth.login.LoginViewModel_MembersInjector;
import com.welvonor.app.auth.presentation.AuthPresenter;
import com.welvonor.app.auth.presentation.AuthPresenter_MembersInjector;
import com.welvonor.app.auth.registration.RegViewModel;
import com.welvonor.app.auth.registration.RegViewModel_MembersInjector;
import com.welvonor.app.common.fragment.BaseFragment_MembersInjector;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.data.workers.factory.SimpleWorkerFactory;
import com.welvonor.app.finder.FinderViewModel;
import com.welvonor.app.finder.FinderViewModel_MembersInjector;
import com.welvonor.app.presentation.BaseAppDelegateImpl;
import com.welvonor.app.presentation.BaseAppDelegateImpl_MembersInjector;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyContainerFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyListScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyTextScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs;
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment_MembersInjector;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerPresenter;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController;
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController_MembersInjector;
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper;
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotification;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotification_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper;
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper;
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper_MembersInjector;
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper;
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AppComponent implementation. Each public inject method hands off to a private helper that sets
 * the target's members one at a time from the providers and getters in this class. The helpers
 * return the same instance they were given, and the public methods ignore that return value.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every injection calls get() on these providers at that moment and keeps nothing here. Whether
   * two targets share an instance is therefore up to each provider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<UploadMediaService> providePhotoServiceProvider;

  private Provider<AuthTrackService> authTrackServiceProvider;

  /**
   * Creates the subcomponent for one UxSurveyContainerFragment. The welcome, list and text screen
   * factories below follow the same null check and construction.
   */
  private final class UxSurveyContainerFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent create(
        UxSurveyContainerFragment instance) {
      // A null fragment fails here with a NullPointerException, before any subcomponent object is
      // created.
      Preconditions.checkNotNull(instance);
      return new UxSurveyContainerFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyContainerFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent {
    /**
     * The fragment passed to create is not kept. Members are set only when inject is called with
     * the fragment.
     */
    private UxSurveyContainerFragmentSubcomponentImpl(UxSurveyContainerFragment instance) {
    }

    /**
     * Builds a new presenter on every call, so each injected container fragment gets its own
     * presenter instead of a shared one.
     */
    private UxSurveyContainerPresenter getUxSurveyContainerPresenter() {
      return new UxSurveyContainerPresenter(provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get());
    }

    @Override
    public void inject(UxSurveyContainerFragment instance) {
      injectUxSurveyContainerFragment(instance);
    }

    private UxSurveyContainerFragment injectUxSurveyContainerFragment(
        UxSurveyContainerFragment instance) {
      // Supertype members are set before subtype members: the DaggerFragment injector first, then
      // the BaseFragment members, then the container's own presenter. New members should keep that
      // order.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      // Only the container fragment receives a presenter. The welcome, list and text screens stop
      // after the BaseFragment members.
      UxSurveyContainerFragment_MembersInjector.injectPresenter(instance, getUxSurveyContainerPresenter());
      return instance;
    }
  }

  private final class UxSurveysWelcomeScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent create(
        UxSurveysWelcomeScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveysWelcomeScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveysWelcomeScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent {
    private UxSurveysWelcomeScreenFragmentSubcomponentImpl(UxSurveysWelcomeScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveysWelcomeScreenFragment instance) {
      injectUxSurveysWelcomeScreenFragment(instance);
    }

    /**
     * Same DaggerFragment and BaseFragment members, in the same order, as the container fragment,
     * but with no presenter.
     */
    private UxSurveysWelcomeScreenFragment injectUxSurveysWelcomeScreenFragment(
        UxSurveysWelcomeScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }
  }

  private final class UxSurveyListScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent create(
        UxSurveyListScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveyListScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyListScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent {
    private UxSurveyListScreenFragmentSubcomponentImpl(UxSurveyListScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveyListScreenFragment instance) {
      injectUxSurveyListScreenFragment(instance);
    }

    /**
     * Same members and order as the welcome screen. Any change to the BaseFragment list has to be
     * repeated in all four fragment injectors.
     */
    private UxSurveyListScreenFragment injectUxSurveyListScreenFragment(
        UxSurveyListScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }
  }

  private final class UxSurveyTextScreenFragmentSubcomponentFactory implements UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory {
    @Override
    public UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent create(
        UxSurveyTextScreenFragment instance) {
      Preconditions.checkNotNull(instance);
      return new UxSurveyTextScreenFragmentSubcomponentImpl(instance);
    }
  }

  private final class UxSurveyTextScreenFragmentSubcomponentImpl implements UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent {
    private UxSurveyTextScreenFragmentSubcomponentImpl(UxSurveyTextScreenFragment instance) {
    }

    @Override
    public void inject(UxSurveyTextScreenFragment instance) {
      injectUxSurveyTextScreenFragment(instance);
    }

    private UxSurveyTextScreenFragment injectUxSurveyTextScreenFragment(
        UxSurveyTextScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseFragment_MembersInjector.injectMAuthService(instance, provideAuthApiProvider.get());
      BaseFragment_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseFragment_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseFragment_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseFragment_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseFragment_MembersInjector.injectMLocaleHelper(instance, provideLocaleHelperProvider.get());
      return instance;
    }
  }

  /**
   * Members are filled in on the passed object itself; nothing is returned to the caller.
   */
  @Override
  public void inject(BaseAppDelegateImpl baseApp) {
    injectBaseAppDelegateImpl(baseApp);
  }

  @Override
  public void inject(UploadPhotoHelper uploadPhotoHelper) {
    injectUploadPhotoHelper(uploadPhotoHelper);
  }

  @Override
  public void inject(InAppNotification inAppNotification) {
    injectInAppNotification(inAppNotification);
  }

  @Override
  public void inject(UploadVideoHelper uploadVideoHelper) {
    injectUploadVideoHelper(uploadVideoHelper);
  }

  @Override
  public void inject(UploadAudioHelper uploadAudioHelper) {
    injectUploadAudioHelper(uploadAudioHelper);
  }

  @Override
  public void inject(ShareHelper shareHelper) {
    injectShareHelper(shareHelper);
  }

  @Override
  public void inject(AdsLoadController adsLoadController) {
    injectAdsLoadController(adsLoadController);
  }

  @Override
  public void inject(RateAppDialogs rateAppDialogs) {
    injectRateAppDialogs(rateAppDialogs);
  }

  @Override
  public void inject(FacebookAuthHelper facebookAuthHelper) {
    injectFacebookAuthHelper(facebookAuthHelper);
  }

  @Override
  public SimpleWorkerFactory workerFactory() {
    // Returns a new SimpleWorkerFactory on every call. It is built from a map from worker class to
    // a provider of that worker's child factory, so callers that want a single factory should keep
    // the result.
    return new SimpleWorkerFactory(getMapOfClassOfAndProviderOfChildWorkerFactory());
  }

  private BaseAppDelegateImpl injectBaseAppDelegateImpl(BaseAppDelegateImpl instance) {
    // This is the same dispatching injector getter that each UxSurvey fragment receives as its
    // AndroidInjector member.
    BaseAppDelegateImpl_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    BaseAppDelegateImpl_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    BaseAppDelegateImpl_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    BaseAppDelegateImpl_MembersInjector.injectMDataBaseHelper(instance, getDatabaseHelper());
    return instance;
  }

  private UploadPhotoHelper injectUploadPhotoHelper(UploadPhotoHelper instance) {
    UploadPhotoHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    UploadPhotoHelper_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    // The video and audio helpers also take their UploadMediaService from this same provider.
    UploadPhotoHelper_MembersInjector.injectMUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadPhotoHelper_MembersInjector.injectMApiService(instance, provideApiProvider.get());
    UploadPhotoHelper_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    UploadPhotoHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    // Unlike the video and audio helpers, the photo helper also gets ApiService and the in-app
    // notification center.
    UploadPhotoHelper_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
    return instance;
  }

  private InAppNotification injectInAppNotification(InAppNotification instance) {
    InAppNotification_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    InAppNotification_MembersInjector.injectMContext(instance, provideContextProvider.get());
    InAppNotification_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    InAppNotification_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    // FinderViewModel gets its FunnelResponse from this same getter.
    InAppNotification_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
    return instance;
  }

  private UploadVideoHelper injectUploadVideoHelper(UploadVideoHelper instance) {
    UploadVideoHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    UploadVideoHelper_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    UploadVideoHelper_MembersInjector.injectMUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadVideoHelper_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
    UploadVideoHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private UploadAudioHelper injectUploadAudioHelper(UploadAudioHelper instance) {
    // The audio helper gets no TrackService and no ApiService, unlike the photo helper.
    UploadAudioHelper_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    UploadAudioHelper_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    UploadAudioHelper_MembersInjector.injectUploadMediaService(instance, providePhotoServiceProvider.get());
    UploadAudioHelper_MembersInjector.injectContext(instance, provideContextProvider.get());
    return instance;
  }

  private ShareHelper injectShareHelper(ShareHelper instance) {
    ShareHelper_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    ShareHelper_MembersInjector.injectMContext(instance, provideContextProvider.get());
    return instance;
  }

  private AdsLoadController injectAdsLoadController(AdsLoadController instance) {
    // TrackService is the only member set on the ads controller.
    AdsLoadController_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    return instance;
  }

  private RateAppDialogs injectRateAppDialogs(RateAppDialogs instance) {
    // The rate dialogs get preferences, database helper, ApiService and TrackService, but no
    // Context.
    RateAppDialogs_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
    RateAppDialogs_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
    RateAppDialogs_MembersInjector.injectApiService(instance, provideApiProvider.get());
    RateAppDialogs_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    return instance;
  }

  private FacebookAuthHelper injectFacebookAuthHelper(FacebookAuthHelper instance) {
    // Preferences is the only member set on the Facebook auth helper.
    FacebookAuthHelper_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(FinderViewModel model) {
    injectFinderViewModel(model);
  }

  private FinderViewModel injectFinderViewModel(FinderViewModel instance) {
    // The finder model gets its interactor, TrackService and FunnelResponse. It gets no Context
    // and no preferences.
    FinderViewModel_MembersInjector.injectInteractor(instance, getFullScreenFinderInteractor());
    FinderViewModel_MembersInjector.injectTrackService(instance, provideTrackApiProvider.get());
    FinderViewModel_MembersInjector.injectFunnelResponse(instance, getFunnelResponse());
    return instance;
  }

  private RegViewModel injectRegViewModel(RegViewModel instance) {
    RegViewModel_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    RegViewModel_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    RegViewModel_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    RegViewModel_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    // RegViewModel and AuthPresenter get an AuthTrackService from its own provider, not the
    // TrackService used elsewhere. LoginViewModel gets neither.
    RegViewModel_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
    return instance;
  }

  /**
   * Receives the same auth bridge, AuthService, database helper and preferences as the
   * registration model, but no tracking service.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    LoginViewModel_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    LoginViewModel_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    LoginViewModel_MembersInjector.injectPreferenceHelper(instance, providePreferencesHelperProvider.get());
    return instance;
  }

  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenter_MembersInjector.injectAuthBridge(instance, getAuthBridgeImpl());
    AuthPresenter_MembersInjector.injectAuthService(instance, provideAuthApiProvider.get());
    AuthPresenter_MembersInjector.injectDatabaseHelper(instance, getDatabaseHelper());
    AuthPresenter_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    AuthPresenter_MembersInjector.injectTrackingService(instance, authTrackServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(RegViewModel model) {
    injectRegViewModel(model);
  }

  @Override
  public void inject(LoginViewModel model) {
    injectLoginViewModel(model);
  }

  @Override
  public void inject(AuthPresenter presenter) {
    injectAuthPresenter(presenter);
  }
}
