package com.welvonor.app.presentation.di.app;

import com.welvonor.app.auth.login.fragment.LoginFragment;
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment;
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment;
import com.welvonor.app.auth.presentation.AuthActivity;
import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment;
import com.welvonor.app.auth.registration.RegistrationFragment;
import com.welvonor.app.auth.registration.fragments.BirthdayFragment;
import com.welvonor.app.auth.registration.fragments.GenderFragment;
import com.welvonor.app.auth.registration.fragments.GenderMultipleFragment;
import com.welvonor.app.auth.registration.fragments.InputFragment;
import com.welvonor.app.auth.registration.fragments.LocationFragment;
import com.welvonor.app.auth.registration.fragments.PhotoFragment;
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
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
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
 * App-wide component. It holds one provider per injectable Android type, and each provider yields
 * the factory for that type's subcomponent. The map below pairs each type's class with its
 * provider, so a type is reachable for injection only through an entry there.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these provider fields is final, so their current values are read each time the
   * injector map is built rather than captured once. A field still unset at that moment would be
   * put into the map as it stands.
   */
  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  /**
   * This is an inner, non-static class so it can read the outer component's provider fields
   * directly. Its map covers every type the app component knows about, including AuthActivity
   * itself, so anything dispatched through this subcomponent's injector can reach any of those
   * factories.
   */
  private final class AuthActivitySubcomponentImpl implements MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent {
    /**
     * This builds a new map on every call and nothing caches the result. Callers must not rely on
     * getting the same map instance twice.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The capacity hint of 57 equals the number of put calls. Adding or removing an entry should
      // keep the two in step so the hint stays accurate. Each (Provider) cast goes through the raw
      // type because Java generics are invariant: a Provider of one specific subcomponent Factory
      // does not convert to a Provider<AndroidInjector.Factory<?>>. That makes every cast
      // unchecked, so a key paired with the wrong factory is not caught here; it surfaces only
      // when that type is injected. Keys are exact classes. A subclass of a listed type, such as a
      // screen extending MainActivity, is not covered by its parent's entry and needs its own. The
      // order of the put calls does not affect lookup.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(57).put(DeleteGcmReceiver.class, (Provider) deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(AuthOnboardingFragment.class, (Provider) authOnboardingFragmentSubcomponentFactoryProvider).put(RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GenderFragment.class, (Provider) genderFragmentSubcomponentFactoryProvider).put(GenderMultipleFragment.class, (Provider) genderMultipleFragmentSubcomponentFactoryProvider).put(InputFragment.class, (Provider) inputFragmentSubcomponentFactoryProvider).put(LocationFragment.class, (Provider) locationFragmentSubcomponentFactoryProvider).put(PhotoFragment.class, (Provider) photoFragmentSubcomponentFactoryProvider).put(BirthdayFragment.class, (Provider) birthdayFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(CountrySearchFragment.class, (Provider) countrySearchFragmentSubcomponentFactoryProvider).put(PhoneValidationFragment.class, (Provider) phoneValidationFragmentSubcomponentFactoryProvider).put(GenderPromptFragment.class, (Provider) genderPromptFragmentSubcomponentFactoryProvider).put(GenderPromptMultipleFragment.class, (Provider) genderPromptMultipleFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(FragmentRecoveryPassword.class, (Provider) fragmentRecoveryPasswordSubcomponentFactoryProvider).put(VerifyEmailVer2Fragment.class, (Provider) verifyEmailVer2FragmentSubcomponentFactoryProvider).put(ConfirmEmailVer2Fragment.class, (Provider) confirmEmailVer2FragmentSubcomponentFactoryProvider).put(GdprSimpleFragment.class, (Provider) gdprSimpleFragmentSubcomponentFactoryProvider).put(GdprPagerDialogFragment.class, (Provider) gdprPagerDialogFragmentSubcomponentFactoryProvider).put(GdprCornerDialogFragment.class, (Provider) gdprCornerDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This creates a fresh DispatchingAndroidInjector per call from the class-keyed map. The
     * injector picks a factory by the instance's runtime class. An instance whose class has no
     * entry gets no injector, and asking it to inject such an instance fails with an
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the registry keyed by class name, and it is passed empty here.
      // Every injectable type must therefore appear in the class-keyed map above; there is no
      // by-name fallback.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

  }
}
