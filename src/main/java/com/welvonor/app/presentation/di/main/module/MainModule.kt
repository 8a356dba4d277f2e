/*
 * Forms MainActivity's activity graph: it pulls in thirteen modules, binds MainRouter to the
 * activity, and registers a fragment-scoped injector for each main-screen fragment. Every fragment
 * subcomponent is a child of this graph, so it can inject MainRouter and anything the included
 * modules bind. Six entries add their own module, which is visible only inside that one fragment's
 * subcomponent. A fragment class may be contributed only once in this graph, because injectors are
 * stored in a map keyed by class and a second entry would be a duplicate key.
 */
package com.welvonor.app.presentation.di.main.module

import com.welvonor.app.finder.FinderVerticalFragmentHolder
import com.welvonor.app.presentation.di.compatibility.CompatQuizModule
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.DialogFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.FinderFilterBottomSheetDialogModule
import com.welvonor.app.presentation.di.main.module.fragment.MeFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.StoriesFilterBottomSheetDialogModule
import com.welvonor.app.presentation.di.main.module.fragment.TopPicksFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.boost.BoostModule
import com.welvonor.app.presentation.di.main.module.fragment.center.CenterModule
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule
import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule
import com.welvonor.app.presentation.di.photo.PhotoMainModule
import com.welvonor.app.presentation.di.profile.ProfileModule
import com.welvonor.app.presentation.di.puzzle.PuzzleFunnelModule
import com.welvonor.app.presentation.di.recovery.RecoveryModule
import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.di.statistics.StatisticModule
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.BannedFragment
import com.welvonor.app.presentation.ui.fragments.RemovedFragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment
import com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment
import com.welvonor.app.presentation.ui.fragments.dialog.top.TopPicksFragment
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.details.IdeasDetailFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.DeveloperOptions
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationSuccessFragment
import com.welvonor.app.presentation.ui.fragments.mutual.MutualsOnStartFragment
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment
import com.welvonor.app.presentation.ui.fragments.uxscores.UxScoresFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * All included modules share one graph with this class, so two of them binding the same type or
 * contributing the same fragment fail the build. RecoveryModule and GdprFragmentModule are also
 * installed under AuthActivity; because those are separate subcomponents, the two installs do not
 * clash.
 */
@Module(
    includes = [
        DeleteModule::class,
        BoostModule::class,
        PhotoMainModule::class,
        DialogsModule::class,
        ProfileModule::class,
        RecoveryModule::class,
        CenterModule::class,
        StoriesModule::class,
        GdprFragmentModule::class,
        PuzzleFunnelModule::class,
        StatisticModule::class,
        CompatQuizModule::class,
        ExpireMatchModule::class
    ]
)
abstract class MainModule {

    /**
     * Unscoped alias: each MainRouter request returns the MainActivity seed instance, so every
     * fragment sees the same router object.
     */
    @Binds
    abstract fun bindRouter(activity: MainActivity): MainRouter

    /**
     * FinderFilterBottomSheetDialogModule's bindings exist only in this dialog's subcomponent, not
     * in sibling fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            FinderFilterBottomSheetDialogModule::class
        ]
    )
    abstract fun bindFinderFilterFragment(): FinderFilterBottomSheetDialog

    /**
     * MeFragmentModule is installed per MeFragment injection, so its scoped objects are rebuilt
     * each time the fragment is injected.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [MeFragmentModule::class]
    )
    abstract fun bindMeFragment(): MeFragment

    /**
     * TopPicksFragmentModule likewise belongs to TopPicksFragment alone.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [TopPicksFragmentModule::class]
    )
    abstract fun bindTopPicksFragment(): TopPicksFragment

    /**
     * Plain entries give the fragment nothing beyond what MainActivity's graph and its ancestors
     * provide.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindUxCcoresFragment(): UxScoresFragment

    /**
     * The dialog search screen cannot use DialogFragmentModule bindings, since that module is
     * installed only for DialogFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDialogSearchFragment(): DialogSearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFeedBackFragment(): FeedbackFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFeaturesFragment(): FeaturesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindNotificationsFragment(): NotificationSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindStoriesFragment(): MyStoriesFragment

    /**
     * The stories filter dialog gets its own module, separate from the finder filter dialog's.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [StoriesFilterBottomSheetDialogModule::class]
    )
    abstract fun bindStoriesFilterFragment(): StoryBoardFilterBottomSheetDialog

    /**
     * SettingsFragmentModule applies to SettingsFragment alone; the settings sub-screens below are
     * separate entries and cannot inject its bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [SettingsFragmentModule::class]
    )
    abstract fun bindSettingsFragment(): SettingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindDeveloperOptions(): DeveloperOptions

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBlackListFragment(): BlacklistFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindInviteFragment(): InviteFragment

    /**
     * The full-screen and vertical finder holders are registered separately, and each keeps its
     * own fragment scope.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFSFinderFragment(): FullScreenFinderFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLocationPermissionFragment(): LocationPermissionFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindVerifyEmailFragment(): VerifyEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindChangeEmailFragment(): ChangeEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTooltipChatRequestFragment(): TooltipChatRequestFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindChangePasswordFragment(): ChangePasswordFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun bindVerticalFinderFragment(): FinderVerticalFragmentHolder

    /**
     * DialogFragmentModule applies only to this DialogFragment entry, while DialogsModule in the
     * include list is shared by the whole activity graph.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [DialogFragmentModule::class]
    )
    abstract fun bindDialogFragment(): DialogFragment

    /**
     * The verification, success, email and password screens are independent siblings, so no state
     * is shared through their scopes.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindVerificationFragment(): VerificationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindVerifySuccessFragment(): VerificationSuccessFragment

    /**
     * The removed and banned screens carry no module, so they take their dependencies from the
     * activity graph only.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRemovedFragment(): RemovedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBannedFragment(): BannedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindMutualsOnStartFragment(): MutualsOnStartFragment

    /**
     * The two roulette variants are distinct classes, and each needs its own entry because lookup
     * uses the exact runtime class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRouletteFragment(): RouletteFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRouletteProgressiveFragment(): RouletteProgressiveFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindIdeaFragment(): IdeasFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindIdeasTabsFragment(): IdeasTabsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindIdeaCreateFragment(): IdeasCreateFragment

    /**
     * A new main-screen fragment needs a method like these; without one, injecting that fragment
     * fails at runtime with no injector factory bound for its class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindIdeaDetailFragment(): IdeasDetailFragment
}
