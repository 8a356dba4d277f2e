/*
 * Gives every subclass a connectivity monitor that starts when the view model is created and stops
 * in onCleared, with empty lost and available callbacks that subclasses can override.
 */
package com.welvonor.app.common

import android.app.Application
import android.net.NetworkRequest

import androidx.lifecycle.AndroidViewModel

import com.welvonor.app.data.util.ConnectivityV21

open class BaseViewModel(application: Application) : AndroidViewModel(application), ConnectivityV21.ConnectionStateEvent {

    private val connectivityV21 = ConnectivityV21(application, NetworkRequest.Builder().build(), this)

    init {
        connectivityV21.startMonitor()
    }

    override fun onCleared() {
        super.onCleared()
        connectivityV21.stop()
    }

    override fun onConnectionLost() {
    }

    override fun onConnectionAvailable() {
    }
}
