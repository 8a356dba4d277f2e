/*
 * Exposes Location.getAddressString through companion functions; the second overload defaults its
 * locale to Locale.US. Also holds a location-permission request code.
 */
package com.welvonor.app.presentation.ui.utils

import android.content.Context
import android.location.Location
import java.util.Locale

class LocationExtensions {

    companion object {
        const val LOCATION_PERMISSION_REQUEST_CODE = 111
        fun getAddressString(context: Context?, location: Location) = location.getAddressString(context)
        fun getAddressString(context: Context?, locale: Locale = Locale.US, location: Location) = location.getAddressString(context, locale)

    }

}
