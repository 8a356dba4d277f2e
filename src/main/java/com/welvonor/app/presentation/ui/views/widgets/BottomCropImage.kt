package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image scaled to fill the view like centerCrop, but cut from the top only: its bottom edge
 * always stays in view.
 */
class BottomCropImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateMatrix(r - l, b - t)
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        updateMatrix(width, height)
    }

    private fun updateMatrix(viewWidth: Int, viewHeight: Int) {
        val drawable = drawable ?: return
        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight
        if (dw <= 0 || dh <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val scale = maxOf(viewWidth.toFloat() / dw, viewHeight.toFloat() / dh)
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((viewWidth - dw * scale) / 2f, viewHeight - dh * scale)
        }
    }
}
