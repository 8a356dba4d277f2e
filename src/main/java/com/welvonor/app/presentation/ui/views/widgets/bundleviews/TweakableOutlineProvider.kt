/*
 * Builds a rounded-rectangle outline from the view background's bounds, scaled by scaleX and
 * scaleY and moved down by yShift pixels. The scale and shift are mutable, so later outline
 * requests use their current values.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Px
import androidx.annotation.RequiresApi

@RequiresApi(LOLLIPOP)
class TweakableOutlineProvider(
    @Px val cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var yShift: Int = 0,
) : ViewOutlineProvider() {

    private val rect = Rect()
    private val outlineRect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        // With no view or background, rect keeps the bounds from the previous call.
        view?.background?.copyBounds(rect)
        outlineRect.set(rect)
        outlineRect.scale(scaleX, scaleY)
        outlineRect.offset(0, yShift)
        outline?.setRoundRect(outlineRect, cornerRadius)
    }
}
