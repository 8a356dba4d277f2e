/*
 * Pairs an ARGB colour with a 0..1 alpha factor and turns them into a paint alpha or a colour
 * carrying that alpha.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.floor

class ColorAlpha(
    @set:JvmName("setColorValue")
    var color: Int = Color.GRAY,
    var alpha: Float = 1f,
) {

    @ColorInt
    fun getColorWithAlpha(@ColorInt color: Int, factor: Float): Int {
        // Uses only its arguments, not the fields: colour alpha 200 with factor 0.5 gives 100.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color))
    }

    // Maps the 0..1 alpha to a 0..255 paint alpha.
    val paintAlpha: Int
        get() {
            // Alpha 0.5 gives floor(128.0) = 128; values of 1 or more are capped at 255, because 1
            // * 256 would be out of range.
            val ar = if (alpha >= 1f) 255.0 else floor(alpha * 256.0)
            return ar.toInt()
        }

    fun margeColorWithAlpha(): Int{
        // The colour's own alpha byte is discarded and replaced by paintAlpha.
        return ColorUtils.setAlphaComponent(color, paintAlpha)
    }

    // The setter name some callers use.
    fun setColor(value: Int) {
        // The property setter is exposed to the JVM as setColorValue, so this method's name does
        // not clash with it.
        color = value
    }
}
