/*
 * Generates the SplashActivity injector subcomponent under ActivityScope and installs SplashModule
 * in it, so the router binding exists only inside that activity's graph.
 */
package com.welvonor.app.presentation.di.splash

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SplashBindModule {
	@ActivityScope
	@ContributesAndroidInjector(modules = [SplashModule::class])
	abstract fun contributeLoginSplashActivity(): SplashActivity
}
