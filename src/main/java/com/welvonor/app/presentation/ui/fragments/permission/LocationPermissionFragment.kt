/*
 * Shows a location-permission screen whose Allow button starts a LocationHelper, and passes the
 * system permission result and the settings-activity result back into that helper. When the helper
 * reports a location, a spinner replaces the buttons, the coordinates and an address string are
 * posted through mApiService.sendGeo, and permissionCallback.onAllow then receives the Location. A
 * denied permission, a non-OK settings result, or the Not Now button stops the helper and ends in
 * onNotAllow instead. The helper is built in onCreate, and onViewCreated, onResume and the result
 * callbacks all rely on it existing.
 */
package com.welvonor.app.presentation.ui.fragments.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.permission.base.BasePermissionFragment
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionCallback
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionException
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionKey
import com.welvonor.app.presentation.ui.utils.getAddressString
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.location.BaseLocationHelper
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.viper.Interactor

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself to the helper as the OnLocationHelperListener, so the helper's events arrive
 * through the location overrides below.
 */
class LocationPermissionFragment : BasePermissionFragment<Any>(), BaseLocationHelper.OnLocationHelperListener {

    /**
     * The allow and notNow names are sent by the button listeners in onViewCreated.
     */
    override var pageViewTrackEvent: String? = "pageview_location"
    override var allowActionTrackEvent: String? = "click_location_allow"
    override var notAllowActionTrackEvent: String? = "click_location_notNow"
    override var closeActionTrackEvent: String? = null
    override var backActionTrackEvent: String? = null

    private lateinit var locationHelper: LocationHelper

    private lateinit var progressBar: ProgressBar
    private lateinit var btnAllow: Button
    private lateinit var btnNotNow: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the helper in onCreate makes it available to onResume and both result
        // callbacks. Setting requestLocationCode to REQUEST_LOCATION_CODE ties it to the code that
        // onActivityResult filters on.
        locationHelper = LocationHelper(this, this).apply {
            requestLocationCode = REQUEST_LOCATION_CODE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_location_permission, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title: TextView = view.findViewById(R.id.title)
        val subTitle: TextView = view.findViewById(R.id.subTitle)
        progressBar = view.findViewById(R.id.progressBar)
        btnAllow = view.findViewById(R.id.btnAllow)
        btnNotNow = view.findViewById(R.id.btnNotNow)
        btnAllow.setOnClickListener {
            track(allowActionTrackEvent)
            locationHelper.start()
        }
        btnNotNow.setOnClickListener {
            track(notAllowActionTrackEvent)
            // Stops the helper before reporting the refusal, which matches the denial paths in
            // both result handlers.
            locationHelper.stop()
            permissionCallback.onNotAllow()
        }
        context?.let { ctx ->
            title.text = ctx.getHtmlString(R.string.prompt_coord_title_v2)
            // Auto-sizes the text between 16 and 32 dip in 2 dip steps. It sits inside
            // context?.let, so a detached fragment keeps the layout's text and sizing.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 16, 32, 2, TypedValue.COMPLEX_UNIT_DIP);

            subTitle.text = ctx.getHtmlString(R.string.prompt_coord_subtitle_v2)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subTitle, 16, 32, 2, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes the helper may use are handled the same way, and any other code is
        // ignored.
        if (requestCode == BaseLocationHelper.REQUEST_PERMISSION_LOCATION || requestCode == BaseLocationHelper.CHECKED_REQUEST_PERMISSION_LOCATION) {
            // An empty grantResults array becomes null, so the when below matches no branch and
            // nothing happens. Otherwise only the first entry decides the outcome.
            val result = if (grantResults.isNotEmpty()) grantResults else null

            when (result?.get(0)) {
                PackageManager.PERMISSION_GRANTED -> {
                    mTrackService.trackEvent("geo_permission_granted").enqueue(Interactor.mDefaultCallback)
                    locationHelper.onRequestPermissionsResult(requestCode, grantResults)
                }
                PackageManager.PERMISSION_DENIED -> {
                    mTrackService.trackEvent("geo_permission_denied").enqueue(Interactor.mDefaultCallback)

                    // A false rationale right after a denial is tracked as the user having chosen
                    // never to be asked again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        mTrackService.trackEvent("geo_permission_neverShow")
                            .enqueue(Interactor.mDefaultCallback)
                    }

                    locationHelper.stop()

                    permissionCallback.onNotAllow()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled dialog, is treated as GPS left
        // disabled.
        if (requestCode == REQUEST_LOCATION_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    mTrackService.trackEvent("geo_permission_granted_gpsEnabled")
                        .enqueue(Interactor.mDefaultCallback)
                    locationHelper.onActivityResult(requestCode, resultCode)
                }
                else -> {
                    mTrackService.trackEvent("geo_permission_granted_gpsDisabled")
                        .enqueue(Interactor.mDefaultCallback)
                    locationHelper.stop()

                    permissionCallback.onNotAllow()
                }
            }
        }
    }

    override fun onCloseClick(): Boolean {
        back()
        // back() runs first, and the base class still decides the returned value.
        return super.onCloseClick()
    }

    /**
     * The UI switches to loading as soon as the helper reports it has a location, before
     * onLocation sends anything.
     */
    override fun onLocationReceived() {
        showLoading()
    }

    override fun onLocation(location: Location) {
        // A coordinate of exactly 0.0 in either axis skips sending. For example, latitude 0.0 with
        // longitude 30.5 sends nothing.
        if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
            mApiService.sendGeo(
                location.latitude,
                location.longitude,
                location.getAddressString(context)
            ).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>?,
                    response: Response<ResponseBody>?
                ) {
                    hideLoading()
                    // Retrofit calls onResponse for any HTTP reply, error statuses included, so
                    // any server answer counts as allowed. The helper is stopped only after the
                    // Location is handed over.
                    permissionCallback.onAllow(PermissionKey.LOCATION, location)
                    locationHelper.stop()
                }

                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    hideLoading()
                    // On a network failure, the throwable's message is reported, or an empty
                    // string if it has none. The helper is not stopped, and the buttons reappear,
                    // so Allow can call start again.
                    permissionCallback.onError(PermissionException(t?.message ?: ""))
                }
            })
        }
    }

    override fun onLocationFailed(event: BaseLocationHelper.LocationFailedEvent) {

    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume of the fragment, which includes returning from the system permission
        // dialog.
        locationHelper.checkRetakeLocation()
    }

    private fun hideLoading() {
        // Reverses showLoading: the spinner fades out and both buttons fade back in.
        oneTimeCoroutineScope {
            launch {
                progressBar.alphaHideAnim()
                btnAllow.alphaShowAnim()
                btnNotNow.alphaShowAnim()
            }
        }
    }

    private fun showLoading() {
        oneTimeCoroutineScope {
            launch {
                progressBar.alphaShowAnim()
                btnAllow.alphaHideAnim()
                btnNotNow.alphaHideAnim()
            }
        }
    }


    companion object {
        val TAG: String = LocationPermissionFragment::class.java.simpleName

        /**
         * The same value is given to the helper in onCreate and matched in onActivityResult.
         */
        const val REQUEST_LOCATION_CODE = 200

        /**
         * A null callback leaves permissionCallback unassigned here, so it keeps whatever the base
         * class provides.
         */
        fun newInstance(callback: PermissionCallback<Any>? = null): LocationPermissionFragment {
            val fragment = LocationPermissionFragment()

            callback?.let {
                fragment.permissionCallback = it
            }

            return fragment
        }
    }
}
