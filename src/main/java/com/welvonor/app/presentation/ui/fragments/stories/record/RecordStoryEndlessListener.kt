/*
 * Starts and stops story video recording from a press-and-hold button, using fields shared with
 * RecordStoryFragment. A press that comes while the camera is open starts the timer runnable and
 * the recording. A release stops both. Each then moves the record label on the next animation
 * frame and changes nav button visibility.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import android.os.Environment
import android.os.SystemClock

import androidx.dynamicanimation.animation.SpringAnimation

import com.welvonor.app.presentation.ui.utils.doOnEnd
import com.welvonor.app.presentation.ui.utils.spring
import com.welvonor.app.presentation.ui.views.widgets.PressAndHoldEndlessButton

import java.io.File

class RecordStoryEndlessListener(private val fragment: RecordStoryFragment) : PressAndHoldEndlessButton.OnPressedListener {

    /**
     * Read lazily on first use, so the label's resting position and height are captured once and
     * every later move is relative to them.
     */
    private val currentY by lazy { fragment.txtRecord.y }

    private val txtHeight by lazy { fragment.txtRecord.height }

    fun animateText(isUp: Boolean) {
        // For example, a resting y of 800 and a height of 40 give 760 when raised and 800 when
        // lowered.
        val newY = if (isUp) currentY - txtHeight else currentY
        if (fragment.txtRecord.y == newY) return
        fragment.txtRecord.spring(SpringAnimation.Y).doOnEnd {
            // Sets y to the exact target when the spring ends.
            fragment.txtRecord.y = newY
        }.animateToFinalPosition(newY)
    }

    override fun onPressed() {
        val videoFile = File(fragment.context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES), fragment.getNameVideoFile())
        if (fragment.cameraView.isOpened) {
            fragment.startTime = SystemClock.uptimeMillis()
            // Starts the timer loop at once; it keeps reposting itself until onReleased removes
            // it.
            fragment.handler.postDelayed(fragment.updateTimerThread, 0)
            fragment.cameraView.takeVideo(videoFile)
            fragment.presenter.onVideoRecordStart()
            fragment.view?.postOnAnimation {
                animateText(true)
                fragment.changeNavButtonVisibility(false)
            }
        }
    }

    override fun onReleased() {
        fragment.handler.removeCallbacks(fragment.updateTimerThread)
        fragment.cameraView.stopVideo()
        fragment.view?.postOnAnimation {
            animateText(false)
            fragment.changeNavButtonVisibility(true)
        }
    }

    override fun onViewSizeChanged(diffY: Float, isReverse: Boolean) {}

}
