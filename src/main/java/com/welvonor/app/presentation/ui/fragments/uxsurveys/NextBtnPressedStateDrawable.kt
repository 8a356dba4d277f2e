/*
 * Sets a HilyDrawable to the plain next button's pressed look: a fixed colour and rounded corners.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.Context
import android.graphics.Color
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import org.jetbrains.anko.dip

internal class NextBtnPressedStateDrawable(private val parent: NextBtnStateDrawable) : (HilyDrawable) -> Unit {

    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = Color.parseColor("#eaeaea")
        // Six dp in pixels, so the corners stay the same physical size at any density.
        drawable.stateCornerRadius = context.dip(6).toFloat()
    }

    /**
     * Resolved from the parent's fragment each time, and requireActivity throws when it is
     * detached.
     */
    private val context: Context
        get() = parent.fragment.requireActivity()
}
