/*
 * Creates Dagger Android injector subcomponents for WebSocketService and MainTrackingService, each
 * under ServiceScope. It includes SocketModule, so the SocketConnection provider comes along with
 * any component that installs this module.
 */
package com.welvonor.app.presentation.di.services

import com.welvonor.app.data.service.MainTrackingService
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.presentation.di.scopes.ServiceScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [SocketModule::class])
abstract class ServicesModule {

	@ServiceScope
	@ContributesAndroidInjector
	abstract fun contributeLongPollingInjector(): WebSocketService

	@ServiceScope
	@ContributesAndroidInjector
	abstract fun contributeMainTrackingInjector(): MainTrackingService
}
