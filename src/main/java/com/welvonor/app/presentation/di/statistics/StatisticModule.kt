/*
 * Registers FragmentScope injector subcomponents for the statistics profile and tab fragments;
 * neither installs extra modules, so both draw only on bindings from the enclosing component.
 */
package com.welvonor.app.presentation.di.statistics

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StatisticModule {

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindStatisticProfileFragment(): StatisticProfileFragment

	@FragmentScope
	@ContributesAndroidInjector
	abstract fun bindStatisticsTabFragment(): StatisticsTabFragment
}
