/*
 * Registers MainActivity for injection with an activity-scoped subcomponent built from MainModule;
 * all main-screen fragment injectors become its children.
 */
package com.welvonor.app.presentation.di.main.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainBindModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [MainModule::class]
    )
    abstract fun contributeLoginMainActivity(): MainActivity

}
