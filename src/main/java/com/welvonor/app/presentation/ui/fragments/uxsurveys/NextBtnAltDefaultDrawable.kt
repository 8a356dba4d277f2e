/*
 * Sets a HilyDrawable to the alternate next button's default look: a fixed fill colour and rounded
 * corners sized for the screen.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.Context
import android.graphics.Color
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import org.jetbrains.anko.dip

internal class NextBtnAltDefaultDrawable(private val parent: NextBtnAltStateDrawable) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = Color.parseColor("#7d31ff")
        // Six dp converted to pixels for the current screen density.
        drawable.stateCornerRadius = context.dip(6).toFloat()
    }

    /**
     * Read again on each access, and requireActivity throws if the fragment is not attached.
     */
    private val context: Context
        get() = parent.fragment.requireActivity()
}
