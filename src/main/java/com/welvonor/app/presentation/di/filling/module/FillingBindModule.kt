/*
 * Creates the ActivityScope subcomponent for FillingActivity with FillingModule installed, so the
 * filling fragments contributed there become children of this activity's subcomponent.
 */
package com.welvonor.app.presentation.di.filling.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.FillingActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FillingBindModule {

    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                FillingModule::class
            ]
    )
    abstract fun contributeLoginFillingActivity(): FillingActivity
}
