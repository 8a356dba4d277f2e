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
import com.welvonor.app.presentation.di.other.KashaModule_BindGirlsTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleHorizontalWhiteFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaDoubleTrialHorizontalFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaHorizontalMotionFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaSafetyResultFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStep6Fragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepInfoFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleBubbelsFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleDoubleTrialFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaStepUpsaleFeaturesFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaTaimiFragment;
import com.welvonor.app.presentation.di.other.KashaModule_BindKashaUpgradeFragment;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Each Provider field below yields the subcomponent factory for one
 * Android class. Nested subcomponents read these fields through DaggerAppComponent.this, so a
 * child's injector map refers to the same providers as the parent and does not hold its own
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are held rather than factories themselves, so a factory is obtained only when a
   * lookup for its class asks for one.
   */
  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory>
      authActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory>
      cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory>
      congratulationActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory>
      congratulationFragmetSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory>
      deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory>
      dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory>
      fillingActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory>
      filtersActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory>
      fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory>
      hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory>
      inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory>
      kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory>
      kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory>
      kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory>
      mainTrackingServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory>
      notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory>
      notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory>
      notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory>
      promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory>
      promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory>
      reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory>
      shareStateReceiverSubcomponentFactoryProvider;

  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>
      threadActivitySubcomponentFactoryProvider;

  /**
   * Factory for the KashaBlurActivity subcomponent. The module it belongs to is named after a
   * fragment, but the type it builds and the map key it serves are KashaBlurActivity, so go by the
   * subcomponent type, not the module name.
   */
  private final class KashaBlurActivitySubcomponentFactory
      implements ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent
      .Factory {
    /**
     * Every call builds a new subcomponent bound to the given activity instance. Nothing is cached
     * here, so two activity instances never share a subcomponent.
     */
    @Override
    public ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent create(
        KashaBlurActivity activity) {
      // A null activity is rejected before any subcomponent exists, so a subcomponent is never
      // built around null.
      Preconditions.checkNotNull(activity);
      return new KashaBlurActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for one KashaStepsActivity instance. It holds providers for the fragments hosted
   * by that activity. Its injector map merges the parent's entries with its own, so those
   * fragments resolve here and the app-wide classes still resolve too.
   */
  private final class KashaStepsActivitySubcomponentImpl
      implements ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent {

    /**
     * These fragment providers belong to this subcomponent instance only. Among the maps shown,
     * only this subcomponent's map lists them.
     */
    private Provider<
        KashaModule_BindKashaStepUpsaleDoubleTrialFragment.KashaStepUpsaleDoubleTrialFragmentSubcomponent.Factory>
        kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider;

    private Provider<
        KashaModule_BindKashaTaimiFragment.KashaTaimiFragmentSubcomponent.Factory>
        kashaTaimiFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepInfoFragment.KashaStepInfoFragmentSubcomponent.Factory>
        kashaStepInfoFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStep6Fragment.KashaStep6FragmentSubcomponent.Factory>
        kashaStep6FragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaUpgradeFragment.KashaTrialUpgradeFragmentSubcomponent.Factory>
        kashaTrialUpgradeFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaHorizontalMotionFragment.KashaHorizontalMotionFragmentSubcomponent.Factory>
        kashaHorizontalMotionFragmentSubcomponentFactoryProvider;

    /**
     * Declared on a module whose name mentions a safety result. What it provides is the
     * KashaDoubleHorizontalFinalFragment subcomponent, and that class is its map key.
     */
    private Provider<KashaModule_BindKashaSafetyResultFragment.KashaDoubleHorizontalFinalFragmentSubcomponent.Factory>
        kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleHorizontalWhiteFragment.KashaDoubleHorizontalWhiteFragmentSubcomponent.Factory>
        kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaDoubleTrialHorizontalFragment.KashaDoubleTrialHorizontalFragmentSubcomponent.Factory>
        kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleFeaturesFragment.KashaStepUpsaleFeaturesFragmentSubcomponent.Factory>
        kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider;

    private Provider<KashaModule_BindKashaStepUpsaleBubbelsFragment.KashaStepUpsaleBubblesFragmentSubcomponent.Factory>
        kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider;

    /**
     * Declared on a module named for a girls trial fragment. What it provides is the
     * KashaSingleImageFragment subcomponent, and that class is its map key.
     */
    private Provider<KashaModule_BindGirlsTrialFragment.KashaSingleImageFragmentSubcomponent.Factory>
        kashaSingleImageFragmentSubcomponentFactoryProvider;

    /**
     * The map built below reads the provider fields when it is called. The constructor must
     * therefore finish initialize before the map is used. Otherwise the map would capture whatever
     * the fields held at that moment.
     */
    private KashaStepsActivitySubcomponentImpl(KashaStepsActivity kashaStepsActivityParam) {

      initialize(kashaStepsActivityParam);
    }

    /**
     * Maps each injectable class to the provider of its injector factory, for every class this
     * subcomponent can inject. The size 47 is the entry count: 35 entries come from the parent
     * component and 12 fragment entries are local. When adding or removing an entry, update the
     * number. It only sizes the backing map, so keeping it equal to the entry count avoids a
     * resize.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw Provider casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. After the
      // cast, nothing checks at compile time that a key class and its provider belong together.
      // Each put has to pair a class with the factory for that same class. Parent entries go
      // through DaggerAppComponent.this and local fragment entries through this. Swapping the two
      // would point a key at another subcomponent's provider or at a field that doesn't exist in
      // that scope.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(47).put(DeleteGcmReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (javax.inject.Provider) DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (javax.inject.Provider) DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (javax.inject.Provider) DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (javax.inject.Provider) DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (javax.inject.Provider) DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (javax.inject.Provider) DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (javax.inject.Provider) DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (javax.inject.Provider) DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (javax.inject.Provider) DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (javax.inject.Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (javax.inject.Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (javax.inject.Provider) DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (javax.inject.Provider) DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (javax.inject.Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (javax.inject.Provider) DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (javax.inject.Provider) DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (javax.inject.Provider) DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (javax.inject.Provider) DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (javax.inject.Provider) DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (javax.inject.Provider) DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (javax.inject.Provider) DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (javax.inject.Provider) DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (javax.inject.Provider) DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (javax.inject.Provider) DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (javax.inject.Provider) DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(KashaSingleImageFragment.class, (javax.inject.Provider) this.kashaSingleImageFragmentSubcomponentFactoryProvider).put(KashaTaimiFragment.class, (javax.inject.Provider) this.kashaTaimiFragmentSubcomponentFactoryProvider).put(KashaStep6Fragment.class, (javax.inject.Provider) this.kashaStep6FragmentSubcomponentFactoryProvider).put(KashaStepUpsaleFeaturesFragment.class, (javax.inject.Provider) this.kashaStepUpsaleFeaturesFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleBubblesFragment.class, (javax.inject.Provider) this.kashaStepUpsaleBubblesFragmentSubcomponentFactoryProvider).put(KashaDoubleTrialHorizontalFragment.class, (javax.inject.Provider) this.kashaDoubleTrialHorizontalFragmentSubcomponentFactoryProvider).put(KashaStepUpsaleDoubleTrialFragment.class, (javax.inject.Provider) this.kashaStepUpsaleDoubleTrialFragmentSubcomponentFactoryProvider).put(KashaStepInfoFragment.class, (javax.inject.Provider) this.kashaStepInfoFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalFinalFragment.class, (javax.inject.Provider) this.kashaDoubleHorizontalFinalFragmentSubcomponentFactoryProvider).put(KashaDoubleHorizontalWhiteFragment.class, (javax.inject.Provider) this.kashaDoubleHorizontalWhiteFragmentSubcomponentFactoryProvider).put(KashaTrialUpgradeFragment.class, (javax.inject.Provider) this.kashaTrialUpgradeFragmentSubcomponentFactoryProvider).put(KashaHorizontalMotionFragment.class, (javax.inject.Provider) this.kashaHorizontalMotionFragmentSubcomponentFactoryProvider).build();
    }
  }
}
