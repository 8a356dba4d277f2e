/*
 * Animates layout changes when the soft keyboard opens or closes. The window is put in resize mode
 * so the decor view receives new insets. start installs a WindowInsetsListener whose callback
 * begins a ChangeBounds transition on the decor view before the insets are applied. stop removes
 * that listener and ends any running transitions.
 */
package com.welvonor.app.presentation.ui.utils.keyboard

import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

/**
 * Utility class for play [Transition] when keyboard state change
 */
class SimpleKeyboardAnimator(private val window: Window) {

    private var insetsListener: WindowInsetsListener? = null

    init {
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    fun start() {
        // Resize mode is applied again on each start, not only in init.
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        // Repeated start calls do nothing until stop clears the listener.
        if (insetsListener != null) return
        insetsListener = WindowInsetsListener(
            view = window.decorView,
            onOffsetChanged = {
                TransitionManager.beginDelayedTransition(it as ViewGroup, ChangeBounds())
                false
            }
        )
    }

    fun stop() {
        if (insetsListener != null) {
            // Clears the decor view's listener directly, because WindowInsetsListener has no
            // removal method. The reference is then nulled so a later start can install a new one.
            window.decorView.setOnApplyWindowInsetsListener(null)
            TransitionManager.endTransitions(window.decorView as ViewGroup)
        }
        insetsListener = null
    }
}
