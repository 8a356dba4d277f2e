/*
 * Draws a purchase bundle entirely on the canvas: a rounded card, its fill and border, the top
 * label, a separator, the bottom label, the price, and last a pill-shaped tooltip holding the
 * bundle label, centred on the card's top edge. Each colour comes from the appearance and is
 * chosen by the selected state, with a fixed fallback when the appearance leaves it unset. Setting
 * the bundle, the appearance or the selection redraws the card. playPulsAnimation repeats a ring
 * that widens and fades until it is stopped or the view is detached.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

/**
 * One bundle of the motion purchase screen, drawn as a card in the colours of its appearance: the
 * bundle's label as a tooltip on top, its top label, a separator, its bottom label and its price.
 * Selection switches every colour to its selected variant; a pulse can ring round the card.
 */
class KashaMotionBundleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var bundle: Bundle? = null
        set(value) {
            field = value
            invalidate()
        }

    private var appereance = BundleViewAppereance()
    private val density = resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()
    private var pulsProgress = 0f
    private var pulsAnimator: ValueAnimator? = null

    fun setAppereance(appereance: BundleViewAppereance) {
        this.appereance = appereance
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    fun playPulsAnimation() {
        // Cancelling first keeps a second call from leaving an older infinite animator running.
        pulsAnimator?.cancel()
        // Progress runs from 0 to 1 every 1200 ms and restarts; each step redraws, and onDraw
        // reads the ring's width and alpha from it.
        pulsAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                pulsProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Ends the pulse; the ring is drawn only while pulsAnimator is set. */
    fun stopPulsAnimation() {
        pulsAnimator?.cancel()
        pulsAnimator = null
        invalidate()
    }

    override fun onDetachedFromWindow() {
        // An infinite animator would otherwise keep invalidating a view that is no longer shown.
        pulsAnimator?.cancel()
        pulsAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * A null selector gives the fallback; otherwise the selected or default colour is chosen by
     * the selection state and passed through margeColorWithAlpha.
     */
    private fun ColorSelector?.pick(fallback: Int): Int {
        if (this == null) return fallback
        return (if (isSelected) selectedColor else defaultColor).margeColorWithAlpha()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bundle = bundle ?: return
        // Sizes set in the appearance are used as given; missing ones fall back to dp values, for
        // example a 12 dp radius is 36 px at density 3.
        val radius = appereance.cornerRadius ?: 12 * density
        val tooltipHeight = 22 * density
        val pulsWidth = appereance.pulsWidth ?: 6 * density
        val inset = pulsWidth
        // The card leaves pulsWidth free on every side for the ring, and half the tooltip height
        // above it so the tooltip straddles its top edge.
        rect.set(inset, tooltipHeight / 2 + inset, width - inset, height - inset)

        if (pulsAnimator != null) {
            strokePaint.color = appereance.pulsColor.pick(Color.WHITE)
            // At progress 0.25 the ring is 75% opaque (alpha 191) and a quarter of pulsWidth wide;
            // at 1 it is invisible and full width.
            strokePaint.alpha = ((1f - pulsProgress) * 255).toInt()
            strokePaint.strokeWidth = pulsWidth * pulsProgress
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        }

        fillPaint.color = appereance.backgroundColor.pick(Color.DKGRAY)
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        strokePaint.alpha = 255
        // Without a border colour, the border shows white only while the card is selected.
        strokePaint.color = appereance.borderColor.pick(if (isSelected) Color.WHITE else Color.TRANSPARENT)
        strokePaint.strokeWidth = appereance.borderWidth ?: 2 * density
        canvas.drawRoundRect(rect, radius, radius, strokePaint)

        val cx = width / 2f
        // Text sizes use scaledDensity so they follow the user's font scale.
        textPaint.textSize = 13 * resources.displayMetrics.scaledDensity
        textPaint.color = appereance.firstLabelTextColor.pick(Color.WHITE)
        bundle.topLabel?.let { canvas.drawText(it, cx, rect.top + rect.height() * 0.3f, textPaint) }

        strokePaint.color = appereance.separatorColor.pick(Color.WHITE)
        strokePaint.strokeWidth = density
        val margin = appereance.separatorHorizontalMargin ?: 12 * density
        val separatorY = rect.top + rect.height() * 0.45f
        canvas.drawLine(rect.left + margin, separatorY, rect.right - margin, separatorY, strokePaint)

        textPaint.color = appereance.secondLabelTextColor.pick(Color.WHITE)
        bundle.bottomLabel?.let { canvas.drawText(it, cx, rect.top + rect.height() * 0.65f, textPaint) }

        textPaint.color = appereance.priceTextColor.pick(Color.WHITE)
        (bundle.periodPrice ?: bundle.totalPrice)?.let { canvas.drawText(it, cx, rect.top + rect.height() * 0.85f, textPaint) }

        // The tooltip is drawn last, over the card, and only for a non-empty label; rect is reused
        // for it, so nothing after this point may rely on the card bounds.
        bundle.label?.takeIf { it.isNotEmpty() }?.let { label ->
            textPaint.textSize = 11 * resources.displayMetrics.scaledDensity
            val tooltipWidth = textPaint.measureText(label) + 16 * density
            rect.set(cx - tooltipWidth / 2, inset, cx + tooltipWidth / 2, inset + tooltipHeight)
            fillPaint.color = appereance.tooltipColor.pick(Color.WHITE)
            canvas.drawRoundRect(rect, tooltipHeight / 2, tooltipHeight / 2, fillPaint)
            textPaint.color = appereance.tooltipTextColor.pick(Color.BLACK)
            // Subtracting half of descent plus ascent centres the glyphs vertically on the pill's
            // middle.
            canvas.drawText(label, cx, rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }
}
