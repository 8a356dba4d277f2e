package com.welvonor.app.presentation.di.app;

import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.common.ThreadFeatureAbilityChecker;
import com.welvonor.app.data.fcm.DeleteGcmReceiver;
import com.welvonor.app.data.fcm.TrackPushReceiver;
import com.welvonor.app.data.fcm.replies.NotificationBigPictureReplyIntentSrevice;
import com.welvonor.app.data.fcm.replies.NotificationMessageReplyIntentSrevice;
import com.welvonor.app.data.service.MainTrackingService;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.HilyInstallRefererReceiver;
import com.welvonor.app.data.util.ShareStateReceiver;
import com.welvonor.app.data.util.featureConsumeService.impl.UserSympathyService;
import com.welvonor.app.domain.ProfileInteractor;
import com.welvonor.app.domain.ThreadInteractor;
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
import com.welvonor.app.presentation.di.thread.ThreadModule;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindContextProfileTagFactory;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindContextTagFactory;
import com.welvonor.app.presentation.di.thread.ThreadModule_BindRouterFactory;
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
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter;
import com.welvonor.app.presentation.ui.activities.thread.ThreadPresenter_Factory;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.routing.ThreadRouter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * This component holds one subcomponent-factory provider per injectable Android type, and these
 * providers feed the class-keyed injector maps below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields must be assigned before the first injection, because the injector maps
   * read them each time they are built.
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

  /**
   * ThreadActivity is resolved through this provider, which is what leads to
   * ThreadActivitySubcomponentImpl below.
   */
  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>
      threadActivitySubcomponentFactoryProvider;

  /**
   * A non-static inner class, so it can read the outer component's provider fields. One instance
   * belongs to one ThreadActivity and its ThreadModule, and everything it builds is tied to that
   * pair.
   */
  private final class ThreadActivitySubcomponentImpl
      implements ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent {
    private final ThreadActivity threadActivity;

    private final ThreadModule threadModule;

    /**
     * Both references are stored as given, with no null check. A null module or activity only
     * fails when a router, interactor or presenter is first built.
     */
    private ThreadActivitySubcomponentImpl(
      ThreadModule threadModuleParam,
      ThreadActivity threadActivityParam) {
      this.threadActivity = threadActivityParam;
      this.threadModule = threadModuleParam;
    }

    /**
     * Members of this subcomponent that are injected through Android injection go through this
     * dispatcher. It resolves them only by their exact class.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by strings, is always empty, so dispatch relies only on the
      // class-keyed map. A new injector and a new map are built on every call; nothing here caches
      // them.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Every call builds a fresh map with one entry per injectable class; 45 is the exact number
      // of puts, so change the size hint whenever an entry is added or removed. Keys are concrete
      // classes, and the dispatching injector looks up the runtime class of the instance, so a
      // subclass of a listed type finds no factory unless it has its own entry. The raw (Provider)
      // casts are needed because Java generics are invariant: a Provider of a specific
      // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, and the raw cast turns
      // that into an unchecked assignment. A provider here that yields something other than an
      // AndroidInjector.Factory would only fail when that class is injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(45).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(ExpiredMatchesFragment.class, (Provider) expiredMatchesFragmentSubcomponentFactoryProvider).put(ExpiredMatchInfoFragment.class, (Provider) expiredMatchInfoFragmentSubcomponentFactoryProvider).put(TooltipChatRequestFragment.class, (Provider) tooltipChatRequestFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(PhotoStartVerificationFragment.class, (Provider) photoStartVerificationFragmentSubcomponentFactoryProvider).put(PhotoVerificationFragment.class, (Provider) photoVerificationFragmentSubcomponentFactoryProvider).put(PhotoViewFragment.class, (Provider) photoViewFragmentSubcomponentFactoryProvider).put(PhotoDeleteDialogFragment.class, (Provider) photoDeleteDialogFragmentSubcomponentFactoryProvider).put(MutualFullScreenDialogFragment.class, (Provider) mutualFullScreenDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call invokes the module's bindRouter again. No router instance is kept between calls.
     */
    private ThreadRouter getThreadRouter() {
      // The router is bound to the specific ThreadActivity instance held by this subcomponent. It
      // must not be reused after that activity is gone.
      return ThreadModule_BindRouterFactory.bindRouter(threadModule, threadActivity);
    }

    private ThreadInteractor getThreadInteractor() {
      // A new interactor is built on every call. Its context tag comes from threadModule each time
      // rather than being kept, and the same module call is made again for the presenter.
      return new ThreadInteractor(providePreferencesHelperProvider.get(), provideContextProvider.get(), getDatabaseHelper(), provideApiProvider.get(), provideTrackApiProvider.get(), provideAnalyticsUtilsProvider.get(), ThreadModule_BindContextTagFactory.bindContextTag(threadModule));
    }

    private ProfileInteractor getProfileInteractor() {
      // This constructor gets two profile-tag arguments. One comes through
      // ThreadModule_BindContextProfileTagFactory and the other from
      // threadModule.bindCtxProfileTag() directly, so each is evaluated separately on every call.
      // The cast to UserSympathyService fails at runtime if the provider is bound to an
      // incompatible type. Many parameters here share types, so swapping two arguments would still
      // compile.
      return new ProfileInteractor(provideApiProvider.get(), getDatabaseHelper(), provideTrackApiProvider.get(), providePreferencesHelperProvider.get(), getFunnelResponse(), provideContextProvider.get(), provideLocaleHelperProvider.get(), (UserSympathyService) userSympathyServiceProvider.get(), ThreadModule_BindContextProfileTagFactory.bindContextProfileTag(threadModule), threadModule.bindCtxProfileTag());
    }

    private ThreadPresenter getThreadPresenter() {
      // The presenter is created by its factory and then passes through injectThreadPresenter
      // before it is returned. Anything that step sets is therefore not yet available while the
      // constructor runs. Each call builds a new router, a new ThreadInteractor and a new
      // ProfileInteractor, so two presenters never share those. The argument order must match the
      // parameter order of ThreadPresenter_Factory.newInstance, and several arguments share the
      // same types. The two casts narrow what the providers yield, and a binding of a different
      // type fails here with a ClassCastException.
      return injectThreadPresenter(ThreadPresenter_Factory.newInstance(getThreadRouter(), getDatabaseHelper(), providePreferencesHelperProvider.get(), provideContextProvider.get(), provideApiProvider.get(), provideTrackApiProvider.get(), ThreadModule_BindContextTagFactory.bindContextTag(threadModule), getThreadInteractor(), getProfileInteractor(), provideAnalyticsUtilsProvider.get(), (PromoFactory) providePromoFactoryProvider.get(), (ThreadFeatureAbilityChecker) threadFeatureAbilityCheckerProvider.get(), getFunnelResponse()));
    }
  }
}
