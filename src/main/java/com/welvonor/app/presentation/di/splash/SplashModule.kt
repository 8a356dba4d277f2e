/*
 * Makes anything that asks for SplashRouter receive the SplashActivity being injected, through a
 * Binds alias instead of a new object.
 */
package com.welvonor.app.presentation.di.splash

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.routing.SplashRouter

import dagger.Binds
import dagger.Module

@Module
abstract class SplashModule {
	@ActivityScope
	@Binds
	abstract fun bindRouter(activity: SplashActivity): SplashRouter
}
