package com.welvonor.app.presentation.di.app;

import android.content.Context;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.billing.BillingWrapper;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.local.LocaleHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filter.module.FilterBindModule_ContributeFiltersActivity;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFilterStartScreenFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindFiltersFinalFragment;
import com.welvonor.app.presentation.di.filter.module.FilterModule_BindLandingFiltersContainerFragment;
import com.welvonor.app.presentation.di.kasha.KashaBindModule_ContributeKashaFlowActivity;
import com.welvonor.app.presentation.di.login.MainAuthModule_ContributeLoginSupermanActivity;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeCameraActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeKashaBlurFragment;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeLocationActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeNotAvailableCountryActivity;
import com.welvonor.app.presentation.di.other.ActivityModule_ContributeTrialStepsActivityInjector;
import com.welvonor.app.presentation.di.other.FragmentModule_BindInputEditorFragment;
import com.welvonor.app.presentation.di.other.PromoFeatureModule_BindPromoFeatureFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoInfoFragment;
import com.welvonor.app.presentation.di.other.PromoModule_BindePromoV2Fragment;
import com.welvonor.app.presentation.di.profile.ReportProfileModule_BindReportProfileFragment;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeDeleteGcmReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeHilyInstallRefererReceiver;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeShareStateReceiverInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyGcmInjector;
import com.welvonor.app.presentation.di.receivers.ReceiversModule_ContributeWearReplyPictureGcmInjector;
import com.welvonor.app.presentation.di.services.ServicesModule_ContributeMainTrackingInjector;
import com.welvonor.app.presentation.di.splash.SplashBindModule_ContributeLoginSplashActivity;
import com.welvonor.app.presentation.di.thread.ThreadBindModule_ContributeThreadActivity;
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
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment;
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment;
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
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. It holds one Provider per injectable Android class, and
 * nested subcomponents reach these fields through DaggerAppComponent.this. A class needs a field
 * here and a put in the map below before it can be injected.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

    private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

    private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

    private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

    private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

    private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

    private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

    private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

    private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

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

    private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

    private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

    /**
     * ApiService provider read by every BaseActivity injection, including the injectMApiService
     * call in FiltersActivitySubcomponentImpl.
     */
    private Provider<ApiService> provideApiProvider;

    private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

    private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

    private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

    /**
     * Kept as an inner, non-static class so that it can read the app-wide providers of the
     * enclosing component. It adds its own providers for the fragments hosted by FiltersActivity.
     */
    private final class FiltersActivitySubcomponentImpl implements FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent {
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Builds the class-to-factory map that routes injection requests from this activity
            // and its fragments. The capacity of 39 equals the entries put: 35 app-wide entries
            // read from DaggerAppComponent.this, plus the four filter fragment factories owned by
            // this subcomponent. Adding or removing a put without changing the number only makes
            // the size hint wrong; the map still works. The four filter entries read fields set in
            // initialize, so initialize must run before this is first called, or those keys map to
            // null providers. Each call builds a new map.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(DeleteGcmReceiver.class, DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FiltersContainerFragment.class, filtersContainerFragmentSubcomponentFactoryProvider).put(FilterFragment.class, filterFragmentSubcomponentFactoryProvider).put(FiltersFinalFragment.class, filtersFinalFragmentSubcomponentFactoryProvider).put(FilterStartScreenFragment.class, filterStartScreenFragmentSubcomponentFactoryProvider).build();
        }

        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second map, keyed by class name strings, is always empty, so a lookup succeeds
            // only through the Class keys above. A class missing from the first map cannot be
            // injected by this injector.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        /**
         * Gives the four filter fragment providers a value. The activity argument is not used.
         * Each provider returns a new factory object on every get() call, so nothing is cached
         * between fragment injections.
         */
        private void initialize(FiltersActivity activity) {
            // Provider for FiltersContainerFragment. It is listed in the map under
            // FiltersContainerFragment.class.
            filtersContainerFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindLandingFiltersContainerFragment.FiltersContainerFragmentSubcomponent.Factory get() {
                    return new FiltersContainerFragmentSubcomponentFactory();
                }
            };
            // Provider for FilterFragment. It is listed in the map under FilterFragment.class.
            filterFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFilterFragment.FilterFragmentSubcomponent.Factory get() {
                    return new FilterFragmentSubcomponentFactory();
                }
            };
            // Provider for FiltersFinalFragment. It is listed in the map under
            // FiltersFinalFragment.class.
            filtersFinalFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFiltersFinalFragment.FiltersFinalFragmentSubcomponent.Factory get() {
                    return new FiltersFinalFragmentSubcomponentFactory();
                }
            };
            // Provider for FilterStartScreenFragment. It is listed in the map under
            // FilterStartScreenFragment.class.
            filterStartScreenFragmentSubcomponentFactoryProvider = new Provider<FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory>() {
                @Override
                public FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent.Factory get() {
                    return new FilterStartScreenFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * Entry point used for FiltersActivity. The populated instance returned by
         * injectFiltersActivity is discarded, because the activity is changed in place.
         */
        @Override
        public void inject(FiltersActivity activity) {
            injectFiltersActivity(activity);
        }

        /**
         * The order matches the setters used: the androidInjector field is set first, then the
         * BaseActivity fields, ending with fragmentInjector. Every value is fetched at injection
         * time, so the activity sees whatever each provider returns at that moment.
         */
        private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
            // getDispatchingAndroidInjectorOfObject is called here and again for fragmentInjector
            // below. Each call builds its own map and injector, so the two fields hold different
            // instances with the same contents.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
            // The cast is needed because the field type does not carry the provider's value type.
            // The same applies to the casts on the following lines.
            BaseActivity_MembersInjector.injectMContext(instance, (Context) DaggerAppComponent.this.provideContextProvider.get());
            // Unlike the lines around it, the database helper comes from a method on the outer
            // component, not from a Provider field.
            BaseActivity_MembersInjector.injectMDatabaseHelper(instance, DaggerAppComponent.this.getDatabaseHelper());
            BaseActivity_MembersInjector.injectMPreferencesHelper(instance, (PreferencesHelper) DaggerAppComponent.this.providePreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectMIabWrapper(instance, (BillingWrapper) DaggerAppComponent.this.provideBillingWrapperProvider.get());
            BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, (InAppNotificationCenter) DaggerAppComponent.this.provideInAppNotificationCenterProvider.get());
            BaseActivity_MembersInjector.injectMTrackService(instance, (TrackService) DaggerAppComponent.this.provideTrackApiProvider.get());
            BaseActivity_MembersInjector.injectMApiService(instance, (ApiService) DaggerAppComponent.this.provideApiProvider.get());
            BaseActivity_MembersInjector.injectLocaleHelper(instance, (LocaleHelper) DaggerAppComponent.this.provideLocaleHelperProvider.get());
            // Fragments attached to this activity are injected through this injector. This is the
            // only place the four filter fragment entries are reachable, besides androidInjector
            // above.
            BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
            return instance;
        }

        /**
         * Per-fragment subcomponent for FilterStartScreenFragment. As an inner class of the
         * activity subcomponent, it can use that subcomponent's providers as well as the app-wide
         * ones.
         */
        private final class FilterStartScreenFragmentSubcomponentImpl implements FilterModule_BindFilterStartScreenFragment.FilterStartScreenFragmentSubcomponent {
            /**
             * The fragment passed here is not stored. Only the instance handed to inject is
             * populated, so it must be the same fragment the factory was created for.
             */
            private FilterStartScreenFragmentSubcomponentImpl(FilterStartScreenFragment fragment) {
            }

            @Override
            public void inject(FilterStartScreenFragment fragment) {
                injectFilterStartScreenFragment(fragment);
            }
        }
    }
}
