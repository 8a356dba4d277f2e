/*
 * Fills the CancellationSurveyActivity subcomponent. The activity is exposed as
 * CancellationSurveyRouter, and the reason, discount and editor fragments each get a FragmentScope
 * child subcomponent, so any of them that injects the router receives that same activity.
 */
package com.welvonor.app.presentation.di.feedback.module

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyRouter
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CancellationSurveyModule {

    /**
     * This works because the injector factory binds the activity instance; the activity must
     * implement CancellationSurveyRouter for this to compile.
     */
    @Binds
    abstract fun bindRouter(activity: CancellationSurveyActivity): CancellationSurveyRouter

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCancellationReasonFragment(): CancellationReasonFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCancellationDiscountFragment(): CancellationDiscountFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCancellationEditorFragment(): CancellationEditorFragment
}
