package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of small dots, one per page, with the dot of the current page drawn solid and larger.
 */
class CircleIndicators @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var count = 0
    private var selected = 0
    private val dotRadius = 3 * resources.displayMetrics.density
    private val gap = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun createIndicators(count: Int, currentPosition: Int) {
        this.count = count
        selected = currentPosition
        requestLayout()
        invalidate()
    }

    fun animatePageSelected(position: Int) {
        if (position !in 0 until count) return
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * dotRadius * 2 + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (dotRadius * 2.6f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * dotRadius * 2 + (count - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2f + dotRadius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.BLACK else Color.LTGRAY
            canvas.drawCircle(x, y, if (i == selected) dotRadius * 1.3f else dotRadius, paint)
            x += dotRadius * 2 + gap
        }
    }
}
