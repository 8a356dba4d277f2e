/*
 * Gates presses on the distance seek bar behind location permission. With permission granted, the
 * bar is enabled and the press passes through to it. Without permission, the bar is disabled, a
 * popup asking for location is shown through the activity's router, and the press is consumed.
 * Both popup buttons log a tracking event and re-enable the bar, and closing the popup re-enables
 * it too. Allowing also starts the dialog's location helper.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.isLocationPermissionGranted
import com.welvonor.app.viper.Interactor

private class DistanceTouchListener(
    private val dialog: FinderFilterBottomSheetDialog,
    private val distanceSeekBar: SeekBar
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is examined; every other action, and a null event, goes to the else
        // branch and returns false, so the seek bar handles it as usual.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (dialog.context.isLocationPermissionGranted()) {
                    distanceSeekBar.isEnabled = true
                    // Returning false lets the seek bar receive the press itself and begin a drag.
                    return false
                } else {
                    // The bar stays disabled until one of the popup callbacks below re-enables it.
                    distanceSeekBar.isEnabled = false

                    val cornetDialog = CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83C\uDF0E")
                        .setPopupTitleTextId(R.string.location_permissiong_popup_title)
                        .setPopupContentTextId(R.string.location_permissiong_popup_content)
                        .setActiveButtonText(R.string.prompt_coord_btn_content_allow_location)
                        .setNeutralButtonText(R.string.cancel)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {

                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                dialog.mTrackService.trackEvent("click_distanceFiltersLocation_allow").enqueue(Interactor.mDefaultCallback)
                                // The context is read again at click time; if it is null by then,
                                // the location helper is not started, but the popup is still
                                // dismissed and the bar re-enabled.
                                dialog.context?.apply {
                                    dialog.locationHelper.setContext(this)
                                    dialog.locationHelper.start()
                                }
                                cornetDialog?.dismiss()
                                distanceSeekBar.isEnabled = true
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                dialog.mTrackService.trackEvent("click_distanceFiltersLocation_cancel").enqueue(Interactor.mDefaultCallback)
                                distanceSeekBar.isEnabled = true
                                cornetDialog?.dismiss()
                            }

                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                                dialog.mTrackService.trackEvent("pageview_distanceFiltersLocation").enqueue(Interactor.mDefaultCallback)
                            }

                            // Unlike the other callbacks this one logs nothing; it only lifts the
                            // disable set on the press.
                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                                distanceSeekBar.isEnabled = true
                            }
                        })
                        .build()

                    (dialog.activity as MainRouter).showPopup(cornetDialog)
                    // Consuming the press keeps the now disabled bar from acting on it while the
                    // popup is up.
                    return true
                }
            }
            else -> return false
        }
    }
}
