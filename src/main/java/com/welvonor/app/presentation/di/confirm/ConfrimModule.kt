/*
 * Gives the confirmation prompt container, each prompt step fragment and the password recovery
 * fragment an Android injector factory, so Dagger can inject them when they attach. Each factory
 * builds its own FragmentScope subcomponent with no extra modules. Those subcomponents sit below
 * the component that includes this module, which FragContainerModule makes the
 * FragmentContainerActivity subcomponent, so the steps can receive its MainRouter binding.
 */
package com.welvonor.app.presentation.di.confirm

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ConfrimModule {

    /**
     * The container and the step fragments get separate sibling subcomponents, so a FragmentScope
     * object made for the container is never shared with a step; anything the steps share has to
     * come from the parent scope or be passed between the fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptsContainerFragment(): PromptsContainerFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindRecoveryPasswordFragment(): FragmentRecoveryPassword

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptEmailFragment(): PromptEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptNameFragment(): PromptNameFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptGenderFragment(): PromptGenderFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptBirthdayFragment(): PromptBirthdayFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptPhotoFragment(): PromptPhotoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptCoordinatesFragment(): PromptCoordinatesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromptPostCodeFragment(): PromptPostCodeFragment
}
