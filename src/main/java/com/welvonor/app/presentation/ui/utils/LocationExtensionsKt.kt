/*
 * Location helpers. One reports whether fine location permission is granted and a GPS or network
 * provider is enabled. The other reverse-geocodes a Location to one bracketed first address line,
 * the longest among up to eight Geocoder results. Both treat a null Context as failure.
 */
@file:JvmName("LocationExtensionsKt")

package com.welvonor.app.presentation.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context?.isLocationPermissionGranted() = when (this) {
    null -> false
    else -> {
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.run {
                    isProviderEnabled(LocationManager.GPS_PROVIDER) || isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } == true
    }
}

fun Location.getAddressString(context: Context?, locale: Locale = Locale.US): String {
    // Every failure path returns this bracketed empty value, so each result is wrapped in
    // brackets.
    val emptyAddress = String.format("[%s]", "")
    if (context == null) {
        return emptyAddress
    }
    val geocoder = Geocoder(context, locale)
    try {
        // Geocoder can throw here, for instance IOException when the service is unreachable. Any
        // Exception falls through to the empty result.
        val addresses = geocoder.getFromLocation(this.latitude, this.longitude, 8)
        return when {
            addresses.isEmpty() -> emptyAddress
            else -> {
                var needStreet: Address? = null
                var needStreetLength = 0
                for (address in addresses) {
                    // compare to find the longest first address line; addresses without lines rank lowest
                    val length = if (address.maxAddressLineIndex >= 0) {
                        address.getAddressLine(0).length
                    } else {
                        address.maxAddressLineIndex
                    }
                    // Only a strictly longer line replaces the pick, so ties keep the earlier
                    // result. For example, first lines of 12 and 9 characters select the
                    // 12-character one.
                    if (needStreet == null || needStreetLength < length) {
                        needStreet = address
                        needStreetLength = length
                    }
                }
                if (needStreet == null) {
                    emptyAddress
                } else if (needStreet.maxAddressLineIndex >= 0) {
                    String.format("[%s]", needStreet.getAddressLine(0))
                } else {
                    emptyAddress
                }
            }
        }

    } catch (e: Exception) {
        return emptyAddress
    }

}
