/*
 * A CountDownTimer that writes the time left as HH:MM:SS into the Upsale fragment's countdown text
 * on each tick, and shows all zeros once it finishes.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.os.CountDownTimer
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class UpsaleCountdownTimer(
    private val correctDate: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val fragment: KashaTimerFragment.Upsale
) : CountDownTimer(millisInFuture, countDownInterval) {

    val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

    override fun onFinish() {
        fragment.tvCountdown.text = "00:00:00"
    }

    // Shows the remaining time as HH:MM:SS
    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished / 1000).toInt()
        val hours = seconds / 3600
        // For example, 3725000 ms gives 3725 s, which is 1 hour with 125 s left, then 2 minutes
        // and 5 seconds, shown as 01:02:05.
        val secondsOnly = seconds - hours * 60 * 60
        val minutes = secondsOnly / 60
        fragment.tvCountdown.text =
            String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, secondsOnly - minutes * 60)
    }
}
