/*
 * Configures a HilyDrawable for the next button's default state: state color 0 and a 6 dp corner
 * radius resolved through the outer fragment's activity.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable

import org.jetbrains.anko.dip

internal class NextBtnDefaultStateDrawable(private val outer: NextBtnStateDrawable): (HilyDrawable) -> Unit {

    override fun invoke(hilyDrawable: HilyDrawable) {
        hilyDrawable.stateColor = 0
        hilyDrawable.stateCornerRadius = outer.fragment.requireActivity().dip(6).toFloat()
    }
}
