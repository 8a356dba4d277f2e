package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A battery drawn as a row of sections: of [setMaxSectionCount] sections, the first
 * [setFillSectionCount] are filled.
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var maxSectionCount = 1
    private var fillSectionCount = 0
    private val density = resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    fun setMaxSectionCount(count: Int) {
        maxSectionCount = count.coerceAtLeast(1)
        invalidate()
    }

    fun setFillSectionCount(count: Int) {
        fillSectionCount = count.coerceIn(0, maxSectionCount)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = framePaint.strokeWidth
        val capWidth = 3 * density
        val bodyRight = width - capWidth
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, height - stroke / 2)
        canvas.drawRoundRect(rect, 3 * density, 3 * density, framePaint)
        rect.set(bodyRight, height * 0.3f, width.toFloat(), height * 0.7f)
        canvas.drawRect(rect, fillPaint)

        val inner = stroke + 2 * density
        val sectionGap = 2 * density
        val sectionWidth = (bodyRight - 2 * inner - (maxSectionCount - 1) * sectionGap) / maxSectionCount
        for (i in 0 until fillSectionCount.coerceAtMost(maxSectionCount)) {
            val left = inner + i * (sectionWidth + sectionGap)
            rect.set(left, inner, left + sectionWidth, height - inner)
            canvas.drawRect(rect, fillPaint)
        }
    }
}
