/*
 * Shared flow for obtaining the device location. start checks, in order, that a GPS provider
 * exists, that fine-location permission is granted and that a location provider is enabled. The
 * first failed check either reports it, requests permission or calls the subclass's
 * enableLocationSettings; only when all pass is startGettingLocation reached. startCheckPermission
 * runs the same checks but just returns whether they passed. The host must call setContext and
 * forward onRequestPermissionsResult and onActivityResult so the flow can resume after each
 * prompt.
 */
package com.welvonor.app.presentation.ui.utils.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

abstract class BaseLocationHelper {

    /**
     * Only this class and subclasses can assign these. Permission requests go through mActivity if
     * set, otherwise mFragment, and both serve as a fallback context for the "Context is null"
     * toast.
     */
    protected var mActivity: Activity? = null
    protected var mFragment: Fragment? = null
    protected var mContext: Context? = null
    protected var mOnLocationHelperListener: OnLocationHelperListener? = null
    protected var continuous: Boolean = false

    /**
     * onActivityResult reacts only to results carrying this code, which defaults to 199.
     */
    var requestLocationCode: Int = 199

    interface OnLocationHelperListener {
        fun onLocation(location: Location)

        fun onLocationFailed(event: LocationFailedEvent)

        fun onLocationReceived()
    }

    enum class LocationFailedEvent {
        PERMISSION,
        NOT_SUPPORTED,
        GOOGLE_API_CLIENT,
        LOCATION_TAKE_ON
    }

    companion object {
        /**
         * Two codes tell onRequestPermissionsResult whether start (69) or startCheckPermission
         * (70) asked, so the matching flow resumes.
         */
        const val REQUEST_PERMISSION_LOCATION = 69
        const val CHECKED_REQUEST_PERMISSION_LOCATION = 70

        const val TRACK_EVENT_GEO_PERMISSION_SHOW = "geo_permission_show"
        const val TRACK_EVENT_GEO_PERMISSION_GRANTED = "geo_permission_granted"
        const val TRACK_EVENT_GEO_PERMISSION_NEVER_SHOW = "geo_permission_neverShow"
        const val TRACK_EVENT_GEO_PERMISSION_DENIED = "geo_permission_denied"
        const val TRACK_EVENT_GEO_PERMISSION_GPS_ENABLED = "geo_permission_granted_gpsEnabled"
        const val TRACK_EVENT_GEO_PERMISSION_GPS_DISABLED = "geo_permission_granted_gpsDisabled"

        /**
         * True if either GPS or the network provider is enabled, so network-only location passes.
         */
        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        fun hasGPSDevice(context: Context): Boolean {
            val mgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checks only that a GPS provider exists on the device, not that it is enabled.
            return mgr.allProviders.contains(LocationManager.GPS_PROVIDER)
        }

        fun hasPermission(context: Context): Boolean {
            // Only fine location counts as granted here, although the request asks for both fine
            // and coarse.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun setOnLocationHelperListener(listener: OnLocationHelperListener) {
        mOnLocationHelperListener = listener
    }

    fun start() {
        // With no context set, a toast is shown when an activity or fragment context exists, and
        // the listener is not notified.
        mContext?.let { context ->
            if (!hasGPSDevice(context)) {
                Toast.makeText(context, "Location not supported", Toast.LENGTH_SHORT).show()
                mOnLocationHelperListener?.onLocationFailed(LocationFailedEvent.NOT_SUPPORTED)
                return
            }

            if (!hasPermission(context)) {
                // Uses code 69, so a grant reruns start from the top.
                requestPermissions(false)
                return
            }

            if (!isGpsEnabled(context)) {
                enableLocationSettings()
                return
            }
            startGettingLocation()
        } ?: run {
            (mActivity ?: mFragment?.context)?.let {
                Toast.makeText(it, "Context is null", Toast.LENGTH_SHORT).show()
            }
        }
    }

    abstract fun checkRetakeLocation()

    /**
     * Returns true only when every check passes. Each failure has the same side effect as in
     * start.
     */
    fun startCheckPermission(): Boolean {
        mContext?.let { context ->
            if (!hasGPSDevice(context)) {
                Toast.makeText(context, "Location not supported", Toast.LENGTH_SHORT).show()
                mOnLocationHelperListener?.onLocationFailed(LocationFailedEvent.NOT_SUPPORTED)
                return false
            }

            if (!hasPermission(context)) {
                requestPermissions(true)
                return false
            }

            if (!isGpsEnabled(context)) {
                enableLocationSettings()
                return false
            }
            return true
        } ?: run {
            (mActivity ?: mFragment?.context)?.let {
                Toast.makeText(it, "Context is null", Toast.LENGTH_SHORT).show()
            }
            return false
        }
    }

    abstract fun startGettingLocation()

    fun setContext(context: Context) {
        this.mContext = context
    }
    abstract fun stop()

    abstract fun enableLocationSettings()

    abstract fun lastLocation(context: Context): Location?

    private fun requestPermissions(isOnlyCheck: Boolean) {
        // isOnlyCheck true gives 70, false gives 69.
        val permissionCode = if (isOnlyCheck) CHECKED_REQUEST_PERMISSION_LOCATION else REQUEST_PERMISSION_LOCATION

        // Falls back to the fragment only when no activity is set. With neither set, no request is
        // made.
        mActivity?.let {
            ActivityCompat.requestPermissions(
                it,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                permissionCode
            )
        } ?: run {
            mFragment?.let {
                it.requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    permissionCode
                )
            }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            // An empty result array, as with a cancelled request, does nothing. Otherwise only the
            // first entry, fine location, decides: a grant restarts and a denial reports
            // PERMISSION.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    start()
                } else {
                    mOnLocationHelperListener?.onLocationFailed(LocationFailedEvent.PERMISSION)
                }
            }
        } else if (requestCode == CHECKED_REQUEST_PERMISSION_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The returned Boolean is discarded, and a denial on this code is not reported to
                // the listener.
                startCheckPermission()
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == requestLocationCode) {
            // RESULT_OK starts getting the location. Any other result calls enableLocationSettings
            // again, so a declined dialog is asked for once more.
            if (resultCode == Activity.RESULT_OK) {
                startGettingLocation()
            } else {
                enableLocationSettings()
            }
        }
    }
}
