package com.welvonor.app.presentation.ui.views.recycler.decorators

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The profile's header row: a RelativeLayout that hides its top clipY pixels, so that as the
 * header slides down under the scrolling list (parallax), the part scrolled past is not drawn.
 */
class CustomRelativeWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var clipY = 0

    fun setClipY(clipY: Int) {
        this.clipY = clipY
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipRect(0, clipY, width, height)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
