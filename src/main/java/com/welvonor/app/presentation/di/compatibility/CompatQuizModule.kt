/*
 * Registers the compatibility quiz fragments for Dagger's Android injection, each with its own
 * FragmentScope subcomponent under whatever component includes this module.
 */
package com.welvonor.app.presentation.di.compatibility

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog.CompatQuizQuitDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CompatQuizModule {

    /**
     * The generated subcomponent installs no extra modules, so this fragment can only receive
     * bindings its parent component already holds.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCompatQuizFragment(): CompatQuizFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCompatQuizAnswersEditFragment(): CompatQuizEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCompatQuizAnswerMoreFragment(): CompatQuizQuitDialogFragment

}
