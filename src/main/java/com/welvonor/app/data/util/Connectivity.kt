package com.welvonor.app.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * Reads the active network at the time of the call. No active network counts as not connected.
 */
object Connectivity {

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        return activeNetwork(context)?.isConnected == true
    }

    /**
     * Wi-Fi and Ethernet count as fast; a mobile network counts as fast from 3G (UMTS) up.
     */
    @JvmStatic
    fun isConnectedFast(context: Context): Boolean {
        val info = activeNetwork(context) ?: return false
        return info.isConnected && isFast(info.type, info.subtype)
    }

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo
    }

    private fun isFast(type: Int, subType: Int): Boolean {
        return when (type) {
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> true
            ConnectivityManager.TYPE_MOBILE -> when (subType) {
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_UNKNOWN -> false
                else -> true
            }
            else -> false
        }
    }
}
