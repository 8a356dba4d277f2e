package com.welvonor.app.presentation.ui.fragments.stories.record

import android.os.SystemClock

/**
 * Keeps the fragment's updatedTime current while recording.
 */
class RecordStoryTimerRunnable(private val fragment: RecordStoryFragment) : Runnable {

    override fun run() {
        // For example, a start of 10000, a current time of 12500 and a timeSwapBuff of 0 give
        // 2500.
        val timeInMilliseconds = SystemClock.uptimeMillis() - fragment.startTime
        fragment.updatedTime = fragment.timeSwapBuff + timeInMilliseconds
        fragment.handler.postDelayed(this, 0)
    }
}
