/*
 * Registers FiltersActivity for Dagger Android injection with an activity-scoped subcomponent
 * whose graph is FilterModule and everything it includes.
 */
package com.welvonor.app.presentation.di.filter.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FilterBindModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [FilterModule::class]
    )
    abstract fun contributeFiltersActivity(): FiltersActivity
}
