package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A Button that shrinks a little while it is pressed and grows back on release.
 */
open class ScaledButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        animatePressed(pressed)
    }
}

private const val PRESSED_SCALE = 0.92f

/**
 * Scales the view to PRESSED_SCALE while pressed and back to 1 when released.
 */
internal fun View.animatePressed(pressed: Boolean) {
    val target = if (pressed) PRESSED_SCALE else 1f
    animate().cancel()
    if (scaleX == target && scaleY == target) return
    animate().scaleX(target).scaleY(target).setDuration(100).start()
}
