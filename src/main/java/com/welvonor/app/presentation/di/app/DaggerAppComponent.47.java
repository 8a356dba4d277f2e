package com.welvonor.app.presentation.di.app;

import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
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
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity;
import com.welvonor.app.presentation.ui.activities.location.LocationActivity;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level component. Each field below holds the provider of one subcomponent factory,
 * and the nested dispatch maps look these factories up by the class of the object being injected.
 * The fields are not final, so each must be assigned before any map that reads it is built.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per injectable class. A class that gets a field here but no entry in a dispatch
   * map can never be reached through that map's injector.
   */
  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for KashaBlurActivity. It is a non-static inner class, so it reads the parent's
   * provider fields directly rather than holding copies. Because of that, fragments hosted under
   * this activity resolve against the same set of app-level factories.
   */
  private final class KashaBlurActivitySubcomponentImpl implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent {
    /**
     * Builds the class-to-factory table used for member injection in this scope. A new map is
     * built on every call and is not cached, so each call picks up whatever the parent fields hold
     * at that moment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity of 47 matches the 47 put calls that follow. Adding or removing an entry
      // without updating it only affects presizing, not correctness. Each raw (Provider) cast is
      // needed because Java generics are invariant. A Provider of a specific Subcomponent.Factory
      // is not a Provider<AndroidInjector.Factory<?>>, so the cast drops the compile-time check. A
      // provider whose factory type does not match its class key would therefore fail only at
      // injection time. Keys are exact classes, and a subclass of any listed activity, fragment,
      // service or receiver needs its own entry. The table includes KashaBlurActivity itself
      // alongside the services and receivers, so the same map can serve every kind of Android
      // component, not only fragments.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(47).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaSingleImageFragment.class, (Provider) kashaSingleImageFragmentSubcomponentFactoryProvider).put(KashaTaimiFragment.class, (Provider) kashaTaimiFragmentSubcomponentFactoryProvider).put(KashaStep6Fragment.class, (Provider) kashaStep6FragmentSubcomponentFactoryProvider).put(KashaStepUpsaleFeaturesFragment.class, (Provider) kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleBubblesFragment.class, (Provider) kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider).put(KashaDoubleTrialHorizontalFragment.class, (Provider) kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleDoubleTrialFragment.class, (Provider) kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider).put(KashaStepInfoFragment.class, (Provider) kashaStepInfoFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalFinalFragment.class, (Provider) kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalWhiteFragment.class, (Provider) kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider).put(KashaTrialUpgradeFragment.class, (Provider) kashaTrialUpgradeFragmentSubcomponentFactoryProvider).put(KashaHorizontalMotionFragment.class, (Provider) kashaHorizontalMotionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the table in a DispatchingAndroidInjector that selects a factory from the runtime
     * class of the instance passed to it. If an instance's class has no entry, that instance
     * cannot be injected by this injector.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed table, which is always empty here, so only the
      // class-keyed entries above are ever consulted.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
  }
}
