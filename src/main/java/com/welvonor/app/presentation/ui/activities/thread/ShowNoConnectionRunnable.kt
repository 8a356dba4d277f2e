/*
 * Wraps an animator start in a Runnable so it can be scheduled.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.animation.ObjectAnimator

internal class ShowNoConnectionRunnable(private val animator: ObjectAnimator) : Runnable {
    override fun run() {
        animator.start()
    }
}
