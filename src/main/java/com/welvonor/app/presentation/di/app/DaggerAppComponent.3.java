package com.welvonor.app.presentation.di.app;

import android.content.Context;

import com.welvonor.app.auth.domain.AuthTrackService;
import com.welvonor.app.auth.domain.AuthTrackService_Factory;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.ThreadFeatureAbilityChecker_Factory;
import com.welvonor.app.data.AnalyticsUtilsImpl;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.DatabaseHelperImpl;
import com.welvonor.app.data.local.DatabaseHelperImpl_Factory;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.AuthService;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService_Factory;
import com.welvonor.app.data.workers.SocketConnectWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.SocketPublishWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.StoryDisconnectWorker_AssistedFactory_Factory;
import com.welvonor.app.data.workers.UploadStoryWorker_AssistedFactory_Factory;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl;
import com.welvonor.app.domain.funnel.FunnelRefresherImpl_Factory;
import com.welvonor.app.domain.user.OwnerRefresherImpl;
import com.welvonor.app.domain.user.OwnerRefresherImpl_Factory;
import com.welvonor.app.presentation.BaseAppDelegateImpl;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule;
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule_ProvideFiltersFetcherFactory;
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
import com.welvonor.app.presentation.di.services.SocketModule_ProvidesSocketServiceFactory;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyContainerFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyListScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyTextScreenFragment;
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule_BindUxSurveyWelcomeScreenFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds the app-wide dependency graph as one Provider field per binding. Each field stays null
 * until initialize assigns it, and is not reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<BaseAppDelegateImpl> applicationProvider;

    private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

    private Provider<AuthTrackService> authTrackServiceProvider;

    private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

    private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

    private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

    private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

    private Provider<DatabaseHelperImpl> databaseHelperImplProvider;

    private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

    private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

    private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

    private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

    private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

    private Provider<FunnelRefresherImpl> funnelRefresherImplProvider;

    private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

    private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

    private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

    private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

    private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

    private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

    private Provider<OwnerRefresherImpl> ownerRefresherImplProvider;

    private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

    private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

    private Provider<AnalyticsUtilsImpl> provideAnalyticsUtilsProvider;

    private Provider<ApiService> provideApiProvider;

    private Provider<AuthService> provideAuthApiProvider;

    private Provider<BillingWrapper> provideBillingWrapperProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DatabaseHelper> provideDataBaseHelperProvider;

    /**
     * Wires every provider in dependency order. Each create call reads the current value of the
     * provider fields it is given, so a field must be assigned above any line that passes it on.
     * Moving a line above one of its inputs would hand a null provider to that factory, and the
     * failure would only show when the dependency is first requested. Nothing here builds the
     * objects themselves. Each singleton is created on its first get().
     */
    private void initialize(final AppModule appModuleParam, final SocketModule socketModuleParam,
            final NetModule netModuleParam, final DataModule dataModuleParam,
            final PromoModule promoModuleParam, final SupportModule supportModuleParam,
            final DataFetchModule dataFetchModuleParam, final BaseAppDelegateImpl applicationParam) {

        // The application object is the root of the graph. Wrapping it as a provider lets it be
        // passed to factories like any other dependency, and every get() returns that same
        // instance.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Context is derived from the application and is the input almost every later binding
        // needs, so it must be assigned before all of them. DoubleCheck memoizes the result, so
        // the module method runs at most once for this component.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
        // The locale helper is assigned before the preferences helper because the preferences
        // factory takes it as an argument. The network providers below take it as well.
        this.provideLocaleHelperProvider = DoubleCheck.provider(DataModule_ProvideLocaleHelperFactory.create(dataModuleParam, provideContextProvider));
        this.providePreferencesHelperProvider = DoubleCheck.provider(DataModule_ProvidePreferencesHelperFactory.create(dataModuleParam, provideContextProvider, provideLocaleHelperProvider));
        this.databaseHelperImplProvider = DoubleCheck.provider(DatabaseHelperImpl_Factory.create(provideContextProvider, providePreferencesHelperProvider));
        // This is deliberately not wrapped in DoubleCheck. Each get() calls the module method
        // again, but the implementation it receives comes from the memoized provider above, so
        // that argument is always the same object.
        this.provideDataBaseHelperProvider = DataModule_ProvideDataBaseHelperFactory.create(dataModuleParam, databaseHelperImplProvider);
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideContextProvider, provideDataBaseHelperProvider, provideLocaleHelperProvider));
        // The track service is needed by the notification center, the workers, the user and auth
        // services and the billing wrapper. That is why it sits this early in the order.
        this.provideTrackApiProvider = DoubleCheck.provider(NetModule_ProvideTrackApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.providePhotoServiceProvider = DoubleCheck.provider(NetModule_ProvidePhotoServiceFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, providePreferencesHelperProvider, provideLocaleHelperProvider));
        // The main API service depends only on the context, client and locale providers that are
        // already assigned. Later lines (162–164 and 169) depend on it.
        this.provideApiProvider = DoubleCheck.provider(NetModule_ProvideApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.providePromoFactoryProvider = DoubleCheck.provider(PromoModule_ProvidePromoFactoryFactory.create(promoModuleParam));
        this.provideInAppNotificationCenterProvider = DoubleCheck.provider(DataModule_ProvideInAppNotificationCenterFactory.create(dataModuleParam, provideContextProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider, providePromoFactoryProvider, provideTrackApiProvider));
        // The worker assisted factories are not memoized, so each get() yields a new factory
        // object. The services passed in come from memoized providers, so every factory shares the
        // same underlying instances.
        this.uploadStoryWorker_AssistedFactoryProvider = UploadStoryWorker_AssistedFactory_Factory.create(provideTrackApiProvider, provideInAppNotificationCenterProvider, provideDataBaseHelperProvider, providePreferencesHelperProvider);
        this.providesSocketServiceProvider = DoubleCheck.provider(SocketModule_ProvidesSocketServiceFactory.create(socketModuleParam, provideContextProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider));
        this.socketConnectWorker_AssistedFactoryProvider = SocketConnectWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.socketPublishWorker_AssistedFactoryProvider = SocketPublishWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.storyDisconnectWorker_AssistedFactoryProvider = StoryDisconnectWorker_AssistedFactory_Factory.create(providesSocketServiceProvider, provideTrackApiProvider);
        this.provideAnalyticsUtilsProvider = DoubleCheck.provider(DataModule_ProvideAnalyticsUtilsFactory.create(dataModuleParam, provideContextProvider));
        // Takes the main API and the track service. Both are memoized, so this singleton shares
        // them with the rest of the graph.
        this.userSympathyServiceProvider = DoubleCheck.provider(UserSympathyService_Factory.create(provideApiProvider, provideTrackApiProvider));
        this.ownerRefresherImplProvider = DoubleCheck.provider(OwnerRefresherImpl_Factory.create(provideDataBaseHelperProvider, provideApiProvider, provideLocaleHelperProvider));
        this.funnelRefresherImplProvider = DoubleCheck.provider(FunnelRefresherImpl_Factory.create(provideApiProvider, providePreferencesHelperProvider));
        this.provideFiltersFetcherProvider = DoubleCheck.provider(DataFetchModule_ProvideFiltersFetcherFactory.create(dataFetchModuleParam, provideContextProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(NetModule_ProvideAuthApiFactory.create(netModuleParam, provideContextProvider, provideOkHttpClientProvider, provideLocaleHelperProvider));
        this.authTrackServiceProvider = DoubleCheck.provider(AuthTrackService_Factory.create(provideTrackApiProvider));
        this.provideNotificationServiceProvider = DoubleCheck.provider(DataModule_ProvideNotificationServiceFactory.create(dataModuleParam, provideContextProvider));
        // The billing wrapper has the widest set of inputs in this method: context, main API,
        // track service, preferences, database, analytics, notification center and locale. Every
        // one of them must already be assigned, which is why it comes after all of them.
        this.provideBillingWrapperProvider = DoubleCheck.provider(DataModule_ProvideBillingWrapperFactory.create(dataModuleParam, provideContextProvider, provideApiProvider, provideTrackApiProvider, providePreferencesHelperProvider, provideDataBaseHelperProvider, provideAnalyticsUtilsProvider, provideInAppNotificationCenterProvider, provideLocaleHelperProvider));
        this.threadFeatureAbilityCheckerProvider = DoubleCheck.provider(ThreadFeatureAbilityChecker_Factory.create(providePreferencesHelperProvider, provideDataBaseHelperProvider));
        // The providers from here on do not depend on any earlier field. Each one is an anonymous
        // Provider that creates nothing until get() is called, and none is wrapped in DoubleCheck,
        // so every get() returns a new factory. Their relative order does not matter.
        this.deleteGcmReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory get() {
                return new DeleteGcmReceiverSubcomponentFactory();
            }
        };
        this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory get() {
                return new NotificationMessageReplyIntentSreviceSubcomponentFactory();
            }
        };
        this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory get() {
                return new NotificationBigPictureReplyIntentSreviceSubcomponentFactory();
            }
        };
        // No factory object exists until the first get(), so assigning this provider costs only
        // the anonymous wrapper.
        this.shareStateReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory get() {
                return new ShareStateReceiverSubcomponentFactory();
            }
        };
        this.hilyInstallRefererReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory get() {
                return new HilyInstallRefererReceiverSubcomponentFactory();
            }
        };
        this.trackPushReceiverSubcomponentFactoryProvider = new Provider<ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory>() {
            @Override
            public ReceiversModule_BaiduTrackingReceiver.TrackPushReceiverSubcomponent.Factory get() {
                return new TrackPushReceiverSubcomponentFactory();
            }
        };
        // Each get() builds a new subcomponent factory for this service.
        this.webSocketServiceSubcomponentFactoryProvider = new Provider<ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory>() {
            @Override
            public ServicesModule_ContributeLongPollingInjector.WebSocketServiceSubcomponent.Factory get() {
                return new WebSocketServiceSubcomponentFactory();
            }
        };
        // Not memoized, so repeated lookups return distinct factory objects.
        this.mainTrackingServiceSubcomponentFactoryProvider = new Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory>() {
            @Override
            public ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory get() {
                return new MainTrackingServiceSubcomponentFactory();
            }
        };
        // The three promo-related providers (219, 225 and 231) follow the same non-memoized
        // pattern.
        this.dynamicPromoFragmentSubcomponentFactoryProvider = new Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory>() {
            @Override
            public PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory get() {
                return new DynamicPromoFragmentSubcomponentFactory();
            }
        };
        this.promoInfoFragmentSubcomponentFactoryProvider = new Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory>() {
            @Override
            public PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory get() {
                return new PromoInfoFragmentSubcomponentFactory();
            }
        };
        this.promoFeatureFragmentSubcomponentFactoryProvider = new Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory>() {
            @Override
            public PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory get() {
                return new PromoFeatureFragmentSubcomponentFactory();
            }
        };
        // Returns a new factory on every get().
        this.kashaStepsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory get() {
                return new KashaStepsActivitySubcomponentFactory();
            }
        };
        this.kashaBlurActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory get() {
                return new KashaBlurActivitySubcomponentFactory();
            }
        };
        // The camera and video camera providers (249 and 255) each yield a new factory per get().
        this.cameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory get() {
                return new CameraActivitySubcomponentFactory();
            }
        };
        this.videoCameraActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeVideoCameraActivity.VideoCameraActivitySubcomponent.Factory get() {
                return new VideoCameraActivitySubcomponentFactory();
            }
        };
        this.locationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory get() {
                return new LocationActivitySubcomponentFactory();
            }
        };
        this.updateActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeUpdateActivity.UpdateActivitySubcomponent.Factory get() {
                return new UpdateActivitySubcomponentFactory();
            }
        };
        this.notAvailableCountryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory get() {
                return new NotAvailableCountryActivitySubcomponentFactory();
            }
        };
        this.inputEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory>() {
            @Override
            public FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory get() {
                return new InputEditorFragmentSubcomponentFactory();
            }
        };
        // The splash, auth, main and filling providers are only assigned here. No other line in
        // this method reads them, so they can be placed anywhere after the method starts.
        this.splashActivitySubcomponentFactoryProvider = new Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory>() {
            @Override
            public SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory get() {
                return new SplashActivitySubcomponentFactory();
            }
        };
        this.authActivitySubcomponentFactoryProvider = new Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory>() {
            @Override
            public MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory get() {
                return new AuthActivitySubcomponentFactory();
            }
        };
        this.mainActivitySubcomponentFactoryProvider = new Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory get() {
                return new MainActivitySubcomponentFactory();
            }
        };
        this.fillingActivitySubcomponentFactoryProvider = new Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory>() {
            @Override
            public FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory get() {
                return new FillingActivitySubcomponentFactory();
            }
        };
        // Each get() creates a new factory for this activity.
        this.fragmentContainerActivitySubcomponentFactoryProvider = new Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory>() {
            @Override
            public FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory get() {
                return new FragmentContainerActivitySubcomponentFactory();
            }
        };
        this.threadActivitySubcomponentFactoryProvider = new Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>() {
            @Override
            public ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory get() {
                return new ThreadActivitySubcomponentFactory();
            }
        };
        this.reportProfileFragmentSubcomponentFactoryProvider = new Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory>() {
            @Override
            public ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory get() {
                return new ReportProfileFragmentSubcomponentFactory();
            }
        };
        this.congratulationActivitySubcomponentFactoryProvider = new Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory>() {
            @Override
            public CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory get() {
                return new CongratulationActivitySubcomponentFactory();
            }
        };
        this.cancellationSurveyActivitySubcomponentFactoryProvider = new Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory>() {
            @Override
            public CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory get() {
                return new CancellationSurveyActivitySubcomponentFactory();
            }
        };
        this.filtersActivitySubcomponentFactoryProvider = new Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory>() {
            @Override
            public FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory get() {
                return new FiltersActivitySubcomponentFactory();
            }
        };
        this.kashaFlowActivitySubcomponentFactoryProvider = new Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory>() {
            @Override
            public KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory get() {
                return new KashaFlowActivitySubcomponentFactory();
            }
        };
        // Each get() returns a new factory for this fragment.
        this.congratulationFragmetSubcomponentFactoryProvider = new Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory>() {
            @Override
            public CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory get() {
                return new CongratulationFragmetSubcomponentFactory();
            }
        };
        // The four survey fragment providers (357–375) are independent of each other, and each
        // get() returns a new factory.
        this.uxSurveyContainerFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyContainerFragment.UxSurveyContainerFragmentSubcomponent.Factory get() {
                return new UxSurveyContainerFragmentSubcomponentFactory();
            }
        };
        this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyWelcomeScreenFragment.UxSurveysWelcomeScreenFragmentSubcomponent.Factory get() {
                return new UxSurveysWelcomeScreenFragmentSubcomponentFactory();
            }
        };
        this.uxSurveyListScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyListScreenFragment.UxSurveyListScreenFragmentSubcomponent.Factory get() {
                return new UxSurveyListScreenFragmentSubcomponentFactory();
            }
        };
        this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider = new Provider<UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory>() {
            @Override
            public UxSurveyModule_BindUxSurveyTextScreenFragment.UxSurveyTextScreenFragmentSubcomponent.Factory get() {
                return new UxSurveyTextScreenFragmentSubcomponentFactory();
            }
        };
    }

}
