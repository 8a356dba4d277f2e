package com.welvonor.app.presentation.di.app;

import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.common.activity.BaseActivity_MembersInjector;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationDiscountFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationEditorFragment;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyModule_BindCancellationReasonFragment;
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
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment;
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment;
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
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The subcomponent factory providers are plain fields rather than constructor-final ones. The
   * class maps read them at build time, so each must be assigned before any injection that looks
   * it up.
   */
  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory>
      kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory>
      kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory>
      kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory>
      notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;

  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory>
      authActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory>
      cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory>
      congratulationActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory>
      congratulationFragmetSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory>
      inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory>
      dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>
      threadActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory>
      filtersActivitySubcomponentFactoryProvider;

  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory>
      fillingActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory>
      deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory>
      fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory>
      hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory>
      mainTrackingServiceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory>
      notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory>
      notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory>
      promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory>
      promoInfoFragmentSubcomponentFactoryProvider;

  /**
   * Supplies the ApiService that the survey activity injects into BaseActivity; get() is called
   * once for each activity injection.
   */
  private Provider<ApiService> provideApiProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory>
      reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory>
      shareStateReceiverSubcomponentFactoryProvider;

  // Subcomponent for the cancellation survey screen and its fragments.
  private final class CancellationSurveyActivitySubcomponentImpl
      implements CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent {

    /**
     * Maps each concrete class that can be injected to a provider of its injector factory. The
     * lookup uses the exact class, so a subclass of a listed type is not covered unless it has its
     * own entry. The size hint of 38 matches the number of put calls below; keep the two in step
     * when entries are added or removed. Each key must appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. Nothing
      // checks these casts here. If a factory does not really build an injector for its key's
      // class, the failure surfaces only when that class is injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider)
          .put(
              NotificationMessageReplyIntentSrevice.class,
              (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider)
          .put(
              NotificationBigPictureReplyIntentSrevice.class,
              (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider)
          .put(
              ShareStateReceiver.class,
              (Provider) shareStateReceiverSubcomponentFactoryProvider)
          .put(
              HilyInstallRefererReceiver.class,
              (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider)
          .put(
              TrackPushReceiver.class,
              (Provider) trackPushReceiverSubcomponentFactoryProvider)
          .put(
              WebSocketService.class,
              (Provider) webSocketServiceSubcomponentFactoryProvider)
          .put(
              MainTrackingService.class,
              (Provider) mainTrackingServiceSubcomponentFactoryProvider)
          .put(
              DynamicPromoFragment.class,
              (Provider) dynamicPromoFragmentSubcomponentFactoryProvider)
          .put(
              PromoInfoFragment.class,
              (Provider) promoInfoFragmentSubcomponentFactoryProvider)
          .put(
              PromoFeatureFragment.class,
              (Provider) promoFeatureFragmentSubcomponentFactoryProvider)
          .put(
              KashaStepsActivity.class,
              (Provider) kashaStepsActivitySubcomponentFactoryProvider)
          .put(
              KashaBlurActivity.class,
              (Provider) kashaBlurActivitySubcomponentFactoryProvider)
          .put(
              CameraActivity.class,
              (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              VideoCameraActivity.class,
              (Provider) videoCameraActivitySubcomponentFactoryProvider)
          .put(
              LocationActivity.class,
              (Provider) locationActivitySubcomponentFactoryProvider)
          .put(
              UpdateActivity.class,
              (Provider) updateActivitySubcomponentFactoryProvider)
          .put(
              NotAvailableCountryActivity.class,
              (Provider) notAvailableCountryActivitySubcomponentFactoryProvider)
          .put(
              InputEditorFragment.class,
              (Provider) inputEditorFragmentSubcomponentFactoryProvider)
          .put(
              SplashActivity.class,
              (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              AuthActivity.class,
              (Provider) authActivitySubcomponentFactoryProvider)
          .put(
              MainActivity.class,
              (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              FillingActivity.class,
              (Provider) fillingActivitySubcomponentFactoryProvider)
          .put(
              FragmentContainerActivity.class,
              (Provider) fragmentContainerActivitySubcomponentFactoryProvider)
          .put(
              ThreadActivity.class,
              (Provider) threadActivitySubcomponentFactoryProvider)
          .put(
              ReportProfileFragment.class,
              (Provider) reportProfileFragmentSubcomponentFactoryProvider)
          .put(
              CongratulationActivity.class,
              (Provider) congratulationActivitySubcomponentFactoryProvider)
          .put(
              CancellationSurveyActivity.class,
              (Provider) cancellationSurveyActivitySubcomponentFactoryProvider)
          .put(
              FiltersActivity.class,
              (Provider) filtersActivitySubcomponentFactoryProvider)
          .put(
              KashaFlowActivity.class,
              (Provider) kashaFlowActivitySubcomponentFactoryProvider)
          .put(
              CongratulationFragmet.class,
              (Provider) congratulationFragmetSubcomponentFactoryProvider)
          .put(
              UxSurveyContainerFragment.class,
              (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveysWelcomeScreenFragment.class,
              (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveyListScreenFragment.class,
              (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider)
          .put(
              UxSurveyTextScreenFragment.class,
              (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider)
          .put(
              CancellationReasonFragment.class,
              (Provider) cancellationReasonFragmentSubcomponentFactoryProvider)
          .put(
              CancellationDiscountFragment.class,
              (Provider) cancellationDiscountFragmentSubcomponentFactoryProvider)
          .put(
              CancellationEditorFragment.class,
              (Provider) cancellationEditorFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call and rebuilds the whole class map each
     * time. The second argument is the map keyed by class-name strings, which is empty here, so
     * only the class keys above are used for lookup. A class with no entry gets no injector; the
     * library's inject call throws instead of skipping it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Assigns the three cancellation-fragment factory providers, which are the last three map
     * entries. It must run before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf is called,
     * because the map reads these fields when it is built. These bindings live only in this
     * subcomponent, so the survey fragments can be injected only through the survey activity's
     * injector.
     */
    private void initialize(CancellationSurveyActivity activity) {
      cancellationReasonFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationReasonFragment
              .CancellationReasonFragmentSubcomponent.Factory>() {
        // Every get() creates a new factory, and nothing is cached between calls.
        @Override
        public CancellationSurveyModule_BindCancellationReasonFragment
                .CancellationReasonFragmentSubcomponent.Factory
            get() {
          return new CancellationReasonFragmentSubcomponentFactory();
        }
      };
      cancellationDiscountFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationDiscountFragment
              .CancellationDiscountFragmentSubcomponent.Factory>() {
        @Override
        public CancellationSurveyModule_BindCancellationDiscountFragment
                .CancellationDiscountFragmentSubcomponent.Factory
            get() {
          return new CancellationDiscountFragmentSubcomponentFactory();
        }
      };
      cancellationEditorFragmentSubcomponentFactoryProvider =
          new Provider<CancellationSurveyModule_BindCancellationEditorFragment
              .CancellationEditorFragmentSubcomponent.Factory>() {
        @Override
        public CancellationSurveyModule_BindCancellationEditorFragment
                .CancellationEditorFragmentSubcomponent.Factory
            get() {
          return new CancellationEditorFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point that the activity's own injection calls; all the work is in
     * injectCancellationSurveyActivity.
     */
    @Override
    public void inject(CancellationSurveyActivity activity) {
      injectCancellationSurveyActivity(activity);
    }

    /**
     * The activity receives two injectors, androidInjector and fragmentInjector. They are separate
     * instances built from the same bindings, and each call rebuilds the 38-entry map. The
     * remaining fields come from the enclosing component's providers, and each get() runs at
     * injection time.
     */
    private CancellationSurveyActivity injectCancellationSurveyActivity(
        CancellationSurveyActivity instance) {
      // Sets the field used by the DaggerAppCompatActivity base class to inject this activity's
      // children. The BaseActivity fields follow.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // This injector is separate from the one at the top of this method, but it resolves the same
      // class map. Fragments hosted by the survey activity, including the three cancellation
      // fragments, are therefore found through either one.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Returns the same instance so calls can be chained; inject ignores the return value.
      return instance;
    }

    /**
     * Subcomponent for one CancellationEditorFragment. The enclosing survey subcomponent creates
     * it through the factory supplied by the provider that initialize sets.
     */
    private final class CancellationEditorFragmentSubcomponentImpl
        implements CancellationSurveyModule_BindCancellationEditorFragment
        .CancellationEditorFragmentSubcomponent {
      private CancellationEditorFragmentSubcomponentImpl(CancellationEditorFragment fragment) {

      }

      /**
       * Injection is delegated to injectCancellationEditorFragment.
       */
      @Override
      public void inject(CancellationEditorFragment fragment) {
        injectCancellationEditorFragment(fragment);
      }
    }
  }
}
