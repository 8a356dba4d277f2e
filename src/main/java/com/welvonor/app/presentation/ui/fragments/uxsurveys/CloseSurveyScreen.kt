/*
 * Passes a close tap to the most recently added child fragment, but only while the tapped frame is
 * enabled.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.BaseSurveysScreenFragment
import org.jetbrains.anko._FrameLayout

/**
 * Method for Close Current Screen with handling last fragment
 */
fun UxSurveyContainerFragment.closeCurrentScreen(frameLayout: _FrameLayout) {
    if (frameLayout.isEnabled) with(childFragmentManager.fragments) {
        // With no child fragments, lastOrNull yields null and the tap is silently ignored.
        this.lastOrNull()?.let {
            hideKeyboard()
            if(it is BaseSurveysScreenFragment) it.onCloseClick()
        }
    }
}
