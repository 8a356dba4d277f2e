/*
 * Contract for starting push delivery; registerToken defaults to nothing.
 */
package com.welvonor.app.data.fcm

interface PushNotificationHelperRegister {
    fun registerToken() {

    }

    fun startService()
}
