/*
 * Creates the ActivityScope subcomponent for CancellationSurveyActivity and installs
 * CancellationSurveyModule in it, so the activity and its survey fragments share the router
 * binding held there.
 */
package com.welvonor.app.presentation.di.feedback.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CancellationSurveyBindModule {

    @ActivityScope
    @ContributesAndroidInjector(
            modules = [CancellationSurveyModule::class]
    )
    abstract fun contributeCancellationSurveyActivity(): CancellationSurveyActivity
}
