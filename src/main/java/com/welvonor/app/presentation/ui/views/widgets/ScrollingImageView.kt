/*
 * Draws a bitmap scaled to the view's width as a column of tiles shifted up by a growing offset.
 * While started, each draw adds the speed to that offset and asks for the next frame from onDraw
 * itself. start() schedules the first frame; stop() only clears the flag, so no further frame is
 * requested after the current one.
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
 * An image, scaled to the view's width and repeated downwards, that scrolls up endlessly by
 * [setSpeed] pixels a frame between start and stop.
 */
class ScrollingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var speed = 1f
    private var offset = 0f
    private var isStarted = false
    private val src = Rect()
    private val dst = Rect()

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    fun setImageResource(resId: Int) {
        bitmap = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }

    fun start() {
        if (isStarted) return
        isStarted = true
        postInvalidateOnAnimation()
    }

    fun stop() {
        isStarted = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (width == 0 || image.width == 0) return
        // Integer tile height that keeps the aspect: a 200×100 bitmap in a 400-wide view gives
        // 100*400/200 = 200.
        val tileHeight = image.height * width / image.width
        if (tileHeight <= 0) return
        src.set(0, 0, image.width, image.height)
        // With offset 250 and tile 200, top is -50, so tiles land at -50, 150, 350… until one
        // would start below the bottom.
        var top = -(offset % tileHeight).toInt()
        while (top < height) {
            dst.set(0, top, width, top + tileHeight)
            canvas.drawBitmap(image, src, dst, null)
            top += tileHeight
        }
        if (isStarted) {
            offset += speed
            postInvalidateOnAnimation()
        }
    }
}
