/*
 * Draws a filled green circle that grows to twice its laid-out radius while pressed, then opens a
 * transparent hole that pulses, so the shape becomes a breathing ring; on release it shrinks back.
 * Touch events set isPress and call onBtnPressed or onBtnReleased, which start or reverse the main
 * animator and notify the registered OnPressedListener objects. Both animators write into the
 * shared fields circleMain and circleTransparent and call invalidate, and onDraw paints the two
 * circles from those fields. The pulse starts only if the grow animation ends while the button is
 * still held.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class PressAndHoldButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        deffStyle: Int = 0
) : View(context, attrs, deffStyle), View.OnTouchListener {

    /**
     * Ring thickness in pixels; the hole edge sits one to two of these inside the main circle's
     * edge.
     */
    internal var strokeWidth = dpToPx(context, 10f)
    internal var circleMain: Float = 0.toFloat()
    internal var circleTransparent: Float = 0.toFloat()
    internal var isPress: Boolean = false
    /**
     * Last animated fraction, from 0 to 1; each new value is compared with it to tell growing from
     * shrinking.
     */
    internal var ratio: Float = 0.toFloat()
    private var currentMainRadius: Float = 0f

    private val onPressedListeners = ArrayList<OnPressedListener>()

    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#0ADBAC")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private val paintTransparent: Paint by lazy {
        Paint().apply {
            color = Color.TRANSPARENT
            isAntiAlias = true
            style = Paint.Style.FILL
            // CLEAR erases the green pixels beneath this circle, so the two circles together
            // render a ring.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Built lazily on the first press, so the start and end radii keep circleMain from that
     * moment. Example: circleMain 50 and strokeWidth 30 give end 100 and hole end 70; at fraction
     * 0.5 the main radius is 75 and the hole radius is 35.
     */
    private val animatorMain: ValueAnimator by lazy {
        val startRadius = circleMain
        val endRadius = circleMain * 2
        val transEndRadius = endRadius - strokeWidth

        ValueAnimator.ofFloat(ratio, 1f).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300
            addUpdateListener {
                (it.animatedValue as Float).let {
                    circleMain = startRadius + ((endRadius - startRadius) * it)
                    // isReverse is true when the value falls below the previous ratio, which
                    // happens while reverse() plays on release.
                    notifyViewSizeChanged((endRadius - startRadius) * it, ratio > it)
                    circleTransparent = transEndRadius * it
                    ratio = it
                    invalidate()
                }
            }
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also fires after the shrink on release, and this check stops
                    // the pulse from starting then.
                    if (isPress) {
                        // Clearing the listeners first stops repeated presses from stacking
                        // duplicate update listeners.
                        animatorTransparent.removeAllUpdateListeners()
                        animatorTransparent.addUpdateListener(transparentUpdateListener)
                        animatorTransparent.start()
                    }
                }
            })
        }
    }

    /**
     * Its range is fixed from circleMain at first use, which is the end of the first grow or an
     * earlier release. It swings the hole between one and two stroke widths inside that radius
     * until it is cancelled.
     */
    private val animatorTransparent: ValueAnimator by lazy {
        ValueAnimator.ofFloat(circleMain - strokeWidth, circleMain - (strokeWidth * 2)).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    private val transparentUpdateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            circleTransparent = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        // A hardware layer makes the CLEAR paint erase only this view's own pixels, not whatever
        // is drawn behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMainCircle(canvas)
        drawTransparentCircle(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // A quarter of the shorter side, so the doubled radius reaches the edge: a 200x300
            // view starts at 50 and grows to 100.
            circleMain = Math.min(width, height) / 4f
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Repeated DOWN events while already pressed are ignored, so listeners hear only
                // one press.
                if (!isPress) {
                    isPress = true
                    onBtnPressed()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isPress) {
                    isPress = false
                    onBtnReleased()
                }
            }
        }
        // Consuming every event, including DOWN, keeps the later UP or CANCEL coming to this
        // listener.
        return true
    }

    private fun drawMainCircle(canvas: Canvas) {
        canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, circleMain, paint)
    }

    private fun drawTransparentCircle(canvas: Canvas) {
        canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, circleTransparent, paintTransparent)
    }

    private fun onBtnReleased() {
        currentMainRadius = circleMain

        with(animatorTransparent) {
            cancel()
            // Removing the update listener stops the pulse from overwriting circleTransparent
            // while the shrink runs.
            removeAllUpdateListeners()
        }
        // Plays from the current fraction back to 0, shrinking both circles together.
        animatorMain.reverse()
        notifyBtnReleased()
    }

    private fun onBtnPressed() {
        currentMainRadius = circleMain

        notifyViewSizeChanged(0f, false)
        animatorMain.start()
        notifyBtnPressed()
    }

    private fun notifyBtnPressed() {
        onPressedListeners.forEach { it.onPressed() }
    }

    private fun notifyBtnReleased() {
        onPressedListeners.forEach { it.onReleased() }
    }

    internal fun notifyViewSizeChanged(diffY: Float, isReverse: Boolean) {
        val viewHeight =  2 * circleMain
        // Listeners receive twice circleMain minus circleMain as the offset, along with the given
        // direction flag.
        onPressedListeners.forEach { it.onViewSizeChanged(viewHeight - circleMain, isReverse) }
    }

    interface OnPressedListener {
        fun onPressed()
        fun onReleased()
        fun onViewSizeChanged(diffY: Float, isReverse: Boolean)
    }

    /**
     * register press listener
     */
    fun addOnPressListener(listener: OnPressedListener) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if (onPressedListeners.contains(listener)) {
            return
        }
        onPressedListeners.add(listener)
    }

    /**
     * unregister press listener
     */
    fun removePressListener(listener: OnPressedListener) {
        val index = onPressedListeners.indexOf(listener)
        if (index != -1) {
            onPressedListeners.removeAt(index)
        }
    }

    fun removeAllPressListeners() {
        if (!onPressedListeners.isEmpty()) {
            onPressedListeners.clear()
        }
    }
}
