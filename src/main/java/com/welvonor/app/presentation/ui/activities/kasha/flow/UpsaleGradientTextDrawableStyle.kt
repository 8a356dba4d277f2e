/*
 * Gives a text view's drawable a two-color gradient, the same pair used by the upsale button's
 * default state.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import androidx.appcompat.widget.AppCompatTextView
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.color

class UpsaleGradientTextDrawableStyle(private val textView: AppCompatTextView) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateGradientColors = intArrayOf(textView.color("#fd2275"), textView.color("#ff8b0d"))
    }
}
