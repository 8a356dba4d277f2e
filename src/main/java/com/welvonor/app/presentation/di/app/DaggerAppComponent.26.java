package com.welvonor.app.presentation.di.app;

import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprPagerDialogFragment;
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule_BindGdprSimpleFragment;
import com.welvonor.app.presentation.di.main.module.MainBindModule_ContributeLoginMainActivity;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaCreateFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaDetailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeaFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindIdeasTabsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindInviteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindLocationPermissionFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMeFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindMutualsOnStartFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindNotificationsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRemovedFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindRouletteProgressiveFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindSettingsFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFilterFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindStoriesFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTooltipChatRequestFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindTopPicksFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindUxCcoresFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerificationFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifyEmailFragment;
import com.welvonor.app.presentation.di.main.module.MainModule_BindVerifySuccessFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule_BindInteractiveMixBoostFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindMutualFullScreenDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule_BindPhotoDeleteDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindHotStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindRecordStoriesFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoriesBoardFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsDialogFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryDetailsTabFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStorySelectReactionsFragment;
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule_BindStoryViewFragment;
import com.welvonor.app.presentation.di.photo.PhotoMainModule_BindPhotoViewFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoStartVerificationFragment;
import com.welvonor.app.presentation.di.photo.verification.PhotoVerificationModule_BindPhotoVerificationFragment;
import com.welvonor.app.presentation.di.profile.ProfileModule_BindProfileFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment;
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule_BindPuzzleFunnelFragment;
import com.welvonor.app.presentation.di.recovery.RecoveryModule_BindVerifyEmailVer2Fragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticProfileFragment;
import com.welvonor.app.presentation.di.statistics.StatisticModule_BindStatisticsTabFragment;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;

import javax.inject.Provider;

/**
 * Final, so the component's wiring can't be changed by subclassing; callers see it only through
 * AppComponent.
 */
public final class DaggerAppComponent implements AppComponent {


