package com.welvonor.app.auth.registration.fragments

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.doEnterViewsAnimation
import com.welvonor.app.auth.registration.common.doExitViewsAnimation
import com.welvonor.app.auth.registration.data.LocationData
import com.welvonor.app.auth.registration.data.RegScreenConfiguration.LocationConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.data.util.getIO
import com.welvonor.app.data.util.getMain
import com.welvonor.app.presentation.ui.utils.getAddressString
import com.welvonor.app.presentation.ui.utils.location.BaseLocationHelper
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.htmlString
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class LocationFragment : BaseRegStepFragment<LocationConfiguration>(), BaseLocationHelper.OnLocationHelperListener {

    companion object {
        const val LOCATION_REQUEST_CODE = 8989
        /**
         * The configuration travels in the fragment arguments under the "cfg" key.
         */
        fun newInstance(config: LocationConfiguration) = LocationFragment().withArguments("cfg" to config)
    }

    /**
     * In the VERTICAL split flow, views start invisible so doEnterViewsAnimation can reveal them;
     * other flows show them at full opacity at once.
     */
    private val initialAlpha by lazy {
        when (config.splitFlow) {
            SplitFlow.VERTICAL -> 0f
            else -> 1f
        }
    }
    private val locationHelper by lazy { LocationHelper(this, this, LOCATION_REQUEST_CODE) }

    private lateinit var title: View
    private lateinit var subTitle: View
    private lateinit var alowBtn: View
    private lateinit var notNowBtn: View
    private lateinit var progress: View

    private var timerJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = UI {
        frameLayout {
            isTransitionGroup = true

            verticalLayout {
                topPadding = dip(80)
                horizontalPadding = dip(24)

                title = textView {
                    textAppearance = R.style.TextDisplay1
                    text = htmlString(R.string.reg_location_title)
                    alpha = initialAlpha
                }.lparams(width = matchParent)

                subTitle = textView {
                    textAppearance = R.style.TextDisplay1
                    text = htmlString(R.string.reg_location_subtitle)
                    alpha = initialAlpha
                }.lparams(width = matchParent) {
                    topMargin = dip(40)
                }

            }.lparams(width = matchParent, height = wrapContent) { gravity = gravityTop }

            verticalLayout {
                bottomPadding = dip(16)
                horizontalPadding = dip(16)

                // Button built on a ButtonPrimary-themed context so the style's defaults apply
                alowBtn = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
                    textAppearance = R.style.TextDisplay4
                    textColor = colorRes(R.color.text_btn_primary)
                    text = string(R.string.allow_location)
                    alpha = initialAlpha

                    // Starting the helper is what may lead to the permission prompt and the
                    // location callbacks handled below.
                    onClick {
                        trackingService.trackClick(config.pageView, "continue")
                        trackingService.trackPageView("geo_permission_show")
                        locationHelper.start()
                    }
                }.lparams(width = matchParent) {
                    bottomMargin = dip(8)
                }

                notNowBtn = button {
                    textAppearance = R.style.TextDisplay4
                    textColor = colorRes(R.color.black)
                    text = string(R.string.not_now)
                    backgroundResource = selectableItemBackgroundResource
                    alpha = initialAlpha

                    // Skipping leaves the step without sending any location.
                    onClick {
                        trackingService.trackClick(config.pageView, "notNow")
                        stepController.toNextStep()
                    }
                }.lparams(width = matchParent)

            }.lparams(width = matchParent, height = wrapContent) { gravity = gravityBottom }

            // Hidden until showLoading; it sits where the buttons were.
            progress = progressBar(theme = android.R.attr.progressBarStyle) {
                isIndeterminate = true
                gone()
            }.lparams(dip(56), dip(56)) {
                gravity = gravityBottom or gravityCenterHorizontal
                bottomMargin = dip(48)
            }

            lparams(width = matchParent, height = matchParent)
        }
    }.view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingService.trackPageView("pageview_" + config.pageView)
    }

    override fun onResume() {
        super.onResume()
        locationHelper.checkRetakeLocation()
    }

    override val doOnEnterTransitionStart = {
        if (config.splitFlow == SplitFlow.VERTICAL) doEnterViewsAnimation(title, subTitle, alowBtn, notNowBtn)
    }

    override val doOnExitTransitionStart = {
        if (config.splitFlow == SplitFlow.VERTICAL) doExitViewsAnimation(title, subTitle, alowBtn, notNowBtn)
    }

    /**
     * Return and re-enter reuse the exit and enter animations, so both pairs stay in step if one
     * changes.
     */
    override val doOnReturnTransitionStart = doOnExitTransitionStart
    override val doOnReEnterTransitionStart = doOnEnterTransitionStart

    // region LOCATION LISTENERS

    override fun onLocationReceived() {
        showLoading()
        // Fallback timer: if no location arrives within 10 s (10_000 ms), stop the helper and move
        // on anyway; onLocation cancels this job when a fix arrives first.
        timerJob = lifecycleScope.launch(getIO()) {
            delay(10_000)
            locationHelper.stop()
            // Step navigation touches the UI, so it is switched back to the main dispatcher after
            // the delay on IO.
            withContext(getMain()) {
                stepController.toNextStep()
            }
        }
    }

    override fun onLocation(location: Location) {
        // Cancel before advancing so the fallback timer cannot call toNextStep a second time.
        timerJob?.cancel()

        // A null location is not sent, but the flow still advances below.
        location?.let {
            presenter.sendLocation(
                LocationData(
                    lat = it.latitude,
                    lan = it.longitude,
                    address = it.getAddressString(context, Locale.getDefault())
                )
            )
        }
        locationHelper.stop()
        // Launched in the presenter's scope rather than the fragment's lifecycleScope, so this
        // navigation is not tied to the fragment's lifecycle.
        presenter.viewModelScope.launch(getMain()) {
            stepController.toNextStep()
        }
    }

    override fun onLocationFailed(event: BaseLocationHelper.LocationFailedEvent) {
        // Restores the buttons so the user can retry or skip.
        timerJob?.cancel()
        Toast.makeText(requireActivity(), getString(R.string.common_ooops), Toast.LENGTH_SHORT).show()
        hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for LOCATION_REQUEST_CODE are handled; anything other than RESULT_OK,
        // cancel included, skips the step.
        if (requestCode == LOCATION_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    trackingService.trackPageView("geo_permission_granted_gpsEnabled")
                    locationHelper.onActivityResult(requestCode, resultCode)
                }
                else -> {
                    trackingService.trackPageView("geo_permission_granted_gpsDisabled")
                    locationHelper.stop()
                    stepController.toNextStep()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Empty grantResults is ignored; only the first result is checked, so a single-permission
        // request is assumed.
        if ((requestCode == BaseLocationHelper.REQUEST_PERMISSION_LOCATION || requestCode == BaseLocationHelper.CHECKED_REQUEST_PERMISSION_LOCATION)
            && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                trackingService.trackPageView("geo_permission_granted")
                locationHelper.onRequestPermissionsResult(requestCode, grantResults)
            } else {
                trackingService.trackPageView("geo_permission_denied")
                // After a denial, a false rationale flag means the system will not show the prompt
                // again.
                if (!shouldShowRequestPermissionRationale(permission.ACCESS_FINE_LOCATION)) {
                    trackingService.trackPageView("geo_permission_neverShow")
                }
                // A denied permission skips the step instead of blocking registration.
                locationHelper.stop()
                stepController.toNextStep()
            }
        }
    }

    private fun showLoading() {
        // beginDelayedTransition must run before the visibility changes so AutoTransition animates
        // them.
        TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
        // Buttons are disabled as well as hidden, so no click is handled while the loader is
        // shown.
        alowBtn.isEnabled = false
        notNowBtn.isEnabled = false
        alowBtn.gone()
        notNowBtn.gone()
        progress.visible()
    }

    private fun hideLoading() {
        TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
        alowBtn.isEnabled = true
        notNowBtn.isEnabled = true
        alowBtn.visible()
        notNowBtn.visible()
        progress.gone()
    }

    // endregion
}
