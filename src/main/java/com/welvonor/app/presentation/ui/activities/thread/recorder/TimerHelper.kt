/*
 * Shows elapsed recording time in a TextView as minutes, seconds and hundredths. start() stores an
 * uptime base and schedules a task every 75 ms on a background Timer thread. Each tick adds
 * timeSwapBuff to the time since start and posts the formatted text to the view's UI thread.
 * stop() cancels that timer and resets the text to zero.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder

import android.os.SystemClock
import android.widget.TextView
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class TimerHelper(private val timerTextView: TextView) {

    private var timer: Timer? = null

    internal var timeInMilliseconds = 0L
    var updatedTime = 0L
        private set
    internal var startTime = 0L
    internal var timeSwapBuff = 0L

    fun start() {
        startTime = SystemClock.uptimeMillis()
        timer = Timer("ChatTimer", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    timeInMilliseconds = SystemClock.uptimeMillis() - startTime
                    updatedTime = timeSwapBuff + timeInMilliseconds
                    // updatedTime is also readable from outside, so it reflects the elapsed time
                    // of the last tick.
                    var secs = (updatedTime / 1000).toInt()
                    val mins = secs / 60
                    secs %= 60
                    // The fraction is shown in hundredths (0..99) with %02d. For
                    // example, 65432 ms shows as "01:05,43".
                    val milliseconds = ((updatedTime % 1000) / 10).toInt()
                    timerTextView.post {
                        timerTextView.text = String.format(Locale.US, "%02d:%02d,%02d", mins, secs, milliseconds)
                    }
                }
            }, 0, 75)
        }
    }

    /**
     * The text is set directly here, so stop() must run on the UI thread, unlike the ticks, which
     * post.
     */
    fun stop() {
        timer?.cancel()
        timer = null
        timerTextView.text = "00:00,00"
    }

}
