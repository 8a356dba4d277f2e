/*
 * Wraps a click callback so a click that comes within one second of the last accepted click is
 * dropped.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(private val clickListener: (View) -> Unit) : View.OnClickListener {

    companion object {
        private const val CLICK_TIME_INTERVAL = 1_000L
    }

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // Ignored clicks do not move lastClickTime. Example: a click accepted at 5000 ms drops a
        // click at 5600 ms but accepts one at 6000 ms, since 1000 is not under 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_TIME_INTERVAL) return

        lastClickTime = SystemClock.elapsedRealtime()

        clickListener(view)
    }
}
