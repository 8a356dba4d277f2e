/*
 * Gives a frame's drawable a filled rounded-rectangle look, with one fill color, 7dp corners and a
 * 2dp border in a second color.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.color
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip

class UpsaleFrameLayoutDrawableStyle(private val frame: _FrameLayout) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = frame.color("#6236ff")
        drawable.stateCornerRadius = frame.dip(7).toFloat()
        drawable.stateStrokeColor = frame.color("#421ad0")
        // The stroke width is whole pixels, while the corner radius above is a float.
        drawable.stateStrokeWidth = frame.dip(2)
    }
}
