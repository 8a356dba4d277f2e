/*
 * A custom view that draws one title string as three stacked, coloured layers and drops them with
 * a bounce from the top edge to about half the view's height. Calling show() turns drawing on and
 * starts an AnimatorSet. Its three animators write each layer's baseline Y into shared fields and
 * invalidate, and onDraw paints whatever those fields currently hold. show() should run after
 * layout, because the animation's end value lazily captures measuredHeight the first time the set
 * is built.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.views.animations.NewBounceInterpolator

class ItsMatchView  @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        def: Int = 0
) : View(context, attributeSet, def) {

    private var mainLayerColor = Color.WHITE
    /**
     * The two back layers share one RGB value and differ only in alpha, so the third layer is the
     * more transparent one.
     */
    private var secondLayerColor = Color.parseColor("#c0ff0096")
    private var thirdLayerColor = Color.parseColor("#80ff0096")
    private var startX: Float = 0F
    private var mainStartY: Float = 0F
    private var secondStartY: Float = 0F
    private var thirdStartY: Float = 0F


    private val titleText: String by lazy {
        context.getString(R.string.mutual_title)
    }
    /**
     * Until this is true, drawMatchText draws nothing, so the view stays blank before show().
     */
    var isStart = false

    var defaultTextSize = 40F
        set(value) {
            // Takes a value in sp but stores pixels, so reading this property after a set returns
            // the converted pixel size, not the value that was passed.
            field = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics)
            mainLayerPaint.textSize = field
            secondLayerPaint.textSize = field
            thirdLayerPaint.textSize = field
            invalidate()
        }

    private val mainLayerPaint: Paint by lazy {
        Paint().apply {
            color = mainLayerColor
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, context.resources.displayMetrics)
            typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
            isAntiAlias = true
        }
    }

    private val secondLayerPaint: Paint by lazy {
        Paint().apply {
            color = secondLayerColor
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, context.resources.displayMetrics)
            typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
            isAntiAlias = true
        }
    }

    private val thirdLayerPaint: Paint by lazy {
        Paint().apply {
            color = thirdLayerColor
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultTextSize, context.resources.displayMetrics)
            typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
            isAntiAlias = true
        }
    }

    private var startMainAnimValue = 0
    /**
     * Cached on first access, so later size changes never move the landing point; with
     * measuredHeight 800 the layers land at baselines 400, 405 and 408.
     */
    private val endMainAnimValue: Int by lazy {
        measuredHeight / 2
    }

    private var cRect = Rect()

    /**
     * The animators run together but last 900, 1000 and 1100 ms, so the white layer settles first
     * and the back layers trail and land slightly lower.
     */
    private val mainAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(
                    generateValueAnimator(900, 0) {
                        mainStartY = it.animatedValue as Int * 1F
                        invalidate()
                    },
                    generateValueAnimator(1000, 5) {
                        secondStartY = it.animatedValue as Int * 1F
                        invalidate()
                    },
                    generateValueAnimator(1100, 8) {
                        thirdStartY = it.animatedValue as Int * 1F
                        invalidate()
                    })
        }
    }


    // Shrinks the paint's text size until the title fits into the view's width.
    private fun correctWidth(textView: Paint, padding: Int = 0) {
        // Runs after the current frame, so the shrunken size only shows on a later draw.
        post {
            val paint = Paint()
            val bounds = Rect()
            paint.typeface = textView.typeface
            var correctTextSize = textView.textSize
            paint.textSize = correctTextSize
            paint.getTextBounds(titleText, 0, titleText.length, bounds)

            // Shrinks by one pixel per pass; a 520 px title in a 500 px view loops until its
            // bounds are at most 500.
            while (bounds.width() > measuredWidth - padding - paddingStart - paddingEnd) {
                correctTextSize -= 1F
                paint.textSize = correctTextSize
                paint.getTextBounds(titleText, 0, titleText.length, bounds)
            }
            textView.textSize = correctTextSize
        }
    }

    private fun drawMatchText(canvas: Canvas?) {
        if (canvas != null && isStart) {
            // cRect first yields the canvas width and is then reused to hold the text bounds.
            canvas.getClipBounds(cRect)
            val cWidth = cRect.width()
            mainLayerPaint.getTextBounds(titleText, 0, titleText.length, cRect)
            // Centres the text and shifts it left by the bounds' bottom; canvas 1000, text 600,
            // bottom 10 gives 190.
            startX = ((cWidth / 2f) - (cRect.width() / 2f)) - cRect.bottom
            // Back layers are drawn first and offset right by 10 and 5 px so the main layer sits
            // on top of them.
            canvas.drawText(titleText, startX + 10F, thirdStartY, thirdLayerPaint)
            correctWidth(thirdLayerPaint)
            canvas.drawText(titleText, startX + 5F, secondStartY, secondLayerPaint)
            correctWidth(secondLayerPaint)
            canvas.drawText(titleText, startX, mainStartY, mainLayerPaint)
            correctWidth(mainLayerPaint)
        }
    }

    private fun generateValueAnimator(duration: Long, correctEndValue: Int, updateListener: (ValueAnimator) -> Unit): ValueAnimator {
        return ValueAnimator.ofInt(startMainAnimValue, endMainAnimValue + correctEndValue).apply {
            this.duration = duration
            interpolator = NewBounceInterpolator()
            addUpdateListener { updateListener(it) }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawMatchText(canvas)
    }

    fun show() {
        isStart = true
        mainAnimatorSet.start()
    }
}
