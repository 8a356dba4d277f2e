/*
 * Fills a view's drawable with one semi-transparent light color, given as an ARGB hex string.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.view.View
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.color

class UpsaleOverlayDrawableStyle(private val view: View) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = view.color("#80eaeaea")
    }
}
