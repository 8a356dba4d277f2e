/*
 * Adds a FragmentScope injector for TooltipChatRequestFragment and includes ExpireMatchModule, so
 * installing this module in the thread activity graph brings in both.
 */
package com.welvonor.app.presentation.di.thread

import com.welvonor.app.presentation.di.expirematch.ExpireMatchModule
import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.finder.TooltipChatRequestFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ExpireMatchModule::class])
abstract class ThreadFragmentModule {

@FragmentScope
@ContributesAndroidInjector
abstract fun bindTooltipChatRequestFragment(): TooltipChatRequestFragment
}
