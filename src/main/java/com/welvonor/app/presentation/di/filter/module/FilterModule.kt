/*
 * Installed in the FiltersActivity subcomponent, this module gives each of four filter fragments
 * its own fragment-scoped child subcomponent. It also pulls in FiltersProvideModule so those
 * fragments can inject the registration questions.
 */
package com.welvonor.app.presentation.di.filter.module

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The included module's bindings live in the activity subcomponent, so every fragment child below
 * can reach them.
 */
@Module(includes = [FiltersProvideModule::class])
abstract class FilterModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFilterFragment(): FilterFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFilterStartScreenFragment(): FilterStartScreenFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindFiltersFinalFragment(): FiltersFinalFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindLandingFiltersContainerFragment(): FiltersContainerFragment

}