  /**
   * Non-static inner class, so every instance keeps a reference to the enclosing
   * DaggerAppComponent and can reach its members. One instance serves the single MainActivity
   * passed to the constructor.
   */
  private final class MainActivitySubcomponentImpl
      implements MainBindModule_ContributeLoginMainActivity.MainActivitySubcomponent {
    /**
     * One Provider per fragment or dialog subcomponent factory, each named after the module member
     * that declares it. Holding a javax.inject.Provider instead of the factory itself defers
     * getting the factory until get() is called. These fields are neither final nor assigned where
     * declared, so each stays null until something assigns it. Any get() before that assignment
     * would throw a NullPointerException.
     */
    private Provider<MainModule_BindInviteFragment.InviteFragmentSubcomponent.Factory> inviteFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerificationFragment.VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerifyEmailFragment.VerifyEmailFragmentSubcomponent.Factory> verifyEmailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindVerifySuccessFragment.VerificationSuccessFragmentSubcomponent.Factory> verificationSuccessFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindHotStoriesFragment.HotStoriesFragmentSubcomponent.Factory> hotStoriesFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsDialogFragment.StoryDetailsDialogFragmentSubcomponent.Factory> storyDetailsDialogFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryDetailsTabFragment.StoryDetailsTabFragmentSubcomponent.Factory> storyDetailsTabFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindRecordStoriesFragment.RecordStoryFragmentSubcomponent.Factory> recordStoryFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStorySelectReactionsFragment.StorySelectReactionsFragmentSubcomponent.Factory> storySelectReactionsFragmentSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoryViewFragment.StoryViewFragmentSubcomponent.Factory> storyViewFragmentSubcomponentFactoryProvider;

    /**
     * Declared under MainModule, not StoriesModule like the other story factories above it. A new
     * story-board screen must be bound in the module that the subcomponent type names, or the
     * nested type here won't resolve.
     */
    private Provider<MainModule_BindStoriesFilterFragment.StoryBoardFilterBottomSheetDialogSubcomponent.Factory> storyBoardFilterBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<StoriesModule_BindStoriesBoardFragment.StoryBoardFragmentSubcomponent.Factory> storyBoardFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindStoriesFragment.MyStoriesFragmentSubcomponent.Factory> myStoriesFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindPhotoDeleteDialogFragment.PhotoDeleteDialogFragmentSubcomponent.Factory> photoDeleteDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogsModule_BindMutualFullScreenDialogFragment.MutualFullScreenDialogFragmentSubcomponent.Factory> mutualFullScreenDialogFragmentSubcomponentFactoryProvider;

    private Provider<ProfileModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<PuzzleFunnelModule_BindPuzzleFunnelFragment.PuzzleFunnelFragmentSubcomponent.Factory> puzzleFunnelFragmentSubcomponentFactoryProvider;

    private Provider<PuzzleFunnelModule_BindPuzzleFunnelAnswersPromoFragment.PuzzleFunnelPromoFragmentSubcomponent.Factory> puzzleFunnelPromoFragmentSubcomponentFactoryProvider;

    private Provider<PhotoVerificationModule_BindPhotoVerificationFragment.PhotoVerificationFragmentSubcomponent.Factory> photoVerificationFragmentSubcomponentFactoryProvider;

    private Provider<PhotoMainModule_BindPhotoViewFragment.PhotoViewFragmentSubcomponent.Factory> photoViewFragmentSubcomponentFactoryProvider;

    private Provider<StatisticModule_BindStatisticsTabFragment.StatisticsTabFragmentSubcomponent.Factory> statisticsTabFragmentSubcomponentFactoryProvider;

    private Provider<StatisticModule_BindStatisticProfileFragment.StatisticProfileFragmentSubcomponent.Factory> statisticProfileFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindMutualsOnStartFragment.MutualsOnStartFragmentSubcomponent.Factory> mutualsOnStartFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindNotificationsFragment.NotificationSettingsFragmentSubcomponent.Factory> notificationSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRouletteFragment.RouletteFragmentSubcomponent.Factory> rouletteFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRouletteProgressiveFragment.RouletteProgressiveFragmentSubcomponent.Factory> rouletteProgressiveFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Factory> locationPermissionFragmentSubcomponentFactoryProvider;

    /**
     * The module member and the subcomponent spell the name differently. Use each spelling as
     * written, since the field type must match both nested names exactly.
     */
    private Provider<MainModule_BindUxCcoresFragment.UxScoresFragmentSubcomponent.Factory> uxScoresFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindTooltipChatRequestFragment.TooltipChatRequestFragmentSubcomponent.Factory> tooltipChatRequestFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindTopPicksFragment.TopPicksFragmentSubcomponent.Factory> topPicksFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindRemovedFragment.RemovedFragmentSubcomponent.Factory> removedFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaFragment.IdeasFragmentSubcomponent.Factory> ideasFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeasTabsFragment.IdeasTabsFragmentSubcomponent.Factory> ideasTabsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaCreateFragment.IdeasCreateFragmentSubcomponent.Factory> ideasCreateFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindIdeaDetailFragment.IdeasDetailFragmentSubcomponent.Factory> ideasDetailFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_BindVerifyEmailVer2Fragment.VerifyEmailVer2FragmentSubcomponent.Factory> verifyEmailVer2FragmentSubcomponentFactoryProvider;

    private Provider<BoostModule_BindInteractiveBoostFragment.InteractiveBoostFragmentSubcomponent.Factory> interactiveBoostFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BindMeFragment.MeFragmentSubcomponent.Factory> meFragmentSubcomponentFactoryProvider;

    /**
     * Photo verification has two separate factories: this one, and
     * photoVerificationFragmentSubcomponentFactoryProvider above. Changing one does not change the
     * other.
     */
    private Provider<PhotoVerificationModule_BindPhotoStartVerificationFragment.PhotoStartVerificationFragmentSubcomponent.Factory> photoStartVerificationFragmentSubcomponentFactoryProvider;

    private Provider<GdprFragmentModule_BindGdprSimpleFragment.GdprSimpleFragmentSubcomponent.Factory> gdprSimpleFragmentSubcomponentFactoryProvider;

    /**
     * The two GDPR factories are declared in their own module, not in MainModule. They are still
     * held here, so they share this activity's scope.
     */
    private Provider<GdprFragmentModule_BindGdprPagerDialogFragment.GdprPagerDialogFragmentSubcomponent.Factory> gdprPagerDialogFragmentSubcomponentFactoryProvider;

    private Provider<BoostModule_BindInteractiveMixBoostFragment.InteractiveMixBoostFragmentSubcomponent.Factory> interactiveMixBoostFragmentSubcomponentFactoryProvider;

    /**
     * Final, so this subcomponent stays bound to one activity for its whole life. Any state
     * reached through it refers to that instance. A recreated activity needs a new subcomponent.
     */
    private final MainActivity arg0;

    /**
     * Private, so only code inside DaggerAppComponent can create one.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      // Assigned before initialize runs. Anything initialize reads through arg0 then already sees
      // the activity, not null. Swapping these two lines would break that.
      this.arg0 = activity;
      // The activity is also passed directly, so initialize does not depend on the field being
      // set. Every provider field above stays null until this call returns.
      initialize(activity);
    }

  }
}
