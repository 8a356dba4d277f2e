/*
 * Prepares the registration bottom bar for the birthday step by setting its starting alpha from
 * the fragment, disabling the next button and wiring the continue tap so that fragment.nextClick
 * runs only from the callback passed to alphaHideAnim(150).
 */
package com.welvonor.app.auth.registration.fragments

import com.welvonor.app.auth.registration.ui.RegBottomController
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim

internal class ContinueButtonSetup(private val fragment: BirthdayFragment) {

    operator fun invoke(controller: RegBottomController) {
        controller.apply {
            alpha = fragment.initialAlpha
            // The button starts disabled; the year watcher and final validation decide when input
            // allows moving on.
            disableNextBtn()
            onContinueClick = {
                alphaHideAnim(150) {
                    fragment.nextClick()
                }
            }
        }
    }
}
