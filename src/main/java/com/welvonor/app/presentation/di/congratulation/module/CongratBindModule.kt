/*
 * Lets CongratulationFragmet be injected by Dagger through its own FragmentScope subcomponent,
 * created under whichever component includes this module.
 */
package com.welvonor.app.presentation.di.congratulation.module

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CongratBindModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCongratulationFragmet(): CongratulationFragmet
}
