/*
 * Lets CongratulationActivity be injected through an ActivityScope subcomponent that installs no
 * modules, so it sees only the bindings of the component including this module.
 */
package com.welvonor.app.presentation.di.congratulation.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CongratulationBindModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCongratulationActivity(): CongratulationActivity
}
