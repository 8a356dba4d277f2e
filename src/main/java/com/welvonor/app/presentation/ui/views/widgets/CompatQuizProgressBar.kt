/*
 * Draws a circular progress ring: a pulsing filled circle, an inner filled disc and a full
 * background ring, with either a spinning quarter arc (indeterminate) or a clockwise arc from
 * twelve o'clock with centered percentage text on top. The public properties convert sizes, push
 * colors into their paints and invalidate, and onDraw reads the mode flags to choose what to draw.
 * setProgress and setPlaceholder switch between two exclusive modes, while setProgress,
 * setIndeterminate and setPuls reuse lazily built ValueAnimators. The update listeners of these
 * animators write the shared progress, angle, radius and alpha fields and redraw. Leaving the spin
 * goes through setProgress, which finishes the current turn, animates to the target and then pops
 * the text in. Detaching cancels every animator and strips its listeners, so animations must be
 * started again through these setters.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.setScale
import com.welvonor.app.presentation.ui.utils.listenForAllSpringsEnd
import com.welvonor.app.presentation.ui.utils.spring
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Pressing the view scales it with springs in setPressed. XML attributes are read once in init
 * through the same property setters used at runtime.
 */
class CompatQuizProgressBar @JvmOverloads constructor(
        context: Context,
        var attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**View behaviour flags*/
    private var drawProgress = false
    /**
     * setProgress and setPlaceholder set drawProgress and drawPlaceholder as an exclusive pair.
     * While both are false, onDraw shows only the circles and the background ring, so a new view
     * draws no arc or text until one of those methods is called.
     */
    private var drawPlaceholder = false
    /**
     * The XML attribute only sets this flag. The spin animator is started by
     * setIndeterminate(true), so an inflated indeterminate view shows a still quarter arc until
     * that call.
     */
    private var isIndeterminate = false
    /**
     * Keeps the number hidden while a progress animation runs: setProgress clears it, and the end
     * of the animation sets it again.
     */
    internal var drawProgressText = false
    private var isSpringAnimationEnabled = true

    //props
    private var placeholderProgress: Int = 0
    /**
     * In placeholder mode this replaces textProgressPlaceHolder when it is not null.
     */
    private var placeHolderText: String? = null
    /**
     * Read as a percentage: drawProgress turns 100 into a 360 degree sweep. The progress animator
     * writes into it every frame, so a new setProgress starts from wherever the previous animation
     * stopped.
     */
    internal var progress = 0
    /**
     * The initializer stores 36 straight into the field without running the setter, so the default
     * is already in pixels. Values assigned later are taken as dp, and the field then holds
     * pixels.
     */
    var progressWidth = 36f
        set(value) {
            // Converts dp to px, for example 12 dp at density 2 gives 24 px. Reading the property
            // returns px, so assigning the read value back converts it a second time.
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
            // Only paintProgress is updated here. paintProgressStroke and paintProgressBackground
            // copy progressWidth once, on first use, and keep that width afterwards.
            paintProgress.strokeWidth = field
            // Insets the arc bounds by half the stroke so the stroke stays inside the padded area.
            // onDraw recomputes rect on every frame from progressWidth alone.
            rect.set(paddingLeft + (field / 2), paddingTop + (field / 2), width - paddingRight - (field / 2), height - paddingBottom - (field / 2))
            invalidate()
        }
    var textSizeProgress = 24f
        set(value) {
            // Same sp-to-px conversion as the other text sizes. The stored px value is also the
            // base size that drawProgressTextAfterAnimation scales from.
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
            paintTextProgress.textSize = field
            invalidate()
        }
    var textSizeProgressPlaceholder = 24f
        set(value) {
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
            paintTextProgressPlaceholder.textSize = field
            invalidate()
        }
    var textSizeProgressPercentage = 13f
        set(value) {
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
            paintTextProgressPercentage.textSize = field
            invalidate()
        }
    var textSizeSecondary = 28f
        set(value) {
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
            paintTextSecondary.textSize = field
            invalidate()
        }

    var textProgress = ""
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Drawn under the number only when it is not empty. With the default empty string, drawText
     * uses its single-line layout.
     */
    var textSecondary = ""
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Drawn right after the number, giving for example "42 %". Placeholder mode passes an empty
     * string instead.
     */
    var textPercentageSymbol = " %"
        set(value) {
            field = value
            invalidate()
        }
    var textProgressPlaceHolder = "?"
        set(value) {
            field = value
            invalidate()
        }
    var showProgressText = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * When true, drawProgress paints a slightly longer arc in colorProgressStroke under the
     * progress arc.
     */
    var drawProgressCap = false
        set(value) {
            field = value
            invalidate()
        }
    var colorProgress = Color.parseColor("#0adbac")
        set(value) {
            field = value
            paintProgress.color = field
            invalidate()
        }
    var colorProgressStroke = Color.WHITE
        set(value) {
            field = value
            paintProgressStroke.color = field
            invalidate()
        }
    var colorProgressBackground = Color.parseColor("#eaeaea")
        set(value) {
            field = value
            paintProgressBackground.color = field
            invalidate()
        }
    var colorInnerCircle = Color.GRAY
        set(value) {
            field = value
            paintInnerCircle.color = field
            invalidate()
        }
    var colorPulsCircle = Color.parseColor("#0ADBAC")
        set(value) {
            field = value
            // Setting a Paint color replaces its alpha as well, which undoes the alpha 0 given at
            // creation. The circle stays hidden while pulsCircleRadius is 0, and setPuls sets the
            // alpha back to 0.
            paintPulsCircle.color = value
            invalidate()
        }
    var colorTextProgress = Color.BLACK
        set(value) {
            field = value
            paintTextProgress.color = value
            invalidate()
        }
    var colorTextProgressPlaceholder = Color.BLACK
        set(value) {
            field = value
            paintTextProgressPlaceholder.color = value
            invalidate()
        }
    var colorTextProgressPercentage = Color.BLACK
        set(value) {
            field = value
            paintTextProgressPercentage.color = value
            invalidate()
        }
    var colorTextSecondary = Color.BLACK
        set(value) {
            field = value
            paintTextSecondary.color = value
            invalidate()
        }

    /**
     * Drives the determinate arc: each frame copies the animated Int into progress and
     * textProgress and redraws. setProgress removes and re-adds this listener around every run so
     * it is attached only once.
     */
    private val progressListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        progress = valueAnimator.animatedValue as Int
        textProgress = progress.toString()
        invalidate()
    }

    /**
     * Created on first use with 0..progress values, which setProgress replaces before every start.
     * The duration stays 500 ms whatever the distance, so 0 to 100 and 40 to 45 take equally long.
     */
    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, progress).apply {
            interpolator = LinearInterpolator()
            duration = DURATION_FULL_PROGRESS
            addUpdateListener(progressListener)
        }
    }

    /**
     * Writes the spin angle, 0..360, which onDraw adds to the 270 degree start.
     */
    private val indeterminateProgressListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        indeterminateAngle = valueAnimator.animatedValue as Float
        invalidate()
    }

    /**
     * Default spin is one turn per 500 ms, restarting forever. setProgress changes its values,
     * duration and repeat count to play one final partial turn, and setIndeterminate restores
     * these settings before each restart.
     */
    private val indeterminateProgressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = DURATION_FULL_PROGRESS
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(indeterminateProgressListener)
        }
    }

    /**
     * The 800 ms duration applies to both children, so each pulse grows and fades within 800 ms.
     * Both children repeat forever, so the set does not reach its end while they run.
     */
    private val pulsAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            duration = 800
            playTogether(pulsScaleAnimator, pulsAlphaAnimator)
        }
    }

    private val pulsScaleAnimator: ValueAnimator by lazy {
        // The radius range is taken from the view size the first time this is read and is updated
        // by onSizeChanged. For example, a 200x300 px view gives 0..150 px.
        ValueAnimator.ofFloat(0f, min(width, height) * .75f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Ease-in-out cubic curve. The alpha animator uses the same curve, so growth and fade
            // stay in step.
            interpolator = PathInterpolatorCompat.create(.42f, 0f, .58f, 1f)
            addUpdateListener(pulsScaleAnimatorListener)
        }
    }

    /**
     * Stores the radius that onDraw uses for the pulse circle centered on the view.
     */
    private val pulsScaleAnimatorListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        pulsCircleRadius = valueAnimator.animatedValue as Float
        invalidate()
    }

    private val pulsAlphaAnimator: ValueAnimator by lazy {
        // Alpha rises from transparent to 153 of 255 and falls back within each pulse, so the
        // circle has faded out by the time it reaches full size.
        ValueAnimator.ofInt(0, 153, 0).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = PathInterpolatorCompat.create(.42f, 0f, .58f, 1f)
            addUpdateListener(pulsAlphaAnimatorListener)
        }
    }

    private val pulsAlphaAnimatorListener = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        paintPulsCircle.alpha = valueAnimator.animatedValue as Int
        invalidate()
    }

    /**
     * Round caps extend each end of the arc by half the stroke width. paintProgressStroke uses the
     * same caps for the outline drawn under it.
     */
    private val paintProgress: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorProgress
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressWidth
        }
    }

    private val paintProgressStroke: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorProgressStroke
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressWidth
        }
    }

    /**
     * Always drawn as a closed 360 degree circle, so it has no ends for a cap to shape.
     */
    private val paintProgressBackground: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorProgressBackground
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
        }
    }

    private val paintInnerCircle: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorInnerCircle
            style = Paint.Style.FILL
        }
    }

    /**
     * Starts fully transparent, so the pulse circle cannot be seen before setPuls(true).
     */
    private val paintPulsCircle: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorPulsCircle
            style = Paint.Style.FILL
            alpha = 0
        }
    }

    private val paintTextProgress: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorTextProgress
            style = Paint.Style.FILL
            typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
        }
    }


    private val paintTextProgressPlaceholder: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorTextProgressPlaceholder
            style = Paint.Style.FILL
            typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
        }
    }

    private val paintTextProgressPercentage: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorTextProgressPercentage
            style = Paint.Style.FILL
            typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
        }
    }

    private val paintTextSecondary: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = colorTextSecondary
            style = Paint.Style.FILL
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    /**
     * Reset in onDraw and shared by every drawArc call.
     */
    private val rect = RectF()

    /**
     * Scratch bounds that getTextBounds fills in drawText to measure the number, the percentage
     * symbol and the secondary line.
     */
    private val rectTextPrimary = Rect()
    private val rectTextPrimaryPercentage = Rect()
    private val rectTextSecondary = Rect()

    /** * Animation helper*/
    internal var indeterminateAngle: Float = 0f
    /**
     * Radius of the pulse circle. At 0 nothing shows, which is how setPuls and the starting state
     * hide it.
     */
    private var pulsCircleRadius = 0f
    /**
     * Target scale while pressed. setPressed springs between this value and normalScale.
     */
    private var scaleFactor = 0.8f
    private val normalScale = 1f

    /**
     * Canvas arcs measure degrees clockwise from three o'clock, so 270 is twelve o'clock.
     */
    private val startProgressAngle get() = 270f
    /**
     * Together with the start angle this gives the indeterminate arc a 90 degree sweep (360 -
     * 270).
     */
    private val indeterminateEndAngle get() = 360f

    init {
        // Runs only when inflated with attributes. A view built in code keeps the field defaults,
        // which differ from the XML fallbacks here, for example a 36 px progress width against 12
        // dp, and a gray inner circle against white.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.CompatQuizProgressBar, 0, 0)
            try {
                progress = typedArray.getInt(R.styleable.CompatQuizProgressBar_progress, 0)
                // Values pass through the property setters, so sizes read here are in dp or sp and
                // are stored in px.
                progressWidth = typedArray.getFloat(R.styleable.CompatQuizProgressBar_progressWidth, 12f)
                textSizeProgress = typedArray.getFloat(R.styleable.CompatQuizProgressBar_textSizeProgress, 28f)
                textSizeProgressPercentage = typedArray.getFloat(R.styleable.CompatQuizProgressBar_textSizeProgressPercentage, 16f)
                textSizeSecondary = typedArray.getFloat(R.styleable.CompatQuizProgressBar_textSizeSecondary, 12f)
                textSizeProgressPlaceholder = typedArray.getFloat(R.styleable.CompatQuizProgressBar_textSizeProgressPlaceholder, 28f)
                typedArray.getString(R.styleable.CompatQuizProgressBar_textProgress)?.let { value -> textProgress = value }
                typedArray.getString(R.styleable.CompatQuizProgressBar_textSecondary)?.let { value -> textSecondary = value }
                typedArray.getString(R.styleable.CompatQuizProgressBar_textPercentageSymbol)?.let { value -> textPercentageSymbol = value }
                typedArray.getString(R.styleable.CompatQuizProgressBar_textProgressPlaceHolder)?.let { value -> textProgressPlaceHolder = value }
                showProgressText = typedArray.getBoolean(R.styleable.CompatQuizProgressBar_showProgressText, false)
                isIndeterminate = typedArray.getBoolean(R.styleable.CompatQuizProgressBar_isIndeterminate, false)
                colorProgress = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorProgress, Color.parseColor("#0adbac"))
                colorProgressStroke = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorProgressStroke, Color.WHITE)
                colorProgressBackground = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorProgressBackground, Color.parseColor("#eaeaea"))
                colorInnerCircle = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorInnerCircle, Color.WHITE)
                colorPulsCircle = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorPulsCircle, Color.parseColor("#0ADBAC"))
                colorTextProgress = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorTextProgress, Color.BLACK)
                colorTextProgressPercentage = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorTextProgressPercentage, Color.BLACK)
                colorTextSecondary = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorTextSecondary, Color.BLACK)
                colorTextProgressPlaceholder = typedArray.getColor(R.styleable.CompatQuizProgressBar_colorTextProgressPlaceholder, Color.BLACK)
                drawProgressCap = typedArray.getBoolean(R.styleable.CompatQuizProgressBar_drawProgressCap, false)
            } finally {
                // Recycled in finally so the TypedArray is released even when a read throws.
                typedArray.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Uses progressWidth only and ignores padding, so each frame replaces the padded bounds
        // that the progressWidth setter computed.
        rect.set(progressWidth / 2, progressWidth / 2, width - progressWidth / 2, height - progressWidth / 2)
        val x = width.toFloat() / 2f
        val y = height.toFloat() / 2f
        // The radius reaches the ring's inner edge. For example, a 200 px square with a 36 px
        // stroke gives rect 18..182, height 164 and radius (164 - 36) / 2 = 64. The stroke's inner
        // edge sits at 36 px from the top, which is also 64 from the center.
        val radius = (rect.height() - progressWidth) / 2f
        // Drawing order sets the layering: the pulse is drawn first, then the inner disc, the
        // background ring and the arcs. The pulse therefore shows only beyond the disc and the
        // ring.
        canvas.drawCircle(x, y, pulsCircleRadius, paintPulsCircle)
        canvas.drawCircle(x, y, radius, paintInnerCircle)
        canvas.drawArc(rect, 0f, 360f, false, paintProgressBackground)
        if (isIndeterminate) {
            // Quarter arc starting at the spin angle plus 270. For example, angle 90 draws from
            // 360 to 450 degrees, which is three to six o'clock.
            canvas.drawArc(rect, indeterminateAngle + startProgressAngle, indeterminateEndAngle - startProgressAngle, false, paintProgress)
        } else {
            if (drawProgress) {
                // The number stays hidden until the progress animation ends, while the arc grows
                // every frame.
                if (drawProgressText) {
                    drawText(canvas, progress.toString(), textPercentageSymbol, textSecondary, paintTextProgress, paintTextProgressPercentage, paintTextSecondary)
                }
                drawProgress(canvas, progress)
            } else if (drawPlaceholder) {
                // Passes no percentage symbol and no secondary text, so drawText takes its
                // single-line branch. An empty placeHolderText is not replaced by the default and
                // draws no text, and placeholderProgress draws a static arc.
                drawText(canvas, placeHolderText ?: textProgressPlaceHolder, "", null, paintTextProgressPlaceholder, paintTextProgressPercentage, paintTextSecondary)
                drawProgress(canvas, placeholderProgress)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reading pulsScaleAnimator here creates it on the first size change if it does not exist
        // yet.
        pulsScaleAnimator.setFloatValues(0f, min(w, h) * .75f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading these lazy animators builds any that do not exist yet, just to cancel them.
        // Listeners are removed before cancel, so end callbacks such as the text pop from
        // setProgress do not run on a detached view.
        progressAnimator.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        indeterminateProgressAnimator.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        pulsAnimatorSet.run {
            // The children keep their update listeners here. The two blocks below clear them.
            childAnimations.forEach {
                it.removeAllListeners()
                it.cancel()
            }
            removeAllListeners()
            cancel()
        }
        pulsScaleAnimator.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        pulsAlphaAnimator.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (!isSpringAnimationEnabled) {
            return
        }
        // Pressing targets 0.8 and releasing targets 1.0.
        val value = if (pressed) {
            scaleFactor
        } else {
            normalScale
        }
        // New spring objects are built on every press change. Very low stiffness with
        // medium-bouncy damping gives a slow scale with some bounce.
        val springAnimX = spring(springProperty = SpringAnimation.SCALE_X, stiffness = SpringForce.STIFFNESS_VERY_LOW, dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
        val springAnimY = spring(springProperty = SpringAnimation.SCALE_Y, stiffness = SpringForce.STIFFNESS_VERY_LOW, dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
        // When both springs report their end, the listener sets the final scale through
        // setScale(value).
        listenForAllSpringsEnd(listener = { _ ->
            setScale(value)
        }, springs = *arrayOf(springAnimX, springAnimY))
        springAnimX.animateToFinalPosition(value)
        springAnimY.animateToFinalPosition(value)
    }

    private fun drawProgress(canvas: Canvas, percent: Int) {
        // A percentage of zero or below draws no arc at all.
        if (percent <= 0) return
        // Percent maps linearly to degrees: 25 gives 90 and 100 gives 360, and values above 100
        // sweep past a full turn.
        val sweepAngle = (percent * 360f) / 100f
        if (drawProgressCap) {
            // The outline starts 2 degrees earlier and sweeps 4 degrees more, so it shows 2
            // degrees beyond each end of the arc drawn over it. For example, 25% draws the outline
            // from 268 to 362 degrees.
            canvas.drawArc(rect, startProgressAngle - 2, sweepAngle + 4, false, paintProgressStroke)
        }
        canvas.drawArc(rect, startProgressAngle, sweepAngle, false, paintProgress)
    }

    /**
     * Switches to placeholder mode without touching the animators. A running progress animation
     * still updates progress, but onDraw ignores it while drawProgress is false.
     */
    fun setPlaceholder(progress: Int, progressText: String? = null) {
        drawPlaceholder = true
        drawProgress = false
        placeholderProgress = progress
        placeHolderText = progressText
        invalidate()
    }

    /**
     * Switches to progress mode and animates the arc to destinationProgress. When the view is
     * indeterminate, the current spin is finished first.
     */
    fun setProgress(destinationProgress: Int) {
        drawProgress = true
        drawPlaceholder = false
        drawProgressText = false
        // Listeners are removed before cancel because cancel fires onAnimationEnd. That would
        // otherwise set drawProgressText and pop the text for the abandoned run.
        progressAnimator.removeAllListeners()
        progressAnimator.cancel()
        // Clearing the update listeners means progressListener, added again below, is attached
        // only once.
        progressAnimator.removeAllUpdateListeners()
        if (isIndeterminate) {
            // Finishes the current turn instead of jumping: the spin continues from the current
            // angle to 360 and then stops, since repeatCount becomes 0.
            indeterminateProgressAnimator.setFloatValues(indeterminateAngle, indeterminateEndAngle)
            // The duration works out to 500 * angle / 360 ms, for example angle 90 gives 500 / 4 =
            // 125 ms. At angle 0 the float divisor is infinite and the duration becomes 0.
            indeterminateProgressAnimator.duration = (DURATION_FULL_PROGRESS / (360 / indeterminateAngle)).toLong()
            indeterminateProgressAnimator.repeatCount = 0
            indeterminateProgressAnimator.addUpdateListener(indeterminateProgressListener)
            indeterminateProgressAnimator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removes itself so a later run of the shared spin animator does not start the
                    // progress animation again.
                    animation.removeListener(this)
                    // At the end the angle is 360, so (360 - 270) * 100 / 360 = 25. The progress
                    // arc starts at 25%, exactly where the last quarter arc, from twelve to three
                    // o'clock, ended.
                    val progressPercent = ((indeterminateAngle - startProgressAngle) * 100 / 360).roundToInt()
                    progressAnimator.setIntValues(progressPercent, destinationProgress)
                    // When the target is already 25, no end listener is added and the number
                    // appears at once without the pop.
                    if (progressPercent == destinationProgress) {
                        drawProgressText = true
                    } else {
                        progressAnimator.addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                drawProgressText = true
                                drawProgressTextAfterAnimation()
                            }
                        })
                    }
                    progressAnimator.addUpdateListener(progressListener)
                    progressAnimator.start()
                    // By now the spin has ended, so this only clears the flag and the spin's
                    // update listeners, and onDraw switches to the progress arc.
                    setIndeterminate(false)
                }
            })
            indeterminateProgressAnimator.start()
        } else {
            // Stops any spin, then animates from the current progress, for example 40 to 80 over
            // 500 ms.
            setIndeterminate(false)
            progressAnimator.setIntValues(progress, destinationProgress)
            progressAnimator.addUpdateListener(progressListener)
            // Equal values give no visible change, so the text shows at once without the pop.
            if (progress == destinationProgress) {
                drawProgressText = true
            } else {
                progressAnimator.addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        drawProgressText = true
                        drawProgressTextAfterAnimation()
                    }
                })
            }
            progressAnimator.start()
        }
    }

    /**
     * Cancelling and clearing the update listeners first keeps the listener from stacking on
     * repeated calls. The enabled branch then restores the defaults that setProgress overwrote
     * before restarting.
     */
    fun setIndeterminate(indeterminate: Boolean) {
        isIndeterminate = indeterminate
        indeterminateProgressAnimator.cancel()
        indeterminateProgressAnimator.removeAllUpdateListeners()
        if (indeterminate) {
            indeterminateProgressAnimator.setFloatValues(0f, 360f)
            indeterminateProgressAnimator.duration = DURATION_FULL_PROGRESS
            indeterminateProgressAnimator.repeatMode = ValueAnimator.RESTART
            indeterminateProgressAnimator.repeatCount = ValueAnimator.INFINITE
            indeterminateProgressAnimator.addUpdateListener(indeterminateProgressListener)
            indeterminateProgressAnimator.start()
        }
    }

    /**
     * Always resets the circle to radius 0 and alpha 0 first, so disabling hides it on the next
     * draw and enabling starts each pulse from nothing. Listeners are added back only when
     * enabled, so repeated calls never stack them.
     */
    fun setPuls(enabled: Boolean) {
        pulsCircleRadius = 0f
        paintPulsCircle.alpha = 0
        pulsAnimatorSet.childAnimations.forEach(Animator::cancel)
        pulsAnimatorSet.cancel()
        pulsScaleAnimator.removeAllUpdateListeners()
        pulsAlphaAnimator.removeAllUpdateListeners()
        if (enabled) {
            pulsScaleAnimator.addUpdateListener(pulsScaleAnimatorListener)
            pulsAlphaAnimator.addUpdateListener(pulsAlphaAnimatorListener)
            pulsAnimatorSet.start()
        }
        invalidate()
    }

    /**
     * Centers the number and the percentage symbol as one line. With secondary text, that pair
     * moves up and the secondary line is drawn below it. Nothing is drawn while indeterminate or
     * when progressText is null or empty.
     */
    private fun drawText(canvas: Canvas,
                         progressText: String?,
                         percentageText: String,
                         secondaryText: String?,
                         paintProgressText: TextPaint,
                         paintPercentageText: TextPaint,
                         paintSecondaryText: TextPaint) {
        if (isIndeterminate) return
        if ((!progressText.isNullOrEmpty() && secondaryText.isNullOrEmpty())) {
            paintProgressText.getTextBounds(progressText, 0, progressText!!.length, rectTextPrimary)
            paintPercentageText.getTextBounds(percentageText, 0, percentageText.length, rectTextPrimaryPercentage)
            // Baseline that centers the glyphs vertically, since ascent is negative. For example,
            // ascent -30 and descent 8 on a 200 px canvas give 100 - (-22) / 2 = 111.
            val yPos = ((canvas.height / 2) - (paintProgressText.ascent() + paintProgressText.descent()) / 2)
            // Shifts left by half of both widths so the number and symbol are centered together.
            // For example, widths 60 and 20 on a 200 px canvas start the number at 100 - 30 - 10 =
            // 60 and the symbol at 120.
            val xPos = (canvas.width / 2f - rectTextPrimary.width() / 2f - rectTextPrimaryPercentage.width() / 2)
            canvas.drawText(progressText, xPos, yPos, paintProgressText)
            canvas.drawText(percentageText, xPos + rectTextPrimary.width(), yPos, paintPercentageText)
        } else if (!progressText.isNullOrEmpty() && !secondaryText.isNullOrEmpty()) {
            paintProgressText.getTextBounds(progressText, 0, progressText!!.length, rectTextPrimary)
            paintPercentageText.getTextBounds(percentageText, 0, percentageText.length, rectTextPrimaryPercentage)
            paintSecondaryText.getTextBounds(secondaryText, 0, secondaryText!!.length, rectTextSecondary)
            // Moves the baseline up by half the secondary text height, because the secondary
            // ascent plus descent is negative. This leaves room for the line below.
            val yPos = ((canvas.height / 2) - (paintProgressText.ascent() + paintProgressText.descent()) / 2) + (paintSecondaryText.ascent() + paintSecondaryText.descent()) / 2
            val xPos = (canvas.width / 2f - rectTextPrimary.width() / 2f - rectTextPrimaryPercentage.width() / 2)
            canvas.drawText(progressText, xPos, yPos, paintProgressText)
            canvas.drawText(percentageText, xPos + rectTextPrimary.width(), yPos, paintPercentageText)
            // The secondary line is centered on its own width and placed under the number, using
            // its bounds height and the progress paint's descent.
            canvas.drawText(secondaryText, (canvas.width / 2f - rectTextSecondary.width() / 2f), yPos + rectTextSecondary.height() + (paintSecondaryText.ascent() + paintSecondaryText.descent()) / 2 + paintTextProgress.descent(), paintSecondaryText)
        }
    }

    /**
     * Pops the text in: over 300 ms the three text sizes grow from 0 through a slight overshoot
     * and end at exactly their set sizes. The placeholder paint is not scaled.
     */
    internal fun drawProgressTextAfterAnimation() {
        val textAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = OvershootInterpolator(1.1f)
            addUpdateListener {
                val value = it.animatedValue as Float
                paintTextProgress.textSize = textSizeProgress * value
                paintTextProgressPercentage.textSize = textSizeProgressPercentage * value
                paintTextSecondary.textSize = textSizeSecondary * value
                invalidate()
            }
        }
        textAnimator.start()
    }

    companion object {
        val TAG: String = CompatQuizProgressBar::class.java.simpleName
        /**
         * Length in ms of one spin turn and of every determinate progress animation.
         */
        private const val DURATION_FULL_PROGRESS = 500L
    }
}
