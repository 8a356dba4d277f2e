/*
 * Fills the FragmentContainerActivity subcomponent. The activity instance, which Dagger binds when
 * the injector is created, is exposed as MainRouter, and each fragment the activity hosts gets a
 * FragmentScope child subcomponent. Fragment injectors come from two places: the included feature
 * modules and the methods declared here. All of them become children of this activity
 * subcomponent, so any fragment injected inside it that asks for MainRouter gets this same
 * activity.
 */
package com.welvonor.app.presentation.di.container.module

import com.welvonor.app.presentation.di.compatibility.CompatQuizModule
import com.welvonor.app.presentation.di.confirm.ConfrimModule
import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule
import com.welvonor.app.presentation.di.main.module.fragment.SettingsFragmentModule
import com.welvonor.app.presentation.di.main.module.fragment.delete.DeleteModule
import com.welvonor.app.presentation.di.main.module.fragment.stories.StoriesModule
import com.welvonor.app.presentation.di.photo.PhotoMainModule
import com.welvonor.app.presentation.di.profile.ProfileModule
import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.BannedFragment
import com.welvonor.app.presentation.ui.fragments.RemovedFragment
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep2Fragment
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep3Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment
import com.welvonor.app.presentation.ui.routing.MainRouter

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Modules listed here are installed into the same activity subcomponent, so their fragment
 * injectors share the MainRouter binding below. A fragment contributed by two of these modules at
 * once would create a duplicate injector map key, and the Dagger build would fail.
 */
@Module(
        includes = [
            PhotoMainModule::class,
            ProfileModule::class,
            ConfrimModule::class,
            StoriesModule::class,
            DeleteModule::class,
            CompatQuizModule::class,
            ExpireMatchModule::class
        ]
)
abstract class FragContainerModule {

    /**
     * The parameter is the activity instance that the injector factory binds, so no provider
     * method is needed; FragmentContainerActivity must implement MainRouter or this does not
     * compile.
     */
    @Binds
    abstract fun bindRouter(activity: FragmentContainerActivity): MainRouter

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindAutobotFragment(): AutobotFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindComplaintStep1Fragment(): ComplaintStep1Fragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindComplaintStep2Fragment(): ComplaintStep2Fragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindComplaintStep3Fragment(): ComplaintStep3Fragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGenderPromptMultipleFragment(): GenderPromptMultipleFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFeaturesFragment(): FeaturesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindMyStoriesFragment(): MyStoriesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindTooltipChatRequestFragment(): VideoViewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBannedFragment(): BannedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRemovedFragment(): RemovedFragment

    /**
     * Unlike the other contributions, SettingsFragment's subcomponent installs
     * SettingsFragmentModule, so that module's bindings exist only inside this fragment's
     * subcomponent and are not visible to its sibling fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [SettingsFragmentModule::class]
    )
    abstract fun bindSettingsFragment(): SettingsFragment
}
