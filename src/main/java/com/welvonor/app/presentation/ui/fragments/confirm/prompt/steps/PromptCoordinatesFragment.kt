/*
 * Shows a confirmation step that asks for location access, drives a LocationHelper through
 * permission, GPS and location callbacks, and hands a usable fix to the Listener. The fix goes
 * along with a PromptValidationCallback that hides the spinner and stops the helper once the
 * caller answers. The state field records the last obstacle hit (denied, denied with no further
 * system dialog, GPS off) and decides both the allow button's label and what tapping it does.
 * Android permission and activity results arrive through onRequestPermissionsResult and
 * onActivityResult, which forward success to the helper and move the state on failure.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.PromptValidationCallback
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.location.BaseLocationHelper
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptCoordinatesFragment : BasePromptFragment(), BaseLocationHelper.OnLocationHelperListener {

    /**
     * Created in onCreate with this fragment as both host and listener, so it exists before any
     * view or result callback runs; REQUEST_LOCATION_CODE is handed over so onActivityResult can
     * match the results it triggers.
     */
    private lateinit var locationHelper: LocationHelper

    /**
     * Set only through newInstance; when it is null, Not Now and received locations reach nobody.
     */
    private var listener: Listener? = null
    /**
     * Defaults to a coordinates confirm and is replaced by newInstance when one is given; its
     * skippable flag drives Not Now visibility, onCloseClick and the soft/hard prompt mode.
     */
    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_COORDINATES)

    private lateinit var btnAllow: TextView
    private lateinit var btnNotNow: View
    private lateinit var progressBar: ProgressBar
    private lateinit var vgTutorialContainer: View

    /**
     * Changed only through updateState, which keeps the allow button's text in step with the
     * state.
     */
    private var state = State.DEFAULT

    enum class State {
        DEFAULT, PERMISSION_DENIED, PERMISSION_DENIED_FOREVER, GPS_DISABLED
    }

    interface Listener {
        fun onSkipCoordPrompt()
        fun onLocation(location: Location, promptValidationCallback: PromptValidationCallback)
    }

    companion object {
        val TAG: String = PromptCoordinatesFragment::class.java.simpleName
        /**
         * Passed to LocationHelper and checked in onActivityResult to pick out results meant for
         * this prompt.
         */
        const val REQUEST_LOCATION_CODE: Int = 201

        const val PROMPT_MODE_SOFT = "soft"
        const val PROMPT_MODE_HARD = "hard"

        const val TRACK_EVENT_PAGE_VIEW_DEFAULT: String = "pageview_location"
        const val TRACK_EVENT_PAGE_VIEW_GPS: String = "pageview_locationPromptOffGps"
        const val TRACK_EVENT_PAGE_VIEW_DENIED_LOCATION: String = "pageview_locationPrompt"

        // Permission accept buttons
        const val TRACK_EVENT_ALLOW_LOCATION: String = "click_location_allow"
        const val TRACK_EVENT_GPS_ENABLE: String = "click_locationPromptOffGps_enableGPS"
        const val TRACK_EVENT_OPEN_SETTINGS: String = "click_locationPrompt_openSettings"

        // Not Now buttons
        const val TRACK_EVENT_NOT_NOW: String = "click_location_notNow"
        const val TRACK_EVENT_NOT_NOW_WHEN_GPS_DISABLED: String = "click_locationPromptOffGps_notNow"
        const val TRACK_EVENT_NOT_NOW_WHEN_DENIED: String = "click_locationPrompt_notNow"

        // On Location
        const val TRACK_EVENT_GET_COORDINATES_RECEIVED: String = "geoCoordinates_received"
        const val TRACK_EVENT_GEO_SETTINGS_ON: String = "geoSettings_on"
        const val TRACK_VENT_ERROR_LOCATION_SERVER: String = "errorServer_location"
        const val TRACK_EVENT_ERROR_LOCATION_INTERNAL: String = "error_location"

        /**
         * A null systemConfirm keeps the default coordinates confirm rather than clearing it.
         */
        fun newInstance(listener: Listener? = null, systemConfirm: SystemConfirm?): PromptCoordinatesFragment {
            return PromptCoordinatesFragment().apply {
                this.listener = listener
                systemConfirm?.let { this.systemConfirm = systemConfirm }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHelper = LocationHelper(this, this, REQUEST_LOCATION_CODE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prompt_coordinates, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressBar = view.findViewById(R.id.progressBar)
        btnAllow = view.findViewById(R.id.btnAllow)
        btnNotNow = view.findViewById(R.id.btnNotNow)
        vgTutorialContainer = view.findViewById(R.id.vgTutorialContainer)

        btnAllow.setOnClickListener { onAllowClick() }
        btnNotNow.setOnClickListener { onNotNowClick() }

        val title: TextView = view.findViewById(R.id.title)
        val subtitle: TextView = view.findViewById(R.id.subTitle)

        // Text and autosizing are set only while the fragment has a context. Both views shrink
        // from 32 to 16 dip in steps of 2.
        context?.let {
            title.text = it.getHtmlString(R.string.prompt_coord_title_v2)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(title, 16, 32, 2, TypedValue.COMPLEX_UNIT_DIP)

            subtitle.text = it.getHtmlString( R.string.prompt_coord_subtitle_v2)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subtitle, 16, 32, 2, TypedValue.COMPLEX_UNIT_DIP)

        }

        // Not Now is offered only for skippable prompts.
        if(systemConfirm.skippable) btnNotNow.visible() else btnNotNow.invisible()

        // Must run after the views above are bound, because updateState and the loading helpers
        // touch them; it starts with the button shown, logs the DEFAULT page view and sets the
        // button text.
        hideLoading()
        updateState(State.DEFAULT)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Location permission request codes
        if (requestCode == BaseLocationHelper.REQUEST_PERMISSION_LOCATION || requestCode == BaseLocationHelper.CHECKED_REQUEST_PERMISSION_LOCATION) {
            // Only the first grant result is read. An empty array, as on a cancelled request,
            // matches neither branch and leaves the state as it was.
            when (grantResults.getOrNull(0)) {
                PackageManager.PERMISSION_GRANTED -> {
                    trackEvent("geo_permission_granted")

                    locationHelper.onRequestPermissionsResult(requestCode, grantResults)
                }
                PackageManager.PERMISSION_DENIED -> {
                    trackEvent("geo_permission_denied")

                    // After a denial, no rationale means the system will not show the dialog
                    // again, so the prompt switches to the open-settings path.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                        trackEvent("geo_permission_neverShow")
                        updateState(State.PERMISSION_DENIED_FOREVER)
                    } else
                        updateState(State.PERMISSION_DENIED)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK lets the helper continue; any other result code, including a cancel, moves to
        // GPS_DISABLED so the button offers to enable GPS.
        if (requestCode == REQUEST_LOCATION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                trackEvent("geo_permission_granted_gpsEnabled")

                locationHelper.onActivityResult(requestCode, resultCode)
            }
            else {
                trackEvent("geo_permission_granted_gpsDisabled")

                updateState(State.GPS_DISABLED)
            }
        }
    }

    /**
     * Shows the spinner before reading the helper's last known location. A detached fragment
     * returns right after the tracking call, and if no last location exists nothing more happens
     * here.
     */
    override fun onLocationReceived() {
        showLoading()

        trackEventAndData(TRACK_EVENT_GEO_SETTINGS_ON, getTrackPromptMode())
        val location = locationHelper.lastLocation(context ?: return)
        if (location != null) {
            onLocation(location)
        }
    }

    /**
     * A fix at exactly (0.0, 0.0) is rejected with a toast and never reaches the listener; only
     * both coordinates being zero counts, so (0.0, 12.5) passes as valid.
     */
    override fun onLocation(location: Location) {

        location?.let { loc ->
            when {
                loc.latitude == 0.0 && loc.longitude == 0.0 -> {
                    trackEventAndData(TRACK_EVENT_ERROR_LOCATION_INTERNAL, "Invalid location data")
                    trackEventAndData(TRACK_EVENT_GET_COORDINATES_RECEIVED, "not valid")

                    UiUtils.showErrorToast(context, "Invalid location data")
                    return
                }
                else -> {
                    trackEventAndData(TRACK_EVENT_GET_COORDINATES_RECEIVED, "valid")
                }
            }

            // Both outcomes hide the spinner and stop the helper. A failure also logs the server's
            // detail message, or an empty string when there is none, and shows it as a toast.
            val promptCallback = object : PromptValidationCallback {
                override fun <T> onSuccess(data: T?) {

                    hideLoading()
                    locationHelper.stop()
                }

                override fun onFailed(errorResponse: ErrorResponse) {

                    trackEventAndData(TRACK_VENT_ERROR_LOCATION_SERVER, errorResponse.error?.detailMessage ?: "")

                    UiUtils.showErrorToast(context, errorResponse)
                    hideLoading()
                    locationHelper.stop()
                }
            }
            listener?.onLocation(loc, promptCallback)
        }
    }

    /**
     * Logs the failure event's text and shows a toast; the state and button stay as they are, so
     * the user can tap again.
     */
    override fun onLocationFailed(event: BaseLocationHelper.LocationFailedEvent) {
        trackEventAndData(TRACK_EVENT_ERROR_LOCATION_INTERNAL, event.toString())
        UiUtils.showErrorToast(context, "Location service failed")
    }

    /**
     * In DEFAULT, geo_permission_show is logged only when fine location is not yet granted, then
     * the helper starts. PERMISSION_DENIED and GPS_DISABLED retry the same start under different
     * event names. PERMISSION_DENIED_FOREVER opens the app settings and resets to DEFAULT, so the
     * next tap after returning starts the helper again.
     */
    private fun onAllowClick() {
        when (state) {
            State.DEFAULT -> {

                trackEventAndData(TRACK_EVENT_ALLOW_LOCATION, getTrackPromptMode())
                context?.let {
                    if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        "geo_permission_show".sendTrack()
                    }
                }
                locationHelper.start()
            }
            State.PERMISSION_DENIED -> {

                trackEventAndData(TRACK_EVENT_ALLOW_LOCATION, getTrackPromptMode())
                locationHelper.start()
            }
            State.PERMISSION_DENIED_FOREVER -> {

                trackEventAndData(TRACK_EVENT_OPEN_SETTINGS, getTrackPromptMode())
                openAppSettings()
                updateState(State.DEFAULT)
            }
            State.GPS_DISABLED -> {

                trackEventAndData(TRACK_EVENT_GPS_ENABLE, getTrackPromptMode())
                locationHelper.start()
            }
        }
    }

    /**
     * Logs the Not Now event that matches the current state, then asks the listener to skip this
     * prompt.
     */
    private fun onNotNowClick() {
        when (state) {
            State.DEFAULT, State.PERMISSION_DENIED -> trackEvent(TRACK_EVENT_NOT_NOW)
            State.PERMISSION_DENIED_FOREVER -> trackEvent(TRACK_EVENT_NOT_NOW_WHEN_DENIED)
            State.GPS_DISABLED -> trackEvent(TRACK_EVENT_NOT_NOW_WHEN_GPS_DISABLED)
        }
        listener?.onSkipCoordPrompt()
    }

    /**
     * Returns the inverse of skippable: true for a hard prompt and false for a soft one.
     */
    override fun onCloseClick(): Boolean = !(systemConfirm.skippable)

    /**
     * Stores the state, logs a page view for every state except PERMISSION_DENIED, and shows the
     * tutorial only for PERMISSION_DENIED_FOREVER. Nothing here hides the tutorial again.
     */
    private fun updateState(state: State) {
        this.state = state
        when (state) {
            State.DEFAULT -> trackEventAndData(TRACK_EVENT_PAGE_VIEW_DEFAULT, getTrackPromptMode())
            State.PERMISSION_DENIED_FOREVER -> {

                trackEventAndData(TRACK_EVENT_PAGE_VIEW_DENIED_LOCATION, getTrackPromptMode())
                vgTutorialContainer.visible()
            }
            State.GPS_DISABLED -> trackEventAndData(TRACK_EVENT_PAGE_VIEW_GPS, getTrackPromptMode())
            State.PERMISSION_DENIED -> {}
        }
        updateButtonState()
    }

    /**
     * DEFAULT and PERMISSION_DENIED share the allow label because both are resolved by asking for
     * the permission again.
     */
    private fun updateButtonState() {
        btnAllow.text = when (state) {
            State.DEFAULT -> getString(R.string.prompt_coord_btn_content_allow_location)
            State.PERMISSION_DENIED -> getString(R.string.prompt_coord_btn_content_allow_location)
            State.PERMISSION_DENIED_FOREVER -> getString(R.string.prompt_coord_btn_content_open_settings)
            State.GPS_DISABLED -> getString(R.string.prompt_coord_btn_content_enable_gps)
        }
    }

    /**
     * Builds a package: URI from the host activity's package name to open this app's details
     * screen in system settings.
     */
    private fun openAppSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(i)
    }

    /**
     * Posted on the main dispatcher because it is also called from location and server callbacks.
     * It fades the spinner out, turns off its indeterminate animation and fades the allow button
     * back in.
     */
    private fun hideLoading() {
        oneTimeCoroutineScope {
            launch(Dispatchers.Main) {
                progressBar.alphaHideAnim()
                progressBar.isIndeterminate = false
                btnAllow.alphaShowAnim()
            }
        }
    }

    /**
     * Mirror of hideLoading: the spinner turns indeterminate and fades in while the allow button
     * fades out, so it cannot be tapped again mid-request.
     */
    private fun showLoading() {
        oneTimeCoroutineScope {
            launch(Dispatchers.Main) {

                progressBar.isIndeterminate = true
                progressBar.alphaShowAnim()
                btnAllow.alphaHideAnim()
            }
        }
    }

    /**
     * "soft" when the prompt is skippable, otherwise "hard"; sent as the data of most tracking
     * events here.
     */
    private fun getTrackPromptMode() = if(systemConfirm.skippable) PROMPT_MODE_SOFT else PROMPT_MODE_HARD

}
