/*
 * Draws a bitmap scaled to the view's height as a row of tiles laid from minus the offset modulo
 * the tile width. Each frame drawn while the view is attached adds the speed to the offset and
 * requests the next frame, so scrolling begins with the first draw and stops once the view is
 * detached.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * An image, scaled to the view's height and repeated sideways, that scrolls left endlessly while
 * the view is attached.
 */
class ScrollingImageViewHorizontal(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var offset = 0f
    /**
     * Half a dp per frame, for example 1.5 px on a density-3 screen.
     */
    private val speed = resources.displayMetrics.density / 2f
    private val src = Rect()
    private val dst = Rect()

    fun setImageResource(resId: Int) {
        bitmap = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (height == 0 || image.height == 0) return
        val tileWidth = image.width * height / image.height
        if (tileWidth <= 0) return
        src.set(0, 0, image.width, image.height)
        var left = -(offset % tileWidth).toInt()
        while (left < width) {
            dst.set(left, 0, left + tileWidth, height)
            canvas.drawBitmap(image, src, dst, null)
            left += tileWidth
        }
        if (isAttachedToWindow) {
            offset += speed
            postInvalidateOnAnimation()
        }
    }
}
