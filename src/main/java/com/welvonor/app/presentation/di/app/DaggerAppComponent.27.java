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
import com.welvonor.app.finder.FinderVerticalFragmentHolder;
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
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment;
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment;
import com.welvonor.app.presentation.ui.dialogs.mutuals.MutualFullScreenDialogFragment;
import com.welvonor.app.presentation.ui.fragments.BannedFragment;
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment;
import com.welvonor.app.presentation.ui.fragments.RemovedFragment;
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment;
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment;
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment;
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment;
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment;
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment;
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment;
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment;
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment;
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment;
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment;
import com.welvonor.app.presentation.ui.fragments.me.MeFragment;
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment;
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment;
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment;
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.DeveloperOptions;
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteCommentFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteLastFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeletePromoFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteQuoteFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment;
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment;
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment;
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment;
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment;
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment;
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment;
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
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment;
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment;
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment;
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment;
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.StoryDetailsDialogFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment;
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment;
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.UxSurveyContainerFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyListScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveyTextScreenFragment;
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.UxSurveysWelcomeScreenFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application-level injection graph. Each field holds a Provider of one subcomponent factory.
 * Those factories inject Android types such as activities, fragments, services and receivers,
 * which are created by the platform rather than by this graph. Holding Providers instead of
 * factories means each factory is requested lazily, only when its type is injected.
 */
public final class DaggerAppComponent implements AppComponent{

  /**
   * These provider fields are not final, so each one must be assigned before any map in this class
   * is built. The map stores whatever value a field holds at the moment the put call runs.
   * Assigning the field later does not reach a map that was already built. The fields are ordered
   * alphabetically by name, which has no effect on behaviour. Only the key each one is stored
   * under in the map decides which type it serves.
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
  /**
   * The module method is named for a V2 promo fragment, but this factory is registered below under
   * DynamicPromoFragment. That key, not the module or method name, decides which fragment it
   * injects.
   */
  private Provider<PromoModule_BindePromoV2Fragment.DynamicPromoFragmentSubcomponent.Factory>
      dynamicPromoFragmentSubcomponentFactoryProvider;
  private Provider<FillingBindModule_ContributeLoginFillingActivity.FillingActivitySubcomponent.Factory>
      fillingActivitySubcomponentFactoryProvider;
  private Provider<FilterBindModule_ContributeFiltersActivity.FiltersActivitySubcomponent.Factory>
      filtersActivitySubcomponentFactoryProvider;
  private Provider<FragContainerBindModule_BindFragContainerActivityInjectorFactory.FragmentContainerActivitySubcomponent.Factory>
      fragmentContainerActivitySubcomponentFactoryProvider;
  /**
   * Registered below under HilyInstallRefererReceiver, spelled as the class is. That exact class
   * is the key used for lookup.
   */
  private Provider<ReceiversModule_ContributeHilyInstallRefererReceiver.HilyInstallRefererReceiverSubcomponent.Factory>
      hilyInstallRefererReceiverSubcomponentFactoryProvider;
  private Provider<FragmentModule_BindInputEditorFragment.InputEditorFragmentSubcomponent.Factory>
      inputEditorFragmentSubcomponentFactoryProvider;
  /**
   * Registered below under KashaBlurActivity even though the module method name mentions a
   * fragment. The key class in the map is what determines the type this factory injects.
   */
  private Provider<ActivityModule_ContributeKashaBlurFragment.KashaBlurActivitySubcomponent.Factory>
      kashaBlurActivitySubcomponentFactoryProvider;
  private Provider<KashaBindModule_ContributeKashaFlowActivity.KashaFlowActivitySubcomponent.Factory>
      kashaFlowActivitySubcomponentFactoryProvider;
  /**
   * Registered below under KashaStepsActivity, although the module method is named after trial
   * steps. Renaming either one does not change routing; only the key class passed to put does.
   */
  private Provider<ActivityModule_ContributeTrialStepsActivityInjector.KashaStepsActivitySubcomponent.Factory>
      kashaStepsActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeLocationActivity.LocationActivitySubcomponent.Factory>
      locationActivitySubcomponentFactoryProvider;
  /**
   * This factory is also the value of the MainActivity entry in the map built by
   * MainActivitySubcomponentImpl. That map therefore covers the activity type itself as well as
   * the fragments, dialogs, services and receivers listed with it.
   */
  private Provider<MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;
  private Provider<ServicesModule_ContributeMainTrackingInjector.MainTrackingServiceSubcomponent.Factory>
      mainTrackingServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_ContributeNotAvailableCountryActivity.NotAvailableCountryActivitySubcomponent.Factory>
      notAvailableCountryActivitySubcomponentFactoryProvider;
  /**
   * Keyed below by NotificationBigPictureReplyIntentSrevice, a type contributed through the
   * receivers module. Which module declares a factory has no effect on lookup, which depends only
   * on the key class. The type names are used as spelled here.
   */
  private Provider<ReceiversModule_ContributeWearReplyPictureGcmInjector.NotificationBigPictureReplyIntentSreviceSubcomponent.Factory>
      notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider;
  /**
   * Keyed below by NotificationMessageReplyIntentSrevice. Like the big-picture entry above, it is
   * contributed through the receivers module and found purely by its key class.
   */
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
  /**
   * Registered below under SplashActivity. Like every entry in that map, it is found only when the
   * instance being injected is exactly that class.
   */
  private Provider<SplashBindModule_ContributeLoginSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;
  private Provider<ThreadBindModule_ContributeThreadActivity.ThreadActivitySubcomponent.Factory>
      threadActivitySubcomponentFactoryProvider;

