/*
 * Registers KashaFlowActivity for injection with an activity-scoped subcomponent built from
 * KashaModule, whose fragment injectors become its children.
 */
package com.welvonor.app.presentation.di.kasha

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.kasha.KashaFlowActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class KashaBindModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [KashaModule::class])
    abstract fun contributeKashaFlowActivity(): KashaFlowActivity

}
