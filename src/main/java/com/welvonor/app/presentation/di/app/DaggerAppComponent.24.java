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
import com.welvonor.app.domain.FillingInteractor;
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule_ContributeCongratulationFragmet;
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule_ContributeCongratulationActivity;
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule_BindFragContainerActivityInjectorFactory;
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule_ContributeCancellationSurveyActivity;
import com.welvonor.app.presentation.di.filling.module.FillingBindModule_ContributeLoginFillingActivity;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingResultFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSelectFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingSnapChatFragment;
import com.welvonor.app.presentation.di.filling.module.FillingModule_BindFillingTextFragment;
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
import com.welvonor.app.presentation.ui.activities.FillingActivity_MembersInjector;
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
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingTextFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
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

/**
 * Application-level component. Each Provider field hands out a factory for the per-type
 * subcomponent that injects one activity, fragment, service or receiver class. The Filling
 * subcomponent below reads these fields directly, so they must be assigned before it builds its
 * injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are listed alphabetically by field name, not by the order they are registered in the
   * injector map.
   */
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
  private Provider<ApiService> provideApiProvider;
  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;
  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;
  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

	/**
	 * Subcomponent for FillingActivity. As an inner class it reads the outer component's
	 * providers, and adds four fragment factories of its own. Those four are scoped to this
	 * activity.
	 */
	private final class FillingActivitySubcomponentImpl implements FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent {

    /**
     * Maps each injectable class to the provider of its injector factory.
     * DispatchingAndroidInjector looks up the concrete class of the object being injected here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 39 is the expected entry count: 35 providers shared with the outer component plus the 4
      // Filling fragment providers assigned in initialize. Adding or removing a put should keep
      // this number in step. The raw Provider cast is needed because Java generics are invariant.
      // A provider of a specific subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>> without it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(DeleteGcmReceiver.class, 
        (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, 
        (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, 
        (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, 
        (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, 
        (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, 
        (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, 
        (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, 
        (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, 
        (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, 
        (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, 
        (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, 
        (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, 
        (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, 
        (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, 
        (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, 
        (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, 
        (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, 
        (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, 
        (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, 
        (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, 
        (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, 
        (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, 
        (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, 
        (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, 
        (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, 
        (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, 
        (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, 
        (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, 
        (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, 
        (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, 
        (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, 
        (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, 
        (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, 
        (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, 
        (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FillingSelectFragment.class, (Provider) fillingSelectFragmentSubcomponentFactoryProvider).put(FillingTextFragment.class, (Provider) fillingTextFragmentSubcomponentFactoryProvider).put(FillingResultFragment.class, (Provider) fillingResultFragmentSubcomponentFactoryProvider).put(FillingSnapChatFragment.class, (Provider) fillingSnapChatFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call. injectFillingActivity calls
     * this twice, so androidInjector and fragmentInjector get separate instances with the same
     * contents. The empty second map means no string-keyed injector bindings are supplied.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Creates a new FillingInteractor on each call, so each injected FillingActivity gets its own
     * instance. It shares whatever the two API providers return.
     */
    private FillingInteractor getFillingInteractor() {
      return new FillingInteractor(provideApiProvider.get(), provideTrackApiProvider.get());
    }

    /**
     * Must run before the injector map is built. The map reads the four Filling fragment provider
     * fields assigned here, and they would still be null if this had not run.
     */
    private void initialize(final FillingActivity fillingActivity) {
      // Each get() returns a new factory object. Nothing is cached, so every fragment injection
      // starts from a fresh factory.
      fillingSelectFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingSelectFragment.FillingSelectFragmentSubcomponent.Factory get() {
          return new FillingSelectFragmentSubcomponentFactory();
        }
      };
      // Same pattern as the select-fragment provider: a new text-fragment factory per get().
      fillingTextFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingTextFragment.FillingTextFragmentSubcomponent.Factory get() {
          return new FillingTextFragmentSubcomponentFactory();
        }
      };
      // Same pattern: a new result-fragment factory per get().
      fillingResultFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingResultFragment.FillingResultFragmentSubcomponent.Factory get() {
          return new FillingResultFragmentSubcomponentFactory();
        }
      };
      // The factory class name differs from its siblings, but it is wired to the same subcomponent
      // type as the field's Provider declares.
      fillingSnapChatFragmentSubcomponentFactoryProvider = new Provider<FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory>() {
        @Override
        public FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent.Factory get() {
          return new FM_BFSCF_FillingSnapChatFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * Entry point used when a FillingActivity is injected. All work happens in
     * injectFillingActivity.
     */
    @Override
    public void inject(FillingActivity fillingActivity) {
      injectFillingActivity(fillingActivity);
    }

    /**
     * Injection order: the Dagger androidInjector first, then the BaseActivity members, then the
     * FillingActivity interactor. Every dependency is requested fresh from its provider at this
     * moment. Whether two activities share an instance depends on how each provider is scoped.
     */
    private FillingActivity injectFillingActivity(FillingActivity instance) {
      // Gives the activity the dispatcher that resolves injectors through the class-keyed map
      // above. Without it, injecting objects hosted by this activity has no map to look up.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Context comes from the outer component's provider, the same source used for other
      // activities.
      BaseActivity_MembersInjector.injectMContext(instance, provideContextProvider.get());
      // The database helper is obtained through a method rather than a provider field, so it is
      // built or fetched on each injection.
      BaseActivity_MembersInjector.injectMDatabaseHelper(instance, getDatabaseHelper());
      BaseActivity_MembersInjector.injectMPreferencesHelper(instance, providePreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectMIabWrapper(instance, provideBillingWrapperProvider.get());
      BaseActivity_MembersInjector.injectMInAppNotificationCenter(instance, provideInAppNotificationCenterProvider.get());
      // The track API provider is also passed into FillingInteractor. Both uses read the same
      // provider, so they match exactly when that provider is scoped.
      BaseActivity_MembersInjector.injectMTrackService(instance, provideTrackApiProvider.get());
      BaseActivity_MembersInjector.injectMApiService(instance, provideApiProvider.get());
      BaseActivity_MembersInjector.injectLocaleHelper(instance, provideLocaleHelperProvider.get());
      // The fragment injector is a second dispatcher built from a new but equal map. Fragments
      // attached to this activity resolve against the same 39 entries, including the four Filling
      // fragments.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The interactor is injected last. It is built from the API and track providers already used
      // above.
      FillingActivity_MembersInjector.injectInteractor(instance, getFillingInteractor());
      return instance;
    }

    /**
     * Subcomponent for FillingSnapChatFragment, nested inside the Filling subcomponent so it can
     * reach both the outer and the activity-level bindings. The constructor receives the fragment
     * instance but keeps nothing from it.
     */
    private final class FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl implements FillingModule_BindFillingSnapChatFragment.FillingSnapChatFragmentSubcomponent {
      private FM_BFSCF_FillingSnapChatFragmentSubcomponentImpl(FillingSnapChatFragment instance) {
      }

      /**
       * Delegates to injectFillingSnapChatFragment, which sets the fragment's members.
       */
      @Override
      public void inject(FillingSnapChatFragment fragment) {
        injectFillingSnapChatFragment(fragment);
      }
    }

  }


}