  /**
   * Injector for a single MainActivity. It is a non-static inner class, so each instance keeps a
   * reference to the DaggerAppComponent that created it. Every provider field it reads belongs to
   * that enclosing component. Two component instances never share these providers through this
   * class.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {

    /**
     * Builds the table from class to injector factory that is consulted when something inside this
     * subcomponent asks to be injected. dagger.android finds an entry by the instance's exact
     * runtime class. A subclass of a listed type therefore matches nothing and needs its own put
     * call. A type that appears nowhere in the table cannot be injected through it. Each call
     * builds and returns a fresh map and caches nothing, so a caller that needs the table more
     * than once should keep the result. The values are Providers rather than factories, so no
     * subcomponent factory is obtained until an injection for that exact class is actually
     * requested.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The number 120 is the expected entry count and matches the 120 put calls that follow. It
      // only sizes the backing map, so if an entry is added or removed without updating it, no
      // lookup result changes. Each provider is cast to the raw Provider type because Java
      // generics are invariant. A Provider of one concrete subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>>, even though the factory itself is an
      // AndroidInjector.Factory. The cast is unchecked, so the compiler cannot catch a provider
      // paired with the wrong key class. Keep each key beside the factory for that same type. The
      // DialogFragment key is the app's own class from the fragments.dialog package, not a
      // framework or support class with the same simple name. Because lookup is by exact class,
      // importing the other DialogFragment would leave the app's one with no entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(120)
          .put(DeleteGcmReceiver.class, ((Provider) deleteGcmReceiverSubcomponentFactoryProvider))
          .put(
              NotificationMessageReplyIntentSrevice.class,
              ((Provider) notificationMessageReplyIntentSreviceSubcomponentFactoryProvider))
          .put(
              NotificationBigPictureReplyIntentSrevice.class,
              ((Provider) notificationBigPictureReplyIntentSreviceSubcomponentFactoryProvider))
          .put(ShareStateReceiver.class, ((Provider) shareStateReceiverSubcomponentFactoryProvider))
          .put(
              HilyInstallRefererReceiver.class,
              ((Provider) hilyInstallRefererReceiverSubcomponentFactoryProvider))
          .put(TrackPushReceiver.class, ((Provider) trackPushReceiverSubcomponentFactoryProvider))
          .put(WebSocketService.class, ((Provider) webSocketServiceSubcomponentFactoryProvider))
          .put(MainTrackingService.class, ((Provider) mainTrackingServiceSubcomponentFactoryProvider))
          .put(
              DynamicPromoFragment.class,
              ((Provider) dynamicPromoFragmentSubcomponentFactoryProvider))
          .put(PromoInfoFragment.class, ((Provider) promoInfoFragmentSubcomponentFactoryProvider))
          .put(
              PromoFeatureFragment.class,
              ((Provider) promoFeatureFragmentSubcomponentFactoryProvider))
          .put(
              KashaStepsActivity.class,
              ((Provider) kashaStepsActivitySubcomponentFactoryProvider))
          .put(
              KashaBlurActivity.class,
              ((Provider) kashaBlurActivitySubcomponentFactoryProvider))
          .put(CameraActivity.class, ((Provider) cameraActivitySubcomponentFactoryProvider))
          .put(
              VideoCameraActivity.class,
              ((Provider) videoCameraActivitySubcomponentFactoryProvider))
          .put(LocationActivity.class, ((Provider) locationActivitySubcomponentFactoryProvider))
          .put(UpdateActivity.class, ((Provider) updateActivitySubcomponentFactoryProvider))
          .put(
              NotAvailableCountryActivity.class,
              ((Provider) notAvailableCountryActivitySubcomponentFactoryProvider))
          .put(
              InputEditorFragment.class,
              ((Provider) inputEditorFragmentSubcomponentFactoryProvider))
          .put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider))
          .put(AuthActivity.class, ((Provider) authActivitySubcomponentFactoryProvider))
          .put(MainActivity.class, ((Provider) mainActivitySubcomponentFactoryProvider))
          .put(FillingActivity.class, ((Provider) fillingActivitySubcomponentFactoryProvider))
          .put(
              FragmentContainerActivity.class,
              ((Provider) fragmentContainerActivitySubcomponentFactoryProvider))
          .put(ThreadActivity.class, ((Provider) threadActivitySubcomponentFactoryProvider))
          .put(
              ReportProfileFragment.class,
              ((Provider) reportProfileFragmentSubcomponentFactoryProvider))
          .put(
              CongratulationActivity.class,
              ((Provider) congratulationActivitySubcomponentFactoryProvider))
          .put(
              CancellationSurveyActivity.class,
              ((Provider) cancellationSurveyActivitySubcomponentFactoryProvider))
          .put(
              FiltersActivity.class,
              ((Provider) filtersActivitySubcomponentFactoryProvider))
          .put(
              KashaFlowActivity.class,
              ((Provider) kashaFlowActivitySubcomponentFactoryProvider))
          .put(
              CongratulationFragmet.class,
              ((Provider) congratulationFragmetSubcomponentFactoryProvider))
          .put(
              UxSurveyContainerFragment.class,
              ((Provider) uxSurveyContainerFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveysWelcomeScreenFragment.class,
              ((Provider) uxSurveysWelcomeScreenFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveyListScreenFragment.class,
              ((Provider) uxSurveyListScreenFragmentSubcomponentFactoryProvider))
          .put(
              UxSurveyTextScreenFragment.class,
              ((Provider) uxSurveyTextScreenFragmentSubcomponentFactoryProvider))
          .put(
              DeactivateAccountFragment.class,
              ((Provider) deactivateAccountFragmentSubcomponentFactoryProvider))
          .put(
              DeleteCommentFragment.class,
              ((Provider) deleteCommentFragmentSubcomponentFactoryProvider))
          .put(DeleteFragment.class, ((Provider) deleteFragmentSubcomponentFactoryProvider))
          .put(
              DeletePromoFragment.class,
              ((Provider) deletePromoFragmentSubcomponentFactoryProvider))
          .put(
              DeleteSelectFragment.class,
              ((Provider) deleteSelectFragmentSubcomponentFactoryProvider))
          .put(
              DeleteQuoteFragment.class,
              ((Provider) deleteQuoteFragmentSubcomponentFactoryProvider))
          .put(
              DeleteLastFragment.class,
              ((Provider) deleteLastFragmentSubcomponentFactoryProvider))
          .put(BoostPromoFragment.class, ((Provider) boostPromoFragmentSubcomponentFactoryProvider))
          .put(BoostFragment.class, ((Provider) boostFragmentSubcomponentFactoryProvider))
          .put(BoostResultFragment.class, ((Provider) boostResultFragmentSubcomponentFactoryProvider))
          .put(
              InteractiveBoostFragment.class,
              ((Provider) interactiveBoostFragmentSubcomponentFactoryProvider))
          .put(BoostAsSubFragment.class, ((Provider) boostAsSubFragmentSubcomponentFactoryProvider))
          .put(
              InteractiveMixBoostFragment.class,
              ((Provider) interactiveMixBoostFragmentSubcomponentFactoryProvider))
          .put(
              FacebookPhotoPickerFragment.class,
              ((Provider) facebookPhotoPickerFragmentSubcomponentFactoryProvider))
          .put(
              GalleryPhotoPickerFragment.class,
              ((Provider) galleryPhotoPickerFragmentSubcomponentFactoryProvider))
          .put(
              PhotoStartVerificationFragment.class,
              ((Provider) photoStartVerificationFragmentSubcomponentFactoryProvider))
          .put(
              PhotoVerificationFragment.class,
              ((Provider) photoVerificationFragmentSubcomponentFactoryProvider))
          .put(PhotoViewFragment.class, ((Provider) photoViewFragmentSubcomponentFactoryProvider))
          .put(
              PhotoDeleteDialogFragment.class,
              ((Provider) photoDeleteDialogFragmentSubcomponentFactoryProvider))
          .put(
              MutualFullScreenDialogFragment.class,
              ((Provider) mutualFullScreenDialogFragmentSubcomponentFactoryProvider))
          .put(ProfileFragment.class, ((Provider) profileFragmentSubcomponentFactoryProvider))
          .put(
              EditProfileFragment.class,
              ((Provider) editProfileFragmentSubcomponentFactoryProvider))
          .put(
              FillingSnapChatFragment.class,
              ((Provider) fillingSnapChatFragmentSubcomponentFactoryProvider))
          .put(
              ForgotPasswordFragment.class,
              ((Provider) forgotPasswordFragmentSubcomponentFactoryProvider))
          .put(
              FragmentRecoveryPassword.class,
              ((Provider) fragmentRecoveryPasswordSubcomponentFactoryProvider))
          .put(
              VerifyEmailVer2Fragment.class,
              ((Provider) verifyEmailVer2FragmentSubcomponentFactoryProvider))
          .put(
              ConfirmEmailVer2Fragment.class,
              ((Provider) confirmEmailVer2FragmentSubcomponentFactoryProvider))
          .put(
              CenterTabsFragment.class,
              ((Provider) centerTabsFragmentSubcomponentFactoryProvider))
          .put(CenterAllFragment.class, ((Provider) centerAllFragmentSubcomponentFactoryProvider))
          .put(
              CenterMyLikesFragment.class,
              ((Provider) centerMyLikesFragmentSubcomponentFactoryProvider))
          .put(
              CenterMatchesFragment.class,
              ((Provider) centerMatchesFragmentSubcomponentFactoryProvider))
          .put(
              CenterVisitorsFragment.class,
              ((Provider) centerVisitorsFragmentSubcomponentFactoryProvider))
          .put(
              CenterLikesFragment.class,
              ((Provider) centerLikesFragmentSubcomponentFactoryProvider))
          .put(
              RecordStoryFragment.class,
              ((Provider) recordStoryFragmentSubcomponentFactoryProvider))
          .put(
              StoryBoardFragment.class,
              ((Provider) storyBoardFragmentSubcomponentFactoryProvider))
          .put(StoryViewFragment.class, ((Provider) storyViewFragmentSubcomponentFactoryProvider))
          .put(
              StoryDetailsDialogFragment.class,
              ((Provider) storyDetailsDialogFragmentSubcomponentFactoryProvider))
          .put(
              StoryDetailsTabFragment.class,
              ((Provider) storyDetailsTabFragmentSubcomponentFactoryProvider))
          .put(HotStoriesFragment.class, ((Provider) hotStoriesFragmentSubcomponentFactoryProvider))
          .put(
              StorySelectReactionsFragment.class,
              ((Provider) storySelectReactionsFragmentSubcomponentFactoryProvider))
          .put(
              GdprSimpleFragment.class,
              ((Provider) gdprSimpleFragmentSubcomponentFactoryProvider))
          .put(
              GdprPagerDialogFragment.class,
              ((Provider) gdprPagerDialogFragmentSubcomponentFactoryProvider))
          .put(
              GdprCornerDialogFragment.class,
              ((Provider) gdprCornerDialogFragmentSubcomponentFactoryProvider))
          .put(
              PuzzleFunnelFragment.class,
              ((Provider) puzzleFunnelFragmentSubcomponentFactoryProvider))
          .put(
              PuzzleFunnelPromoFragment.class,
              ((Provider) puzzleFunnelPromoFragmentSubcomponentFactoryProvider))
          .put(
              StatisticsTabFragment.class,
              ((Provider) statisticsTabFragmentSubcomponentFactoryProvider))
          .put(
              StatisticProfileFragment.class,
              ((Provider) statisticProfileFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizFragment.class,
              ((Provider) compatQuizFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizQuitDialogFragment.class,
              ((Provider) compatQuizQuitDialogFragmentSubcomponentFactoryProvider))
          .put(
              CompatQuizEditFragment.class,
              ((Provider) compatQuizEditFragmentSubcomponentFactoryProvider))
          .put(
              ExpiredMatchesFragment.class,
              ((Provider) expiredMatchesFragmentSubcomponentFactoryProvider))
          .put(
              ExpiredMatchInfoFragment.class,
              ((Provider) expiredMatchInfoFragmentSubcomponentFactoryProvider))
          .put(
              FullScreenFinderFragment.class,
              ((Provider) fullScreenFinderFragmentSubcomponentFactoryProvider))
          .put(
              FinderVerticalFragmentHolder.class,
              ((Provider) finderVerticalFragmentHolderSubcomponentFactoryProvider))
          .put(MeFragment.class, ((Provider) meFragmentSubcomponentFactoryProvider))
          .put(
              DialogFragment.class,
              ((Provider) dialogFragmentSubcomponentFactoryProvider))
          .put(
              DialogSearchFragment.class,
              ((Provider) dialogSearchFragmentSubcomponentFactoryProvider))
          .put(
              TopPicksFragment.class,
              ((Provider) topPicksFragmentSubcomponentFactoryProvider))
          .put(SettingsFragment.class, ((Provider) settingsFragmentSubcomponentFactoryProvider))
          .put(
              FinderFilterBottomSheetDialog.class,
              ((Provider) finderFilterBottomSheetDialogSubcomponentFactoryProvider))
          .put(
              StoryBoardFilterBottomSheetDialog.class,
              ((Provider) storyBoardFilterBottomSheetDialogSubcomponentFactoryProvider))
          .put(InviteFragment.class, ((Provider) inviteFragmentSubcomponentFactoryProvider))
          .put(
              BlacklistFragment.class,
              ((Provider) blacklistFragmentSubcomponentFactoryProvider))
          .put(
              FeedbackFragment.class,
              ((Provider) feedbackFragmentSubcomponentFactoryProvider))
          .put(
              VerificationFragment.class,
              ((Provider) verificationFragmentSubcomponentFactoryProvider))
          .put(
              NotificationSettingsFragment.class,
              ((Provider) notificationSettingsFragmentSubcomponentFactoryProvider))
          .put(
              VerifyEmailFragment.class,
              ((Provider) verifyEmailFragmentSubcomponentFactoryProvider))
          .put(RemovedFragment.class, ((Provider) removedFragmentSubcomponentFactoryProvider))
          .put(BannedFragment.class, ((Provider) bannedFragmentSubcomponentFactoryProvider))
          .put(
              TooltipChatRequestFragment.class,
              ((Provider) tooltipChatRequestFragmentSubcomponentFactoryProvider))
          .put(
              FeaturesFragment.class,
              ((Provider) featuresFragmentSubcomponentFactoryProvider))
          .put(
              MyStoriesFragment.class,
              ((Provider) myStoriesFragmentSubcomponentFactoryProvider))
          .put(
              LocationPermissionFragment.class,
              ((Provider) locationPermissionFragmentSubcomponentFactoryProvider))
          .put(
              ChangeEmailFragment.class,
              ((Provider) changeEmailFragmentSubcomponentFactoryProvider))
          .put(
              ChangePasswordFragment.class,
              ((Provider) changePasswordFragmentSubcomponentFactoryProvider))
          .put(
              VerificationSuccessFragment.class,
              ((Provider) verificationSuccessFragmentSubcomponentFactoryProvider))
          .put(
              RouletteFragment.class,
              ((Provider) rouletteFragmentSubcomponentFactoryProvider))
          .put(
              RouletteProgressiveFragment.class,
              ((Provider) rouletteProgressiveFragmentSubcomponentFactoryProvider))
          .put(
              IdeasTabsFragment.class,
              ((Provider) ideasTabsFragmentSubcomponentFactoryProvider))
          .put(IdeasFragment.class,((Provider) ideasFragmentSubcomponentFactoryProvider))
          .put(
              IdeasDetailFragment.class,
              ((Provider) ideasDetailFragmentSubcomponentFactoryProvider))
          .put(
              IdeasCreateFragment.class,
              ((Provider) ideasCreateFragmentSubcomponentFactoryProvider))
          .put(
              MutualsOnStartFragment.class,
              ((Provider) mutualsOnStartFragmentSubcomponentFactoryProvider))
          .put(
              UxScoresFragment.class,
              ((Provider) uxScoresFragmentSubcomponentFactoryProvider))
          .put(
              DeveloperOptions.class,
              ((Provider) developerOptionsSubcomponentFactoryProvider))
          .build();
    }
  }
}
