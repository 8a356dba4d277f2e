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
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity;
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity;
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep2Fragment;
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep3Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment;
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment;
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment;
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment;
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment;
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that holds one provider per injectable activity, fragment, receiver and service
 * class. The fields are not final, so each must be assigned before any nested subcomponent reads
 * it through DaggerAppComponent.this. A read that comes earlier picks up whatever the field holds
 * at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a Provider of a Factory rather than the factory itself. Calling get() is what
   * yields the factory, so no factory is obtained until a class is actually looked up in the map.
   */
  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  /**
   * This factory is keyed to AuthActivity in the injector map. Lookup goes by that class key, not
   * by the wording of the module name.
   */
  private Provider<MainAuthModule_ContributeLoginSupermanActivity.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider;

  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory> fillingActivitySubcomponentFactoryProvider;

  /**
   * FragmentContainerActivity's own factory is also listed in the map its subcomponent builds. The
   * container activity and everything it hosts therefore resolve through the same key set.
   */
  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory> fragmentContainerActivitySubcomponentFactoryProvider;

  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory> threadActivitySubcomponentFactoryProvider;

  private Provider<ReportProfileModule_BindReportProfileFragment.ReportProfileFragmentSubcomponent.Factory> reportProfileFragmentSubcomponentFactoryProvider;

  private Provider<CongratulationBindModule_ContributeCongratulationActivity.CongratulationActivitySubcomponent.Factory> congratulationActivitySubcomponentFactoryProvider;

  private Provider<CancellationSurveyBindModule_ContributeCancellationSurveyActivity.CancellationSurveyActivitySubcomponent.Factory> cancellationSurveyActivitySubcomponentFactoryProvider;

  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory> filtersActivitySubcomponentFactoryProvider;

  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory> kashaFlowActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCameraActivity.CameraActivitySubcomponent.Factory> cameraActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory> locationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory> notAvailableCountryActivitySubcomponentFactoryProvider;

  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory> inputEditorFragmentSubcomponentFactoryProvider;

  /**
   * Keyed to CongratulationFragmet, spelled as the class is. The key must be that exact Class
   * object for the fragment's injection to find this factory.
   */
  private Provider<CongratBindModule_ContributeCongratulationFragmet.CongratulationFragmetSubcomponent.Factory> congratulationFragmetSubcomponentFactoryProvider;

  /**
   * Although the module name ends in Fragment, the map key is KashaBlurActivity. That activity is
   * what this factory serves.
   */
  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory> kashaBlurActivitySubcomponentFactoryProvider;

  private Provider<PromoFeatureModule_BindPromoFeatureFragment.PromoFeatureFragmentSubcomponent.Factory> promoFeatureFragmentSubcomponentFactoryProvider;

  /**
   * Registered under KashaStepsActivity. Renaming the module leaves the lookup unaffected, but
   * changing the key class moves the binding.
   */
  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory> kashaStepsActivitySubcomponentFactoryProvider;

  private Provider<PromoModule_BindePromoInfoFragment.PromoInfoFragmentSubcomponent.Factory> promoInfoFragmentSubcomponentFactoryProvider;

  /**
   * Registered under DynamicPromoFragment. Keep this field and that key paired if either is
   * renamed.
   */
  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory> dynamicPromoFragmentSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeDeleteGcmReceiverInjector.DeleteGcmReceiverSubcomponent.Factory> deleteGcmReceiverSubcomponentFactoryProvider;

  /**
   * Serves NotificationMessageReplyIntentSrevice, spelled as the class is. The picture-reply
   * variant below has its own separate provider and key.
   */
  private Provider<ReceiversModule_ContributeWearReplyGcmInjector.NotificationMessageReplyIntentSreviceSubcomponent.Factory> notificationMessageReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory> notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;

  private Provider<ReceiversModule_ContributeShareStateReceiverInjector.ShareStateReceiverSubcomponent.Factory> shareStateReceiverSubcomponentFactoryProvider;

  /**
   * Registered under HilyInstallRefererReceiver. A receiver of another class gets no injection
   * from this entry.
   */
  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory> hilyInstallRefererReceiverSubcomponentFactoryProvider;

  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory> mainTrackingServiceSubcomponentFactoryProvider;

  /**
   * The raw (Provider) casts below are needed because Provider is not covariant. A Provider of a
   * specific subcomponent Factory cannot be assigned to Provider<AndroidInjector.Factory<?>>
   * without one, and the resulting unchecked warning is suppressed for the whole class. If a
   * field's Factory were not an AndroidInjector.Factory, nothing would flag it here. The mismatch
   * would show up as a ClassCastException only when that entry is used.
   */
  @SuppressWarnings("unchecked")
  private final class FragmentContainerActivitySubcomponentImpl implements FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent {
    /**
     * Builds the class-to-factory map that dagger.android consults when an instance is injected.
     * Lookup uses the instance's exact runtime class, so a subclass of a listed type finds no
     * entry unless it is listed itself. A fresh map is built on every call, and the outer provider
     * fields are read at call time rather than captured once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 81 is an expected-size hint that presizes the backing map. Putting more entries than the
      // hint still works, only with a resize. Each put stores the entry under its class key, so a
      // second put with a key already present would leave just the later provider; every class
      // appears once in this chain. Entries keep insertion order, but lookups are by key, so the
      // order carries no meaning. The built map is not meant to be modified by callers. To add an
      // injectable class, add one put here with its key class and the matching outer provider
      // field.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(81).put(DeleteGcmReceiver.class, (Provider) DaggerAppComponent.this.deleteGcmReceiverSubcomponentFactoryProvider).put(NotificationMessageReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationMessageReplyIntentSreviceSubcomponentFactoryProvider).put(NotificationBigPictureReplyIntentSrevice.class, (Provider) DaggerAppComponent.this.notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider).put(ShareStateReceiver.class, (Provider) DaggerAppComponent.this.shareStateReceiverSubcomponentFactoryProvider).put(HilyInstallRefererReceiver.class, (Provider) DaggerAppComponent.this.hilyInstallRefererReceiverSubcomponentFactoryProvider).put(TrackPushReceiver.class, (Provider) DaggerAppComponent.this.trackPushReceiverSubcomponentFactoryProvider).put(WebSocketService.class, (Provider) DaggerAppComponent.this.webSocketServiceSubcomponentFactoryProvider).put(MainTrackingService.class, (Provider) DaggerAppComponent.this.mainTrackingServiceSubcomponentFactoryProvider).put(DynamicPromoFragment.class, (Provider) DaggerAppComponent.this.dynamicPromoFragmentSubcomponentFactoryProvider).put(PromoInfoFragment.class, (Provider) DaggerAppComponent.this.promoInfoFragmentSubcomponentFactoryProvider).put(PromoFeatureFragment.class, (Provider) DaggerAppComponent.this.promoFeatureFragmentSubcomponentFactoryProvider).put(KashaStepsActivity.class, (Provider) DaggerAppComponent.this.kashaStepsActivitySubcomponentFactoryProvider).put(KashaBlurActivity.class, (Provider) DaggerAppComponent.this.kashaBlurActivitySubcomponentFactoryProvider).put(CameraActivity.class, (Provider) DaggerAppComponent.this.cameraActivitySubcomponentFactoryProvider).put(VideoCameraActivity.class, (Provider) DaggerAppComponent.this.videoCameraActivitySubcomponentFactoryProvider).put(LocationActivity.class, (Provider) DaggerAppComponent.this.locationActivitySubcomponentFactoryProvider).put(UpdateActivity.class, (Provider) DaggerAppComponent.this.updateActivitySubcomponentFactoryProvider).put(NotAvailableCountryActivity.class, (Provider) DaggerAppComponent.this.notAvailableCountryActivitySubcomponentFactoryProvider).put(InputEditorFragment.class, (Provider) DaggerAppComponent.this.inputEditorFragmentSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(AuthActivity.class, (Provider) DaggerAppComponent.this.authActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(FillingActivity.class, (Provider) DaggerAppComponent.this.fillingActivitySubcomponentFactoryProvider).put(FragmentContainerActivity.class, (Provider) DaggerAppComponent.this.fragmentContainerActivitySubcomponentFactoryProvider).put(ThreadActivity.class, (Provider) DaggerAppComponent.this.threadActivitySubcomponentFactoryProvider).put(ReportProfileFragment.class, (Provider) DaggerAppComponent.this.reportProfileFragmentSubcomponentFactoryProvider).put(CongratulationActivity.class, (Provider) DaggerAppComponent.this.congratulationActivitySubcomponentFactoryProvider).put(CancellationSurveyActivity.class, (Provider) DaggerAppComponent.this.cancellationSurveyActivitySubcomponentFactoryProvider).put(FiltersActivity.class, (Provider) DaggerAppComponent.this.filtersActivitySubcomponentFactoryProvider).put(KashaFlowActivity.class, (Provider) DaggerAppComponent.this.kashaFlowActivitySubcomponentFactoryProvider).put(CongratulationFragmet.class, (Provider) DaggerAppComponent.this.congratulationFragmetSubcomponentFactoryProvider).put(UxSurveyContainerFragment.class, (Provider) DaggerAppComponent.this.uxSurveyContainerFragmentSubcomponentFactoryProvider).put(UxSurveysWelcomeScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider).put(UxSurveyListScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyListScreenFragmentSubcomponentFactoryProvider).put(UxSurveyTextScreenFragment.class, (Provider) DaggerAppComponent.this.uxSurveyTextScreenFragmentSubcomponentFactoryProvider).put(FacebookPhotoPickerFragment.class, (Provider) DaggerAppComponent.this.facebookPhotoPickerFragmentSubcomponentFactoryProvider).put(GalleryPhotoPickerFragment.class, (Provider) DaggerAppComponent.this.galleryPhotoPickerFragmentSubcomponentFactoryProvider).put(PhotoStartVerificationFragment.class, (Provider) DaggerAppComponent.this.photoStartVerificationFragmentSubcomponentFactoryProvider).put(PhotoVerificationFragment.class, (Provider) DaggerAppComponent.this.photoVerificationFragmentSubcomponentFactoryProvider).put(PhotoViewFragment.class, (Provider) DaggerAppComponent.this.photoViewFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) DaggerAppComponent.this.profileFragmentSubcomponentFactoryProvider).put(EditProfileFragment.class, (Provider) DaggerAppComponent.this.editProfileFragmentSubcomponentFactoryProvider).put(FillingSnapChatFragment.class, (Provider) DaggerAppComponent.this.fillingSnapChatFragmentSubcomponentFactoryProvider).put(FragmentRecoveryPassword.class, (Provider) DaggerAppComponent.this.fragmentRecoveryPasswordSubcomponentFactoryProvider).put(PromptsContainerFragment.class, (Provider) DaggerAppComponent.this.promptsContainerFragmentSubcomponentFactoryProvider).put(PromptBirthdayFragment.class, (Provider) DaggerAppComponent.this.promptBirthdayFragmentSubcomponentFactoryProvider).put(PromptCoordinatesFragment.class, (Provider) DaggerAppComponent.this.promptCoordinatesFragmentSubcomponentFactoryProvider).put(PromptEmailFragment.class, (Provider) DaggerAppComponent.this.promptEmailFragmentSubcomponentFactoryProvider).put(PromptGenderFragment.class, (Provider) DaggerAppComponent.this.promptGenderFragmentSubcomponentFactoryProvider).put(PromptNameFragment.class, (Provider) DaggerAppComponent.this.promptNameFragmentSubcomponentFactoryProvider).put(PromptPhotoFragment.class, (Provider) DaggerAppComponent.this.promptPhotoFragmentSubcomponentFactoryProvider).put(PromptPostCodeFragment.class, (Provider) DaggerAppComponent.this.promptPostCodeFragmentSubcomponentFactoryProvider).put(RecordStoryFragment.class, (Provider) DaggerAppComponent.this.recordStoryFragmentSubcomponentFactoryProvider).put(StoryBoardFragment.class, (Provider) DaggerAppComponent.this.storyBoardFragmentSubcomponentFactoryProvider).put(StoryViewFragment.class, (Provider) DaggerAppComponent.this.storyViewFragmentSubcomponentFactoryProvider).put(StoryDetailsDialogFragment.class, (Provider) DaggerAppComponent.this.storyDetailsDialogFragmentSubcomponentFactoryProvider).put(StoryDetailsTabFragment.class, (Provider) DaggerAppComponent.this.storyDetailsTabFragmentSubcomponentFactoryProvider).put(HotStoriesFragment.class, (Provider) DaggerAppComponent.this.hotStoriesFragmentSubcomponentFactoryProvider).put(StorySelectReactionsFragment.class, (Provider) DaggerAppComponent.this.storySelectReactionsFragmentSubcomponentFactoryProvider).put(DeactivateAccountFragment.class, (Provider) DaggerAppComponent.this.deactivateAccountFragmentSubcomponentFactoryProvider).put(DeleteCommentFragment.class, (Provider) DaggerAppComponent.this.deleteCommentFragmentSubcomponentFactoryProvider).put(DeleteFragment.class, (Provider) DaggerAppComponent.this.deleteFragmentSubcomponentFactoryProvider).put(DeletePromoFragment.class, (Provider) DaggerAppComponent.this.deletePromoFragmentSubcomponentFactoryProvider).put(DeleteSelectFragment.class, (Provider) DaggerAppComponent.this.deleteSelectFragmentSubcomponentFactoryProvider).put(DeleteQuoteFragment.class, (Provider) DaggerAppComponent.this.deleteQuoteFragmentSubcomponentFactoryProvider).put(DeleteLastFragment.class, (Provider) DaggerAppComponent.this.deleteLastFragmentSubcomponentFactoryProvider).put(CompatQuizFragment.class, (Provider) DaggerAppComponent.this.compatQuizFragmentSubcomponentFactoryProvider).put(CompatQuizQuitDialogFragment.class, (Provider) DaggerAppComponent.this.compatQuizQuitDialogFragmentSubcomponentFactoryProvider).put(CompatQuizEditFragment.class, (Provider) DaggerAppComponent.this.compatQuizEditFragmentSubcomponentFactoryProvider).put(ExpiredMatchesFragment.class, (Provider) DaggerAppComponent.this.expiredMatchesFragmentSubcomponentFactoryProvider).put(ExpiredMatchInfoFragment.class, (Provider) DaggerAppComponent.this.expiredMatchInfoFragmentSubcomponentFactoryProvider).put(ComplaintStep1Fragment.class, (Provider) DaggerAppComponent.this.complaintStep1FragmentSubcomponentFactoryProvider).put(ComplaintStep2Fragment.class, (Provider) DaggerAppComponent.this.complaintStep2FragmentSubcomponentFactoryProvider).put(ComplaintStep3Fragment.class, (Provider) DaggerAppComponent.this.complaintStep3FragmentSubcomponentFactoryProvider).put(VideoViewFragment.class, (Provider) DaggerAppComponent.this.videoViewFragmentSubcomponentFactoryProvider).put(FeaturesFragment.class, (Provider) DaggerAppComponent.this.featuresFragmentSubcomponentFactoryProvider).put(BannedFragment.class, (Provider) DaggerAppComponent.this.bannedFragmentSubcomponentFactoryProvider).put(AutobotFragment.class, (Provider) DaggerAppComponent.this.autobotFragmentSubcomponentFactoryProvider).put(MyStoriesFragment.class, (Provider) DaggerAppComponent.this.myStoriesFragmentSubcomponentFactoryProvider).put(GenderPromptMultipleFragment.class, (Provider) DaggerAppComponent.this.genderPromptMultipleFragmentSubcomponentFactoryProvider).put(RemovedFragment.class, (Provider) DaggerAppComponent.this.removedFragmentSubcomponentFactoryProvider).build();
    }
  }
}
