package com.welvonor.app.data.service

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.util.SingleShotLocationProvider
import com.welvonor.app.presentation.ui.utils.LocationExtensions

/**
 * Started from the main screen while the app is in the foreground. It names the owner user for
 * crash reports and sends one location fix when location permission is granted.
 */
class MainTrackingService : BaseTrackingService("MainTrackingService") {

    override fun initUserTrack(mOwnerUser: User) {
        AnalyticsLogger.setUserIdentifier(context, mOwnerUser.id.toString())
    }

    override fun checkLocation() {
        // Without permission no fix is requested and nothing is sent.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        SingleShotLocationProvider.requestSingleUpdate(context, object : SingleShotLocationProvider.LocationCallback {
            override fun onNewLocationAvailable(coordinates: SingleShotLocationProvider.GPSCoordinates) {
                val location = Location("MainTrackingService")
                location.latitude = coordinates.latitude
                location.longitude = coordinates.longitude
                mLocationInteractor.saveGeo(location, LocationExtensions.getAddressString(context, location))
            }

            override fun onFailed() {
            }
        })
    }
}
