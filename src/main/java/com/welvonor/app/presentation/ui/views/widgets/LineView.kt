package com.welvonor.app.presentation.ui.views.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A line chart: one line per list of values, all over the same points, with a two-line label
 * under each point. The special point is marked with a vertical line. A new data list animates
 * the lines from their old values to the new ones.
 */
class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The label under one point: [top] (e.g. the day) over [bottom] (e.g. the month).
     */
    data class TextBottom(val top: String, val bottom: String)

    private val density = resources.displayMetrics.density
    private val lineColors = intArrayOf(Color.parseColor("#7B61FF"), Color.parseColor("#FF4F7B"))
    private var bottomTexts: List<TextBottom> = emptyList()
    private var fromData: List<List<Int>> = emptyList()
    private var toData: List<List<Int>> = emptyList()
    private var progress = 1f
    private var specialPosition = -1

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeJoin = Paint.Join.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }
    private val specialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EAEAEA")
        strokeWidth = 1 * density
    }
    private val path = Path()

    fun setBottomTextList(texts: ArrayList<TextBottom>) {
        bottomTexts = ArrayList(texts)
        invalidate()
    }

    fun setPositionSpecial(position: Int) {
        specialPosition = position
        invalidate()
    }

    fun setDataList(dataList: ArrayList<ArrayList<Int>>) {
        fromData = if (toData.isEmpty()) dataList.map { ArrayList(it) } else currentData()
        toData = dataList.map { ArrayList(it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun alphaShowAnim() {
        animate().alpha(1f).setDuration(300).start()
    }

    private fun currentData(): List<List<Int>> = toData.mapIndexed { line, values ->
        values.mapIndexed { i, to ->
            val from = fromData.getOrNull(line)?.getOrNull(i) ?: to
            (from + (to - from) * progress).toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = bottomTexts.size.coerceAtLeast(toData.maxOfOrNull { it.size } ?: 0)
        if (count == 0) return
        val labelsHeight = textPaint.textSize * 2.6f
        val chartTop = 8 * density
        val chartBottom = height - labelsHeight
        val step = if (count > 1) (width - 32 * density) / (count - 1) else 0f
        val startX = if (count > 1) 16 * density else width / 2f
        fun xOf(i: Int) = startX + i * step

        if (specialPosition in 0 until count) {
            canvas.drawLine(xOf(specialPosition), chartTop, xOf(specialPosition), chartBottom, specialPaint)
        }

        val data = currentData()
        val max = (data.flatten().maxOrNull() ?: 0).coerceAtLeast(1)
        data.forEachIndexed { line, values ->
            if (values.isEmpty()) return@forEachIndexed
            linePaint.color = lineColors[line % lineColors.size]
            path.reset()
            values.forEachIndexed { i, value ->
                val y = chartBottom - (chartBottom - chartTop) * value / max
                if (i == 0) path.moveTo(xOf(i), y) else path.lineTo(xOf(i), y)
            }
            canvas.drawPath(path, linePaint)
        }

        bottomTexts.forEachIndexed { i, text ->
            canvas.drawText(text.top, xOf(i), chartBottom + textPaint.textSize * 1.2f, textPaint)
            canvas.drawText(text.bottom, xOf(i), chartBottom + textPaint.textSize * 2.4f, textPaint)
        }
    }
}
