/*
 * Shows a bitmap, or an image Glide loads from a URL, center-cropped and clipped in onDraw to a
 * rounded rectangle whose per-corner radii setCorners fills; setChecked animates its scale to
 * CHECKED_SCALE or back to 1. The radii start at zero, so the view draws square until setCorners
 * runs.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * An image with optionally rounded corners that shrinks a little while checked.
 */
class ScalableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()
    /**
     * Four x/y radius pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left; this is why bottom-right is written before bottom-left below.
     */
    private val radii = FloatArray(8)

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setImage(image: Bitmap) {
        setImageBitmap(image)
    }

    fun setImage(imageUrl: String) {
        Glide.with(this).load(imageUrl).into(this)
    }

    /**
     * Rounds the corners named true with [cornerRadius] pixels; the others stay square.
     */
    fun setCorners(cornerRadius: Float, cornerLT: Boolean, cornerRT: Boolean, cornerLB: Boolean, cornerRB: Boolean) {
        fun r(on: Boolean) = if (on) cornerRadius else 0f
        radii[0] = r(cornerLT); radii[1] = r(cornerLT)
        radii[2] = r(cornerRT); radii[3] = r(cornerRT)
        radii[4] = r(cornerRB); radii[5] = r(cornerRB)
        radii[6] = r(cornerLB); radii[7] = r(cornerLB)
        invalidate()
    }

    fun setChecked(isChecked: Boolean) {
        val target = if (isChecked) CHECKED_SCALE else 1f
        // The animation starts from the current scale, so toggling in the middle of the 150 ms
        // turns back without a jump.
        animate().scaleX(target).scaleY(target).setDuration(150).start()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // Rebuilt on every draw from the current size, so a resize needs no extra step.
        clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        const val CHECKED_SCALE = 0.9f
    }
}
