/*
 * Draws a button that takes the full width it is given: a rounded rectangle with one or two
 * centred lines of text, a black overlay that fades in while it is pressed, and an optional ring
 * that keeps widening and fading around it. The init block sets the paints from XML attributes or
 * from built-in defaults, and the public setters change a paint or a field and then invalidate.
 * Animator update listeners copy animated values into fields, and onDraw reads those fields. The
 * pulse runs from playPulsAnimation until stopPulsAnimation, which also runs on detach. The view
 * stays its own touch listener and forwards each event to any outside listener.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.draw.DrawingUtil
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import java.util.Locale
import kotlin.math.min

/**
 * deff is handed to View, but attributes are read below from attr alone, with no default style
 * attribute or style resource.
 */
class PulsingContinueButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, deff: Int = 0) :
    View(context, attr, deff), View.OnTouchListener {

    /**
     * This grey is used for both the button and the ring when no colour attribute is given.
     */
    private val buttonAndPulsColorDefault = Color.parseColor("#C5C5C5")
    private val textPrimarySizeDefault = 17f
    private val textSecondarySizeDefault = 13f
    private val textColorDefault = Color.WHITE

    /**
     * Holds pixels: setCorners multiplies its dp argument by the screen density, so the 24 set in
     * init becomes 72 px at density 3.
     */
    private var cornerRadius = 0f

    private val buttonPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val pulsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    private val buttonPressShadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
        }
    }

    private val textPrimaryPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG) }

    private val textSecondaryPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG) }

    private var topLeftCorner = true
    private var topRightCorner = true
    private var bottomLeftCorner = true
    private var bottomRightCorner = true

    /**
     * Computed once, on first access, from the size at that moment and never recomputed. For
     * example, a 1080×144 px view gives 28.8, so the ring's stroke grows from 1 to 57.6 px.
     */
    private val pulsWidth by lazy { min(width, height) / 5f }

    /**
     * These three fields are written by the animator listeners and read by onDraw; a zero width or
     * alpha leaves no visible ring or overlay.
     */
    private var animatedPulsWidth = 0f
    private var animatedPulsAlpha = 0
    private var animatedPressShadowAlpha = 0

    private var externalOnTouchListener: OnTouchListener? = null

    private var textPrimary: String? = null
    private var textSecondary: String? = null

    private val textPrimaryBounds = Rect()
    private val textSecondaryBounds = Rect()
    /**
     * Pixel gap between the two text lines, used only in the two-line layout.
     */
    private var textMargin = 4
    private var allCaps = false

    private var animateOnStart = false

    /**
     * Non-null only while a pulse runs; each play builds a new set and each stop clears it.
     */
    private var pulsAnimatorSet: AnimatorSet? = null

    /**
     * The 200 ms here is overridden, because AnimatorSet.setDuration and setInterpolator apply to
     * every child animation. Inside the set, width and alpha both run for 1000 ms with
     * deceleration and repeat without end.
     */
    private val pulsWidthAnimator by lazy {
        ObjectAnimator.ofFloat(1f, pulsWidth * 2).apply {
            duration = 200
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(pulsWidthAnimatorListener)
        }
    }

    /**
     * Goes from 255 down to 1, so the ring fades while it widens; stopPulsAnimation sets the
     * stored alpha to 0.
     */
    private val pulsAlphaAnimator by lazy {
        ObjectAnimator.ofInt(255, 1).apply {
            duration = 100
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(pulsAlphaAnimatorListener)
        }
    }

    /**
     * Drives the overlay alpha; playPressShadowAnimation replaces its start and end values on
     * every touch.
     */
    private val pressStateAnimator: ValueAnimator by lazy {
        ObjectAnimator.ofInt(PRESS_STATE_HIDE_ALPHA_VALUE, PRESS_STATE_SHOW_ALPHA_VALUE).apply {
            duration = 150
            addUpdateListener(pressStateAnimationListener)
        }
    }

    /**
     * Each listener only stores the animated value and invalidates; all drawing happens in onDraw.
     */
    private val pulsWidthAnimatorListener: ((ValueAnimator) -> Unit)? = {
        animatedPulsWidth = it.animatedValue as Float
        invalidate()
    }

    private val pulsAlphaAnimatorListener: ((ValueAnimator) -> Unit)? = {
        animatedPulsAlpha = it.animatedValue as Int
        invalidate()
    }

    private val pressStateAnimationListener: ((ValueAnimator) -> Unit)? = {
        animatedPressShadowAlpha = it.animatedValue as Int
        invalidate()
    }

    /**
     * These two take pixels, unlike the public setTextSize and setTextSecondarySize, which convert
     * from sp.
     */
    private fun setTextSizeInternal(sizeInPixel: Float) {
        textPrimaryPaint.textSize = sizeInPixel
    }

    private fun setTextSecondarySizeInternal(sizeInPixel: Float) {
        textSecondaryPaint.textSize = sizeInPixel
    }


    init {

        // ViewGroup.addView uses these params when it is called without its own, so the view
        // matches the parent's width and wraps its height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Passes this, so the override below records no outside listener.
        setOnTouchListener(this)

        val attributes = context.obtainStyledAttributes(attr, R.styleable.PulsingContinueButton, 0, 0)

        if (attributes != null) {

            try {
                setText(attributes.getString(R.styleable.PulsingContinueButton_prim_text))
                setTextSecondary(attributes.getString(R.styleable.PulsingContinueButton_secondary_text))

                // These values are in pixels. The defaults are converted from sp here, but used as
                // raw pixels in the else branch.
                setTextSizeInternal(
                    attributes.getDimension(
                        R.styleable.PulsingContinueButton_prim_text_size,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textPrimarySizeDefault, context.resources.displayMetrics)
                    )
                )
                setTextSecondarySizeInternal(
                    attributes.getDimension(
                        R.styleable.PulsingContinueButton_secondary_text_size,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSecondarySizeDefault, context.resources.displayMetrics)
                    )
                )
                setTextColor(attributes.getColor(R.styleable.PulsingContinueButton_prim_text_color, textColorDefault))
                setTextSecondaryColor(attributes.getColor(R.styleable.PulsingContinueButton_secondary_text_color, textColorDefault))

                setAllCaps(attributes.getBoolean(R.styleable.PulsingContinueButton_all_caps, false))
                setAnimateOnStart(attributes.getBoolean(R.styleable.PulsingContinueButton_animate_on_start, false))

                // -1 means no font attribute; a font that loads as null leaves the paint's
                // typeface unchanged.
                val primaryTextFontId = attributes.getResourceId(R.styleable.PulsingContinueButton_prim_text_font, -1)
                if (primaryTextFontId != -1) {
                    ResourcesCompat.getFont(context, primaryTextFontId)?.let {
                        setTextFont(it)
                    }
                }

                val secondaryTextFontId = attributes.getResourceId(R.styleable.PulsingContinueButton_secondary_text_font, -1)
                if (secondaryTextFontId != -1) {
                    ResourcesCompat.getFont(context, secondaryTextFontId)?.let {
                        setTextSecondaryFont(it)
                    }
                }

                // The solid colour is applied at once; if both gradient attributes are present,
                // the posted shader replaces it later.
                setButtonColor(attributes.getColor(R.styleable.PulsingContinueButton_button_color, buttonAndPulsColorDefault))

                val buttonGradientStartColor = attributes.getColor(R.styleable.PulsingContinueButton_button_gradient_start_color, -1)
                val buttonGradientEndColor = attributes.getColor(R.styleable.PulsingContinueButton_button_gradient_end_color, -1)
                // -1 is the same int as opaque white, so whether each colour is set is checked
                // with hasValue instead.
                if (attributes.hasValue(R.styleable.PulsingContinueButton_button_gradient_start_color) &&
                    attributes.hasValue(R.styleable.PulsingContinueButton_button_gradient_end_color)
                ) {
                    setButtonGradient(buttonGradientStartColor, buttonGradientEndColor)
                }

                setPulsColor(attributes.getColor(R.styleable.PulsingContinueButton_puls_color, buttonAndPulsColorDefault))

                val pulsGradientStartColor = attributes.getColor(R.styleable.PulsingContinueButton_puls_gradient_start_color, -1)
                val pulsGradientEndColor = attributes.getColor(R.styleable.PulsingContinueButton_puls_gradient_end_color, -1)

                if (attributes.hasValue(R.styleable.PulsingContinueButton_puls_gradient_start_color) &&
                    attributes.hasValue(R.styleable.PulsingContinueButton_puls_gradient_end_color)
                ) {
                    setPulsGradient(pulsGradientStartColor, pulsGradientEndColor)
                }

            } finally {
                attributes.recycle()
            }

        } else {

            setTextSizeInternal(textPrimarySizeDefault)
            setTextSecondarySizeInternal(textSecondarySizeDefault)
            setTextColor(textColorDefault)
            setTextSecondaryColor(textColorDefault)

            setAllCaps(false)
            setAnimateOnStart(false)

            // Only views built without attributes get these typefaces: a black bold weight for the
            // primary line and normal sans-serif for the secondary line.
            val primBoldFont = Typeface.create("sans-serif-black", Typeface.BOLD)
            setTextFont(primBoldFont)
            val secondaryNormalFont = Typeface.create("sans-serif", Typeface.NORMAL)
            setTextSecondaryFont(secondaryNormalFont)

            setButtonColor(buttonAndPulsColorDefault)
            setPulsColor(buttonAndPulsColorDefault)

        }

        // Applied after the attributes, so every new button has 24 dp corners on all four sides
        // until setCorners is called again.
        setCorners(24f, true, true, true, true)

        // This is read here and again on each attach, so a view attached again pulses again.
        if (animateOnStart) {
            playPulsAnimation()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        // Width is the spec size whatever the spec mode.
        width = widthSize

        //Measure Height
        height = if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            heightSize
        } else {
            // Any mode other than EXACTLY gets 48 dp, even when an AT_MOST limit is smaller.
            context.dpToPx(48F)
        }

        setMeasuredDimension(width, height)
    }


    /**
     * The order matters. The ring is drawn first so the button covers its inner edge, the overlay
     * darkens the button, and the text stays on top of both.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        drawPuls(canvas)
        drawButton(canvas)
        drawButtonPressShadow(canvas)
        drawButtonText(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animateOnStart) {
            playPulsAnimation()
        }
    }

    /**
     * Stops the repeating animators so they do not keep invalidating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPulsAnimation()
    }

    /**
     * Press feedback runs before the event is forwarded, so it happens whatever the outside
     * listener returns.
     */
    override fun onTouch(view: View?, ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                playPressShadowAnimation(true)
            }

            // UP and CANCEL both fade the overlay out, so a gesture taken over by a parent still
            // clears it.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                playPressShadowAnimation(false)
            }
        }

        // With no outside listener this returns false, which lets View's own touch handling run.
        return externalOnTouchListener?.onTouch(view, ev) ?: false
    }

    // The view always stays its own touch listener; other listeners are forwarded to from onTouch
    override fun setOnTouchListener(l: OnTouchListener?) {
        super.setOnTouchListener(this)

        // Ignoring this keeps the view from forwarding to itself; passing null clears the outside
        // listener.
        if (l !== this) {
            externalOnTouchListener = l
        }
    }

    fun setAllCaps(allCaps: Boolean) {
        this.allCaps = allCaps
        invalidate()
    }

    /**
     * Does not start or stop a running pulse; the flag is read only in init and
     * onAttachedToWindow.
     */
    fun setAnimateOnStart(animateOnStart: Boolean) {
        this.animateOnStart = animateOnStart
        invalidate()
    }

    fun setButtonColor(color: Int) {
        // Clears any gradient so the solid colour shows. A gradient posted earlier but not yet run
        // still replaces this colour when it runs.
        buttonPaint.shader = null
        buttonPaint.color = color
        invalidate()
    }

    fun setPulsColor(color: Int) {
        pulsPaint.color = color
        invalidate()
    }

    /**
     * Applies one gradient to both the button and the ring.
     */
    fun setGradient(startColor: Int, endColor: Int) {
        setButtonGradient(startColor, endColor)
        setPulsGradient(startColor, endColor)
    }


    fun setColor(color: Int) {
        setButtonColor(color)
        setPulsColor(color)
    }

    fun setButtonGradient(startColor: Int, endColor: Int) {
        // Posted so that measuredWidth is read when the runnable runs rather than at call time.
        // The gradient spans x = 0 to measuredWidth: it is solid start colour up to 30%, blends to
        // 80%, then is solid end colour. A later change of width keeps the old span.
        post {
            buttonPaint.shader = LinearGradient(
                0f, 0f, measuredWidth.toFloat(), 0f,
                intArrayOf(startColor, endColor), floatArrayOf(0.3f, 0.8f), Shader.TileMode.CLAMP
            )
            invalidate()
        }
    }

    fun setPulsGradient(startColor: Int, endColor: Int) {
        post {
            pulsPaint.shader = LinearGradient(
                0f, 0f, measuredWidth.toFloat(), 0f,
                intArrayOf(startColor, endColor), floatArrayOf(0.3f, 0.8f), Shader.TileMode.CLAMP
            )
            invalidate()
        }
    }

    /**
     * The flags come in the order top-left, top-right, bottom-right, bottom-left, the same order
     * getRoundRect receives them.
     */
    fun setCorners(
        cornerRadius: Float,
        tl: Boolean,
        tr: Boolean,
        br: Boolean,
        bl: Boolean
    ) {
        this.cornerRadius = cornerRadius * context.resources.displayMetrics.density
        this.topLeftCorner = tl
        this.topRightCorner = tr
        this.bottomRightCorner = br
        this.bottomLeftCorner = bl
        invalidate()
    }

    fun setText(text: String?) {
        this.textPrimary = text
        invalidate()
    }

    fun setTextSecondary(text: String?) {
        this.textSecondary = text
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPrimaryPaint.color = color
        invalidate()
    }

    fun setTextSecondaryColor(color: Int) {
        textSecondaryPaint.color = color
        invalidate()
    }

    fun setTextFont(typeface: Typeface) {
        textPrimaryPaint.typeface = typeface
        invalidate()
    }

    fun setTextSecondaryFont(typeface: Typeface) {
        textSecondaryPaint.typeface = typeface
        invalidate()
    }

    /**
     * Takes sp; for example, 17 sp at a scaled density of 3 becomes 51 px.
     */
    fun setTextSize(sizeInSp: Float) {
        textPrimaryPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sizeInSp, context.resources.displayMetrics
        )
        invalidate()
    }

    fun setTextSecondarySize(sizeInSp: Float) {
        textSecondaryPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sizeInSp, context.resources.displayMetrics
        )
        invalidate()
    }

    /**
     * Work is posted so that it runs on the UI thread after the calls already queued. Init and
     * attach may both post it, and the second run stops the first.
     */
    fun playPulsAnimation() {
        post {
            // Stopping first cancels any running set and removes listeners, so repeated calls do
            // not stack animations or duplicate updates.
            stopPulsAnimation()

            pulsAnimatorSet = AnimatorSet().apply {
                duration = 1000
                interpolator = DecelerateInterpolator()

                playTogether(pulsWidthAnimator, pulsAlphaAnimator)
            }

            // Start and end values are set again here, from the cached pulsWidth.
            pulsWidthAnimator.setFloatValues(1f, pulsWidth * 2)
            pulsAlphaAnimator.setIntValues(255, 1)

            // The listeners are added back because stopPulsAnimation removed every update
            // listener, including the ones the lazy initialisers attached.
            pulsAlphaAnimator.addUpdateListener(pulsAlphaAnimatorListener)
            pulsWidthAnimator.addUpdateListener(pulsWidthAnimatorListener)

            pulsAnimatorSet?.start()

        }
    }

    /**
     * Safe to call when nothing is running; init's posted play also calls it before any set
     * exists.
     */
    fun stopPulsAnimation() {
        pulsAnimatorSet?.cancel()

        pulsWidthAnimator.cancel()
        pulsAlphaAnimator.cancel()

        pulsWidthAnimator.removeAllUpdateListeners()
        pulsWidthAnimator.removeUpdateListener(pulsAlphaAnimatorListener)

        pulsAlphaAnimator.removeAllUpdateListeners()
        pulsAlphaAnimator.removeUpdateListener(pulsAlphaAnimatorListener)

        pulsAnimatorSet = null

        // A zero alpha makes drawPuls paint nothing visible until the next play.
        animatedPulsWidth = 0f
        animatedPulsAlpha = 0

        invalidate()
    }

    private fun drawButton(canvas: Canvas) {
        drawButtonRectInternal(canvas, buttonPaint)
    }

    private fun drawButtonPressShadow(canvas: Canvas) {
        buttonPressShadowPaint.alpha = animatedPressShadowAlpha
        drawButtonRectInternal(canvas, buttonPressShadowPaint)
    }

    /**
     * Bounds are the view minus its padding. The path comes from DrawingUtil.getRoundRect, with
     * the same radius for x and y and the four corner flags.
     */
    private fun drawButtonRectInternal(canvas: Canvas, paint: Paint) {
        val left: Float = 0f + paddingLeft
        val top: Float = 0f + paddingTop
        val right: Float = (width - paddingRight).toFloat()
        val bottom: Float = (height - paddingBottom).toFloat()

        canvas.drawPath(
            DrawingUtil.getRoundRect(
                left, top, right, bottom, cornerRadius, cornerRadius,
                topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner
            ), paint
        )
    }

    /**
     * The stroke is centred on a rectangle grown by a third of its width on each side. At width
     * 57.6 the rectangle grows by 19.2 px, so the stroke reaches 48 px beyond the button edge and
     * 9.6 px inside it, where the button covers it.
     */
    private fun drawPuls(canvas: Canvas) {
        pulsPaint.alpha = animatedPulsAlpha
        pulsPaint.strokeWidth = animatedPulsWidth

        val left: Float = 0f + paddingLeft - animatedPulsWidth / 3f
        val top: Float = 0f + paddingTop - animatedPulsWidth / 3f
        val right: Float = (width - paddingRight).toFloat() + animatedPulsWidth / 3f
        val bottom: Float = (height - paddingBottom).toFloat() + animatedPulsWidth / 3f

        canvas.drawPath(
            DrawingUtil.getRoundRect(
                left, top, right, bottom, cornerRadius, cornerRadius,
                topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner
            ), pulsPaint
        )
    }

    private fun drawButtonText(canvas: Canvas) {
        // Both texts null, or an empty primary, draws nothing; the secondary line alone is never
        // drawn.
        if (textPrimary == null && textSecondary == null) return

        if (textPrimary != null && textPrimary!!.isNotEmpty() && (textSecondary == null || textSecondary!!.isEmpty())) {
            // ascent is negative, so this sum centres the ascent-to-descent span. With ascent -30,
            // descent 8 and height 144, the baseline is 72 + 11 = 83.
            val textSize = textPrimaryPaint.descent() + textPrimaryPaint.ascent()
            val text = if (allCaps) textPrimary?.uppercase(Locale.getDefault()) else textPrimary
            textPrimaryPaint.getTextBounds(text, 0, textPrimary?.length ?: 0, textPrimaryBounds)
            val left: Float = (width / 2f) - (textPrimaryBounds.width() / 2f)
            val top: Float = height / 2f - textSize / 2

            text?.let { canvas.drawText(it, left, top, textPrimaryPaint) }
            return
        }

        if (textPrimary != null && textPrimary!!.isNotEmpty() && textSecondary != null && textSecondary!!.isNotEmpty()) {

            val primaryTextSize = textPrimaryPaint.descent() - textPrimaryPaint.ascent()
            val secondaryTextSize = textSecondaryPaint.descent() - textSecondaryPaint.ascent()

            val textPrim = if (allCaps) textPrimary?.uppercase(Locale.getDefault()) else textPrimary
            val textSec = if (allCaps) textSecondary?.uppercase(Locale.getDefault()) else textSecondary

            textPrimaryPaint.getTextBounds(textPrim, 0, textPrimary?.length ?: 0, textPrimaryBounds)
            textSecondaryPaint.getTextBounds(textSec, 0, textSecondary?.length ?: 0, textSecondaryBounds)

            val totalTextSize = primaryTextSize + secondaryTextSize + textMargin

            // The top half uses integer division. With height 144, line heights 40 and 30 and
            // margin 4: total 74, primary baseline 72 - 18.5 + 20 - 2 = 71.5, and secondary
            // baseline 71.5 + 40 - 15 + 2 = 98.5.
            val primaryTextTop = (((height / 2) - totalTextSize / 4) + primaryTextSize / 2) - (textMargin / 2)
            val secondaryTextTop = primaryTextTop + primaryTextSize - (secondaryTextSize / 2) + (textMargin / 2)

            // Each line is centred horizontally on its own measured bounds width.
            val left: Float = (width / 2f) - (textPrimaryBounds.width() / 2f)
            textPrim?.let { canvas.drawText(it, left, primaryTextTop, textPrimaryPaint) }

            val leftSec: Float = (width / 2f) - (textSecondaryBounds.width() / 2f)

            textSec?.let { canvas.drawText(it, leftSec, secondaryTextTop, textSecondaryPaint) }
        }
    }

    private fun playPressShadowAnimation(isButtonPressed: Boolean) {
        // A release starts from the paint's alpha, which is the last value drawn. A tap lifted at
        // alpha 20 fades from 20 to 0 instead of jumping back to 45.
        val startAlpha = if (isButtonPressed) PRESS_STATE_HIDE_ALPHA_VALUE else buttonPressShadowPaint.alpha
        val endAlpha = if (isButtonPressed) PRESS_STATE_SHOW_ALPHA_VALUE else PRESS_STATE_HIDE_ALPHA_VALUE

        // Cancelling first means a new touch restarts the single animator instead of running over
        // the previous fade.
        pressStateAnimator.cancel()

        pressStateAnimator.setIntValues(startAlpha, endAlpha)
        pressStateAnimator.start()
    }

    companion object {
        private const val PRESS_STATE_HIDE_ALPHA_VALUE = 0
        /**
         * 45 out of 255 on black gives only a light darkening at full press.
         */
        private const val PRESS_STATE_SHOW_ALPHA_VALUE = 45
    }

}
