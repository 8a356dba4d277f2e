/*
 * Creates the ActivityScope subcomponent for FragmentContainerActivity and installs
 * FragContainerModule in it, which holds the activity's router binding and all of its child
 * fragment injectors.
 */
package com.welvonor.app.presentation.di.container.module

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragContainerBindModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [FragContainerModule::class])
    abstract fun bindFragContainerActivityInjectorFactory(): FragmentContainerActivity
}
