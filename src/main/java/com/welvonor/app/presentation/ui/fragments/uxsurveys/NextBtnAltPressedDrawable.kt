/*
 * Sets a HilyDrawable to the alternate next button's pressed look: a fixed colour and rounded
 * corners.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.Context
import android.graphics.Color
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import org.jetbrains.anko.dip

internal class NextBtnAltPressedDrawable(private val parent: NextBtnAltStateDrawable) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = Color.parseColor("#551BB8")
        // This is the same 6 dp radius as the default state, so only the colour changes on press.
        drawable.stateCornerRadius = context.dip(6).toFloat()
    }

    /**
     * Read through the shared parent's fragment, and this throws if it is not attached.
     */
    private val context: Context
        get() = parent.fragment.requireActivity()
}
