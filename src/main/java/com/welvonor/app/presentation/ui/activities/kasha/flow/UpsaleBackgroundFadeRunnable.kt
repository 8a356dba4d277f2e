/*
 * A Runnable that animates a view's background from fully transparent to half-transparent black
 * over the animator's default duration.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.animation.ValueAnimator
import android.view.View
import com.welvonor.app.presentation.ui.utils.anko.color
import org.jetbrains.anko.backgroundColor

class UpsaleBackgroundFadeRunnable(private val view: View) : Runnable {
    override fun run() {
        ValueAnimator.ofArgb(view.color("#00000000"), view.color("#80000000")).apply {
            addUpdateListener { animation ->
                view.backgroundColor = animation.animatedValue as Int
            }
        }.start()
    }
}
