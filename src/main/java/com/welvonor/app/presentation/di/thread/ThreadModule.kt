/*
 * Configures the ThreadActivity graph: it exposes the activity itself as its ThreadRouter and
 * supplies string tags under Named qualifiers to anything in the included modules that requests
 * them.
 */
package com.welvonor.app.presentation.di.thread

import com.welvonor.app.presentation.di.main.module.fragment.dialogs.DialogsModule
import com.welvonor.app.presentation.di.other.PromoModule
import com.welvonor.app.presentation.di.photo.PhotoMainModule
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.routing.ThreadRouter

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(includes = [ThreadFragmentModule::class, PhotoMainModule::class, PromoModule::class,
DialogsModule::class])
class ThreadModule {

	@Provides
	fun bindRouter(activity: ThreadActivity): ThreadRouter {
		return activity
	}

	/**
	 * Returns null for this screen, so the injection site must declare a nullable String.
	 */
	@Provides
	@Named("ProfileInteractor_CTX")
	fun bindCtxProfileTag(): String? {
		return null
	}

	/**
	 * This tag and the one below both resolve to the same page-view string.
	 */
	@Provides
	@Named("ProfileInteractor_PAGE_VIEW")
	fun bindContextProfileTag(): String {
		return "pageview_thread"
	}

	@Provides
	@Named("pageview_thread")
	fun bindContextTag(): String {
		return "pageview_thread"
	}
}
