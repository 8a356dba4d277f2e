/*
 * Turns a view into a dismissible pop-up card. A press shrinks it slightly, and a drag moves it
 * along one axis with a damped rubber-band offset. On release, a fling slides it off to the right,
 * left or top, or it animates back. onTouch passes every event to a GestureDetectorCompat, whose
 * listener records the gesture start and picks a close animator or playReverseAnimation. All close
 * animators share one listener that reports through closeListener, while touchObserver gets true
 * on finger lift and false otherwise.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.animation.PathInterpolatorCompat

import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class PopUpViewTouchHelper(val context: Context, val view: View) : View.OnTouchListener {

    /**
     * The view position is captured on each down. Comparing it later with view.x and view.y shows
     * whether that axis has moved, which locks dragging and flinging to one axis.
     */
    private var startX = 0f
    private var startY = 0f
    private var isPress = false
    /**
     * Raw finger position minus the translation at down, so rawX minus momentX gives the down-time
     * translation plus the finger's travel.
     */
    private var momentX = 0f
    private var momentY = 0f
    /**
     * Reported to closeListener when a close animation ends, then reset to true. Only close() sets
     * it to false.
     */
    private var isManual = true
    /**
     * Read lazily, so it stays fixed from view.bottom at the first drag. With bottom 200 the limit
     * is 400, and a 100 px drag (c 0.5) moves the view 400 × (1 − 1/1.125) ≈ 44 px.
     */
    private val minCardSwipeThreshold by lazy { view.bottom * 2f }
    var closeListener: (isManual: Boolean) -> Unit = {}
    var touchObserver: (state: Boolean) -> Unit = {}

    /**
     * Scales both axes from 1 to 0.98. If the finger is already up when this ends, the view
     * springs back through playReleasedAnimation.
     */
    private val animator by lazy {
        val animator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.98f)
        val animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.98f)
        AnimatorSet().apply {
            playTogether(animator1, animator2)
            addListener(object : AbstractImplAnimatorListener() {

                override fun onAnimationEnd(animation: Animator) {
                    if (isPress) return
                    playReleasedAnimation(0.98f)
                }
            })
        }
    }

    private val animatorCloaseListener = object : AbstractImplAnimatorListener() {

        override fun onAnimationStart(animation: Animator) {
            touchObserver(false)
        }

        override fun onAnimationEnd(animation: Animator) {
            closeListener(isManual)
            isManual = true
        }
    }

    /**
     * These start as empty animators because onTouch and playReverseAnimation query isRunning on
     * them before any gesture builds real ones.
     */
    private var releaseAnimator = AnimatorSet()
    private var reverseAnimator = ObjectAnimator()
    private var rightAnimator = ObjectAnimator()
    private var leftAnimator = ObjectAnimator()
    private var topAnimator = ObjectAnimator()

    /**
     * Each close builder cancels its running predecessor and replaces it, so the field holds the
     * latest animator for isRunning checks. Right moves to the screen width; left moves to minus
     * the view's width.
     */
    private fun closeRightAnimator(): ObjectAnimator {
        if (rightAnimator.isRunning) rightAnimator.cancel()
        rightAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.context.screenWidthPx().toFloat()).apply {
            addListener(animatorCloaseListener)
        }
        return rightAnimator
    }

    private fun closeLeftAnimator(): ObjectAnimator {
        if (leftAnimator.isRunning) leftAnimator.cancel()
        leftAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.width.toFloat()).apply {
            addListener(animatorCloaseListener)
        }
        return leftAnimator
    }

    private fun closeTopAnimator(): ObjectAnimator {
        if (topAnimator.isRunning) topAnimator.cancel()
        // This cast requires FrameLayout.LayoutParams; in onFling a failure is caught and the view
        // is returned instead.
        val topMargin = (view.layoutParams as FrameLayout.LayoutParams).topMargin
        // Targets a translation just above the parent's top: with topMargin 24 and height 300 it
        // is −324.
        val translationY = -(topMargin + view.height).toFloat()
        topAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, translationY).apply {
            addListener(animatorCloaseListener)
        }
        return topAnimator
    }

    private val gesListener: GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // onScroll, onFling and playReverseAnimation all compare against these start
            // positions.
            startY = view.y
            momentY = e.rawY - view.translationY
            startX = view.x
            momentX = e.rawX - view.translationX
            if (view.y != startY) return true
            animator.start()
            isPress = true
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The listener consumes the touch events, so a tap is forwarded as a click to keep
            // click listeners working.
            view.performClick()
            return super.onSingleTapUp(e)
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val offsetY = e2.rawY - e1.rawY
            val offsetX = e2.rawX - e1.rawX
            when {
                // A mostly vertical drag moves the view only while it has no horizontal offset
                // since down.
                Math.abs(offsetX) < Math.abs(offsetY) && startX == view.x -> view.translationY = rubberBandEffect(e2.rawY - momentY, minCardSwipeThreshold)
                startY == view.y -> {
                    val dx = e2.rawX - momentX
                    // The threshold takes dx's sign so the damping applies in both horizontal
                    // directions.
                    val threshold = if (dx < 0) -minCardSwipeThreshold else minCardSwipeThreshold
                    view.translationX = rubberBandEffect(dx, threshold)
                }
            }
            return true
        }

        // Returns true only when a close animation started. The non-dismiss outcomes clear
        // isPress, so the shrink animation plays the release when it ends.
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var isSwipe = false
            try {
                val offsetY = e2.rawY - e1.rawY
                val offsetX = e2.rawX - e1.rawX
                when {
                    Math.abs(offsetX) > Math.abs(offsetY) && startY == view.y -> when {
                        // A horizontal fling longer than 200 px dismisses toward its direction.
                        // Shorter ones return the view.
                        Math.abs(offsetX) > 200 -> {
                            if (offsetX > 0) closeRightAnimator().start() else closeLeftAnimator().start()
                            isSwipe = true
                        }
                        else -> {
                            isPress = false
                            playReverseAnimation()
                        }
                    }

                    // Vertical travel over 30 px returns the view when downward and dismisses it
                    // upward otherwise.
                    Math.abs(offsetY) > 30 -> when {
                        offsetY > 0 -> {
                            isPress = false
                            playReverseAnimation()
                        }
                        else -> {
                            closeTopAnimator().start()
                            isSwipe = true
                        }
                    }
                    else -> isPress = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                playReverseAnimation()
            }
            return isSwipe
        }
    }

    private val gestureDetector = GestureDetectorCompat(context, gesListener)

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Scale release and the return start before the detector sees ACTION_UP, so a fling
            // found there starts its close animator afterwards.
            playReleasedAnimation(view.scaleX.coerceAtMost(view.scaleY))
            if (reverseAnimator.isRunning or leftAnimator.isRunning or rightAnimator.isRunning or topAnimator.isRunning) {
            } else {
                playReverseAnimation()
            }
            touchObserver(true)
            gestureDetector.onTouchEvent(event)
        } else {
            touchObserver(false)
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Cancels any running release, then scales both axes from the given value back to 1 with an
     * ease-in-out curve.
     */
    internal fun playReleasedAnimation(scaleXRatio: Float) {
        if (releaseAnimator.isRunning) releaseAnimator.cancel()
        releaseAnimator = AnimatorSet()
        releaseAnimator.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        val releaseAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleXRatio, 1f)
        val releaseAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleXRatio, 1f)
        releaseAnimator.playTogether(releaseAnimatorX, releaseAnimatorY)
        releaseAnimator.start()
    }

    /**
     * Animates each axis the view has left back to translation 0 over 150 ms, unless that axis is
     * being dismissed. When both axes return, the field keeps only the horizontal animator.
     */
    private fun playReverseAnimation() {
        if (reverseAnimator.isRunning) reverseAnimator.cancel()
        if (view.y != startY && !topAnimator.isRunning) {
            reverseAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.translationY, 0f)
            reverseAnimator.duration = 150L
            reverseAnimator.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
            reverseAnimator.start()
        }
        if (view.x != startX && !rightAnimator.isRunning && !leftAnimator.isRunning) {
            reverseAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.translationX, 0f)
            reverseAnimator.duration = 150L
            reverseAnimator.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
            reverseAnimator.start()
        }
    }

    /**
     * Dismisses upward from code. The given flag reaches closeListener when the animation ends.
     */
    fun close(isManual: Boolean) {
        this.isManual = isManual
        closeTopAnimator().start()
    }

    // Damps the drag offset x so that it approaches d asymptotically.
    private fun rubberBandEffect(x: Float, d: Float, c: Float = 0.50f): Float = (d * (1.0 - (1.0 / ((x * c / d) + 1.0)))).toFloat()
}
