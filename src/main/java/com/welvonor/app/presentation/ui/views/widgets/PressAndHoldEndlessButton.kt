/*
 * Draws a round press-and-hold button whose centre disc grows while it is held and whose outer
 * ring fills clockwise with a timed wedge. A touch down starts two 300 ms scale animators. If the
 * ring's scale finishes while the button is still pressed, the progress animator sweeps from 0 to
 * 360 degrees, and its end fakes a touch up. A release reverses both scale animators, cancels the
 * progress and resets the sweep. Each animator is lazy and copies its start and end radii when
 * first used, so layout and setProgresDuration must happen before the first press.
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
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import org.jetbrains.anko.dip
import java.util.concurrent.TimeUnit
import kotlin.math.min

class PressAndHoldEndlessButton : View, View.OnTouchListener {

    /**
     * Guards against repeated DOWN or UP events, so press and release handling runs only once for
     * each transition.
     */
    private var isPress = false
    /**
     * Length of the progress sweep in seconds; it is read once, when animatorProgress is first
     * created.
     */
    private var progressTime: Long = 0
    /**
     * Degrees of the progress wedge, from 0 up to 360.
     */
    internal var circleSweepAngle = 0f
    internal var circleMain = 0f
    internal var circleProgress = 0f
    internal var circleProgressMain = 0f
    internal var circleTransparent = 0f
    private val onPressedListeners = ArrayList<OnPressedListener>()
    internal var strokeWidth = context.dpToPx(4f)
    /**
     * Last animated fraction of each scale animator; it is used as the start value when the lazy
     * animator is built and to detect a reverse run.
     */
    internal var ratioMain = 0f
    internal var ratioProgress = 0f

    private val paintProgressMain : Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#80ffffff")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    private val paintProgress : Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#0adbac")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    private val paint : Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    // Clears the pixels it covers, cutting a hole through the layers below
    private val paintTransparent : Paint by lazy {
        Paint().apply {
            color = Color.TRANSPARENT
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private val animatorMain by lazy {
        val start = circleMain
        val finish = circleProgressMain
        // Example: circleMain 100 and circleProgressMain 116 give a radius of 108 at a fraction of
        // 0.5. During reverse() the fraction falls, so isReverse is true.
        ValueAnimator.ofFloat(ratioMain, 1f).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300
            addUpdateListener {
                val ratio = it.animatedValue as Float
                circleMain = start + (finish - start) * ratio
                notifyViewSizeChanged((finish - start) * ratio, isReverse = ratioMain > ratio)
                ratioMain = ratio
                invalidate()
            }
        }
    }

    private val ARC_START_ANGLE = 270.0f
    private val animatorProgressScale by lazy {
        val start = circleProgressMain
        // The Int division runs first: a 301 px wide view gives 150, minus strokeWidth, so the
        // ring plus its stroke reaches the view's edge.
        val finish = min(height, width) / 2 - strokeWidth
        ValueAnimator.ofFloat(ratioProgress, 1f).apply {
            duration = 300
            addUpdateListener {
                circleProgressMain = start + (finish - start) * it.animatedValue as Float
                circleProgress = circleProgressMain + strokeWidth
                circleTransparent = circleProgressMain
                ratioProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object: AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // reverse() also ends here, but isPress is already false on release, so the
                    // sweep starts only after a forward scale that finishes while the button is
                    // held.
                    if (isPress){
                        animatorProgress.start()
                    }
                }
            })
        }
    }

    internal val animatorProgress by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // A progress time of 0 gives a zero duration, so the wedge ends at once and triggers a
            // release right after the scale. With 5 seconds, a value of 0.25 gives 90 degrees.
            duration = TimeUnit.SECONDS.toMillis(progressTime)
            interpolator = LinearInterpolator()
            addUpdateListener {
                circleSweepAngle = 360 * (it.animatedValue as Float)
                invalidate()
            }
            addListener(object: AbstractImplAnimatorListener() {
                // Simulates a release once the progress circle is complete
                override fun onAnimationEnd(animation: Animator) {
                    onTouch(this@PressAndHoldEndlessButton, MotionEvent.obtain(0,0,MotionEvent.ACTION_UP,0f,0f,0))
                }
            })
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, deffStyle: Int) : super(context, attrs, deffStyle) {
        // A hardware layer keeps the CLEAR paint's hole inside this view's own layer instead of
        // erasing what lies behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Order matters: the ring background and the wedge come first, then the centre is cleared
        // and redrawn, so only a band of strokeWidth keeps the green wedge visible.
        drawMainFakeCircleProgress(canvas)

        when {
            // An empty rect hides the wedge while the sweep is 0.
            circleSweepAngle > 0f -> drawCircleProgress(canvas, true)
            else -> drawCircleProgress(canvas, false)
        }

        drawTransparentCircle(canvas)
        drawMainCircleProgress(canvas)
        drawMainCircle(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Example: a 300x300 view gives circleMain 100 and, at density 2, circleProgressMain
            // 116.
            circleMain = (width.coerceAtMost(height)) / 3f
            circleProgressMain = circleMain + context.dip(8)
            circleTransparent = circleProgressMain
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isPress){
                    isPress = true
                    onBtnPressed()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isPress){
                    isPress = false
                    onBtnReleased()
                }
            }
        }
        // Consuming every event makes sure this view receives the UP that ends a press.
        return true
    }

    private fun drawMainCircleProgress(canvas: Canvas) {
        canvas.drawCircle(canvas.width.toFloat() / 2, canvas.height.toFloat() / 2, circleProgressMain, paintProgressMain)
    }

    private fun drawMainFakeCircleProgress(canvas: Canvas) {
        canvas.drawCircle(canvas.width.toFloat() / 2, canvas.height.toFloat() / 2, circleProgressMain + strokeWidth, paintProgressMain)
    }

    private fun drawCircleProgress(canvas: Canvas, toVisible: Boolean) {
        val halfContainerSize: RectF = when {
            // useCenter true and the 270 degree start draw a pie wedge that grows clockwise from
            // the top of the full view bounds.
            toVisible -> RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
            else -> RectF(0f, 0f, 0f, 0f)
        }
        canvas.drawArc(halfContainerSize, ARC_START_ANGLE, circleSweepAngle, true, paintProgress)
    }

    private fun drawMainCircle(canvas: Canvas) {
        canvas.drawCircle(canvas.width.toFloat() / 2, canvas.height.toFloat() / 2, circleMain, paint)
    }

    private fun drawTransparentCircle(canvas: Canvas) {
        canvas.drawCircle(canvas.width.toFloat() / 2, canvas.height.toFloat() / 2, circleTransparent, paintTransparent)
    }

    private fun onBtnReleased() {
        animatorMain.reverse()
        animatorProgressScale.reverse()
        // isPress is already false when clear() runs, so the end callback that cancel() fires
        // through animatorProgress sends an ACTION_UP that onTouch ignores.
        clear()
        notifyBtnReleased()
    }


    private fun onBtnPressed() {
        // Listeners hear a size change before the growth animations start.
        notifyViewSizeChanged(0f)
        animatorMain.start()
        animatorProgressScale.start()
        notifyBtnPressed()
    }

    private fun clear() {
        animatorProgress.cancel()
        circleSweepAngle = 0f
        invalidate()
    }

    private fun notifyBtnPressed() {
        onPressedListeners.forEach {
            it.onPressed()
        }
    }

    private fun notifyBtnReleased() {
        onPressedListeners.forEach {
            it.onReleased()
        }
    }

    internal fun notifyViewSizeChanged(diffY: Float, isReverse: Boolean = false) {
        onPressedListeners.forEach {
            it.onViewSizeChanged(2 * circleProgressMain - circleProgressMain, isReverse)
        }
    }


    fun setProgresDuration(sec: Long){
        progressTime = sec
    }

    fun addOnPressListener(listener: OnPressedListener) {
        // Equal listeners are ignored, so each one is notified at most once per event.
        if (onPressedListeners.contains(listener)) return
        onPressedListeners.add(listener)
    }

    fun removePressListener(listener: OnPressedListener) {
        val index = onPressedListeners.indexOf(listener)
        if (index != -1) {
            // Only the first equal entry is removed.
            onPressedListeners.removeAt(index)
        }
    }

    fun removeAllPressListeners() {
        if (onPressedListeners.isEmpty()) return
        onPressedListeners.clear()
    }

    interface OnPressedListener {
        fun onPressed()
        fun onReleased()
        fun onViewSizeChanged(diffY: Float, isReverse: Boolean)
    }
}
