package com.welvonor.app.presentation.ui.utils.ui

import android.animation.ObjectAnimator
import android.view.View

class AnimateXRangeRunnable(private val view: View, private val xFrom: Float, private val xTo: Float, private val action: (ObjectAnimator) -> Unit) : Runnable {

    override fun run() {
        // Both ends go through dpToPx. No listener is added, so visibility is left unchanged.
        ObjectAnimator.ofFloat(view, View.X, dpToPx(view.context, xFrom).toFloat(), dpToPx(view.context, xTo).toFloat()).apply {
            action(this)
        }
    }
}
