/*
 * Styles a linear layout's drawable as a light solid fill with 32dp corners, with dip converting
 * the radius to pixels for the layout's density.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.color
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

class UpsaleLinearLayoutDrawableStyle(private val layout: _LinearLayout) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = layout.color("#fafafa")
        drawable.stateCornerRadius = layout.dip(32).toFloat()
    }
}
