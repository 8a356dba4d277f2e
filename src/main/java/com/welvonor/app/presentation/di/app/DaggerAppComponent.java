package com.welvonor.app.presentation.di.app;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.ThreadFeatureAbilityChecker;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.DatabaseHelperImpl;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.SocketConnection;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.data.workers.SocketConnectWorker;
import com.welvonor.app.data.workers.SocketConnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.SocketPublishWorker;
import com.welvonor.app.data.workers.SocketPublishWorker_AssistedFactory;
import com.welvonor.app.data.workers.StoryDisconnectWorker;
import com.welvonor.app.data.workers.StoryDisconnectWorker_AssistedFactory;
import com.welvonor.app.data.workers.UploadStoryWorker;
import com.welvonor.app.data.workers.UploadStoryWorker_AssistedFactory;
import com.welvonor.app.data.workers.factory.ChildWorkerFactory;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl;
import com.welvonor.app.domain.user.OwnerRefresherImpl;
import com.welvonor.app.presentation.BaseAppDelegateImpl;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.kasha.KashaBindModule_ContributeKashaFlowActivity;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeCameraActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeLocationActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeNotAvailableCountryActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeUpdateActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeVideoCameraActivity;
import com.welvonor.app.presentation.di.other.FragmentModule_BindInputEditorFragment;
import com.welvonor.app.presentation.di.other.PromoFeatureModule_BindPromoFeatureFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.profile.ReportProfileModule_BindReportProfileFragment;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_BaiduTrackingReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeDeleteGcmReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeHilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeShareStateReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyGcmInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyPictureGcmInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeLongPollingInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeMainTrackingInjector;
import com.welvonor.app.presentation.di.services.SocketModule;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyContainerFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyListScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyTextScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.activities.FillingActivity;
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity;
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet;
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity;
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity;
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity;
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component for the app. It holds one provider per binding and exposes two lookup maps: one
 * from Android component classes to injector factories, and one from worker classes to worker
 * factories.
 */
public final class DaggerAppComponent implements AppComponent {
  private final SupportModule supportModule;

  private final DataModule dataModule;

  /**
   * Provider fields are not final and are not set in the constructor body itself; every one of
   * them must be assigned in initialize before the map getters below read them.
   */
  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory> uxSurveyContainerFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory> uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory> uxSurveyTextScreenFragmentSubcomponentFactoryProvider;

  private Provider<UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory> uxSurveyListScreenFragmentSubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory> updateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory> videoCameraActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory> trackPushReceiverSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory> webSocketServiceSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  /**
   * From here on the fields hold providers for app-wide objects rather than subcomponent
   * factories; getDatabaseHelper, getFunnelResponse and the worker map read from this group.
   */
  private Provider<NotificationServiceImpl> provideNotificationServiceProvider;

  private Provider<TrackService> provideTrackApiProvider;

  private Provider<AuthService> provideAuthApiProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientProvider;

  private Provider<ApiService> provideApiProvider;

  private Provider<UploadMediaService> providePhotoServiceProvider;

  private Provider<DatabaseHelperImpl> databaseHelperImplProvider;

  private Provider<FiltersFetcher> provideFiltersFetcherProvider;

  private Provider<LocaleHelper> provideLocaleHelperProvider;

  private Provider<BillingWrapper> provideBillingWrapperProvider;

  private Provider<SocketConnection> providesSocketServiceProvider;

  private Provider<FunnelRefresherImpl> funnelRefresherImplProvider;

  private Provider<OwnerRefresherImpl> ownerRefresherImplProvider;

  private Provider<ThreadFeatureAbilityChecker> threadFeatureAbilityCheckerProvider;

  private Provider<SocketConnectWorker_AssistedFactory> socketConnectWorker_AssistedFactoryProvider;

  private Provider<SocketPublishWorker_AssistedFactory> socketPublishWorker_AssistedFactoryProvider;

  private Provider<StoryDisconnectWorker_AssistedFactory> storyDisconnectWorker_AssistedFactoryProvider;

  private Provider<UploadStoryWorker_AssistedFactory> uploadStoryWorker_AssistedFactoryProvider;

  private Provider<DatabaseHelper> provideDataBaseHelperProvider;

  private Provider<UserSympathyService> userSympathyServiceProvider;

  private Provider<BaseAppDelegateImpl> applicationProvider;

  private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

  private Provider<InAppNotificationCenter> provideInAppNotificationCenterProvider;

  private Provider<AuthTrackService> authTrackServiceProvider;

  private Provider<PromoFactory> providePromoFactoryProvider;

  /**
   * Private so that instances come only through builder(). Of the modules passed in, only
   * dataModule and supportModule are kept in fields, because getDatabaseHelper and
   * getFunnelResponse call into them after construction; the rest are handed to initialize and not
   * stored.
   */
  private DaggerAppComponent(AppModule module, SocketModule module1, NetModule module2, DataModule dataModule,
      PromoModule module3, SupportModule supportModule, DataFetchModule module4, BaseAppDelegateImpl impl) {
    // Both module fields are assigned before initialize runs, so they are already set by the time
    // any provider built there is asked for a value.
    this.dataModule = dataModule;
    this.supportModule = supportModule;
    initialize(module, module1, module2, dataModule, module3, supportModule, module4, impl);
  }

  /**
   * Entry point for creating the component, since the constructor is private.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Maps every receiver, service, activity and fragment class that can be injected to the factory
   * for its subcomponent.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Keys are exact runtime classes: a subclass of one of these types finds no entry and gets no
    // injector. The size passed to newMapBuilder is only a capacity hint; it matches the 35
    // entries put here, so keep it in step when a binding is added or removed. Order of the puts
    // has no effect on lookup.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35).put(DeleteGcmReceiver.class, deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, authActivitySubcomponentFactoryProvider).put(MainActivity.class, mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, uxSurveyTextScreenFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Dispatches injection by the runtime class of the object being injected, using the map above.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // Builds a new map and a new dispatching injector on every call, but the entries are the
    // shared provider fields, so the subcomponent factories themselves are not rebuilt here. The
    // second argument is the map keyed by class name, left empty, so the class-keyed map above is
    // the only source: a type missing from it cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DatabaseHelper getDatabaseHelper() {
    // Resolves the DatabaseHelper interface by passing the implementation from
    // databaseHelperImplProvider to dataModule. Each call goes through the provider again; this
    // method keeps no instance of its own.
    return DataModule_ProvideDataBaseHelperFactory.provideDataBaseHelper(dataModule, databaseHelperImplProvider.get());
  }

  private FunnelResponse getFunnelResponse() {
    // The funnel settings are derived from the preferences helper on every call and not cached
    // here, so two calls may return different results if the stored preferences change in between.
    return SupportModule_ProvideFunnelSettingsFactory.provideFunnelSettings(supportModule, providePreferencesHelperProvider.get());
  }

  /**
   * Maps each worker class to a provider of the factory that builds that worker, keyed the same
   * way as the injector map: by exact class.
   */
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> getMapOfClassOfAndProviderOfChildWorkerFactory() {
    // Keyed by the ListenableWorker subclass, with one assisted factory per worker, four entries
    // for a size hint of 4. A worker class added elsewhere also needs an entry here, or it gets no
    // factory from this map.
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(4).put(UploadStoryWorker.class, uploadStoryWorker_AssistedFactoryProvider).put(SocketConnectWorker.class, socketConnectWorker_AssistedFactoryProvider).put(SocketPublishWorker.class, socketPublishWorker_AssistedFactoryProvider).put(StoryDisconnectWorker.class, storyDisconnectWorker_AssistedFactoryProvider).build();
  }
}
