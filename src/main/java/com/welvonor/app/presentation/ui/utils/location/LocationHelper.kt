/*
 * Streams network-provider location fixes from Android's LocationManager to an
 * OnLocationHelperListener on behalf of an Activity or Fragment host. The constructors store the
 * host and its context in base-class fields. startGettingLocation registers SystemLocationListener
 * on a background HandlerThread's looper, so fixes are delivered on that thread, and stop
 * unregisters it and swaps in a fresh thread. enableLocationSettings can send the user to system
 * location settings and sets a flag, which checkRetakeLocation later reads to restart updates once
 * isGpsEnabled reports true.
 */
package com.welvonor.app.presentation.ui.utils.location

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.HandlerThread
import android.provider.Settings
import androidx.fragment.app.Fragment
import timber.log.Timber

class LocationHelper : BaseLocationHelper {

    constructor(mActivity: Activity, listener: OnLocationHelperListener? = null) : super() {
        this.mActivity = mActivity
        this.mOnLocationHelperListener = listener
        this.mContext = mActivity
    }

    constructor(mActivity: Activity, listener: OnLocationHelperListener? = null, requestLocationCode: Int) : super() {
        this.mActivity = mActivity
        this.mOnLocationHelperListener = listener
        this.mContext = mActivity

        this.requestLocationCode = requestLocationCode
    }

    constructor(fragment: Fragment, listener: OnLocationHelperListener? = null) : super() {
        this.mFragment = fragment
        this.mOnLocationHelperListener = listener
        // fragment.context is null until the fragment is attached, and a null context makes the
        // first locationManager access fail.
        this.mContext = fragment.context
    }

    constructor(fragment: Fragment, listener: OnLocationHelperListener? = null, requestLocationCode: Int) : super() {
        this.mFragment = fragment
        this.mOnLocationHelperListener = listener
        this.mContext = fragment.context

        this.requestLocationCode = requestLocationCode
    }

    /**
     * No listener is set here, so fixes reach a listener only if mOnLocationHelperListener is
     * assigned before networkLocationListener is first used.
     */
    constructor(target: Any) : super () {
        if (target is Activity) {
            mActivity = target
            mContext = mActivity
        } else if (target is Fragment) {
            mFragment = target
            mContext = target.context
        } else {
            throw IllegalArgumentException("Target must be only Activity or Fragment!")
        }
    }

    /**
     * Resolved on first use, and the cast is non-null, so a null mContext at that moment throws
     * instead of yielding null.
     */
    private val locationManager: LocationManager by lazy { mContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private val locationNetworkProvider: String = LocationManager.NETWORK_PROVIDER
    /**
     * Captures the listener once, on first access, so later reassignment of
     * mOnLocationHelperListener does not reach it.
     */
    private val networkLocationListener: SystemLocationListener by lazy { SystemLocationListener(mOnLocationHelperListener) }
    /**
     * A HandlerThread can be started only once, so stop replaces it rather than reusing it.
     */
    private var locationHandlerThread: HandlerThread = HandlerThread("LocationHandlerThread")

    private var isSettingsOpen = false

    override fun enableLocationSettings() {
        // The Activity takes precedence over the Fragment, and with neither set no dialog is
        // shown.
        val builder = when {
            mActivity != null -> {
                AlertDialog.Builder(mActivity!!)
            }
            mFragment != null -> {
                AlertDialog.Builder(mFragment!!.context)
            }
            else -> {
                null
            }
        }

        builder?.apply {
            setMessage("Your GPS seems to be disabled, do you want to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes") { dialog, _ ->
                        when {
                            mActivity != null -> {
                                dialog.cancel()
                                mActivity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                // Records that the user left for settings so checkRetakeLocation
                                // knows a restart may be needed on return.
                                isSettingsOpen = true
                            }
                            mFragment != null -> {
                                dialog.cancel()
                                mFragment?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                isSettingsOpen = true
                            }
                        } }
                    .setNegativeButton("No") { dialog, _ ->
                        dialog.cancel()
                    }
            create().show()
        }
    }

    @SuppressLint("MissingPermission")
    override fun startGettingLocation() {
        // The listener is notified at the start of the request, before any fix has arrived.
        mOnLocationHelperListener?.onLocationReceived()

        // This guard skips start on later calls, where starting the thread again would throw.
        if (locationHandlerThread.state == Thread.State.NEW) {
            locationHandlerThread.start()
        }

        // Updates wait at least 10,000 ms (1000 * 10) and a 5 m move between fixes, and they run
        // on the handler thread, not the main thread.
        locationManager.requestLocationUpdates(
            locationNetworkProvider,
            MIN_TIME_BW_UPDATES_OF_NETWORK,
            MIN_DISTANCE_CHANGE_FOR_UPDATES_FOR_NETWORK,
            networkLocationListener,
            locationHandlerThread.looper
        )
    }

    override fun stop() {
        locationManager.removeUpdates(networkLocationListener)

        locationHandlerThread.quit()
        // The new thread is in the NEW state, so the next startGettingLocation starts it.
        locationHandlerThread = HandlerThread("LocationHandlerThread")
    }

    override fun checkRetakeLocation() {
        mContext?.let { context ->
            if (isSettingsOpen && isGpsEnabled(context)) {
                Timber.d("Retake location")

                startGettingLocation()
            }

            // The flag is cleared whether or not a restart happened, so only the first check after
            // leaving for settings can restart updates, unless mContext was null.
            isSettingsOpen = false
        }
    }

    /**
     * This always returns null, so no cached fix is offered.
     */
    override fun lastLocation(context: Context): Location? = null

    /**
     * Only onLocationChanged forwards data, and the status and provider callbacks just log.
     */
    inner class SystemLocationListener(private val helperListener: OnLocationHelperListener? = null) : LocationListener {

        override fun onLocationChanged(location: Location) {
            Timber.d("On location changed: $location")

            helperListener?.onLocation(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            Timber.d("On status location changed: $provider, status: $status, extras: $extras")
        }

        override fun onProviderEnabled(provider: String) {
            Timber.d("Location provider enabled: $provider")
        }

        override fun onProviderDisabled(provider: String) {
            Timber.d("Location provider disabled: $provider")
        }

    }

    companion object {

        const val MIN_DISTANCE_CHANGE_FOR_UPDATES_FOR_NETWORK: Float = 5f
        const val MIN_TIME_BW_UPDATES_OF_NETWORK: Long = 1000 * 10

    }

}
