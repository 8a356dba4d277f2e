/*
 * Waits to receive one user count from kashaFlow.userCount, then animates the text view from 0 up
 * to that count, one integer per animation frame.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.animation.ValueAnimator
import android.widget.TextView

internal suspend fun KashaTimerFragment.startCounterAnimation(tvCounter: TextView) {
    val userCount = kashaFlow.userCount.receive()

    ValueAnimator.ofInt(0, userCount).apply {
        addUpdateListener { tvCounter.text = animatedValue.toString() }
        start()
    }
}
