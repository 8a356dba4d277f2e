/*
 * Supplies one app-wide SocketConnection as a Singleton, built from the stored warmup response,
 * the app context and the database helper.
 */
package com.welvonor.app.presentation.di.services

import android.content.Context

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.data.service.SocketIoConnection

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SocketModule {

	@Provides
	@Singleton
	fun providesSocketService(
		context: Context,
		preferencesHelper: PreferencesHelper,
		databaseHelper: DatabaseHelper,
	): SocketConnection {
		// Falls back to the default socket address when the warmup response has none
		val url = preferencesHelper.warmupResponse?.websocketUrl ?: Hosts.of("https://socket.chat.example:8080/")
		return SocketIoConnection(context, url, databaseHelper)
	}
}
