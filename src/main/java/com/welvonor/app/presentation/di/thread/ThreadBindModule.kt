/*
 * Generates the ThreadActivity injector under ActivityScope, installing ThreadModule and through
 * it the fragment, photo, promo and dialog modules that ThreadModule includes.
 */
package com.welvonor.app.presentation.di.thread

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ThreadBindModule {

	@ActivityScope
	@ContributesAndroidInjector(modules = [ThreadModule::class])
	abstract fun contributeThreadActivity(): ThreadActivity
}
