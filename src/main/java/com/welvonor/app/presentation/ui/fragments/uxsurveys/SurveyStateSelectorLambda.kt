/*
 * Fills a selector drawable's default and pressed states for a survey frame: transparent by
 * default, a fixed color when pressed, both rounded by 6 dp.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.graphics.Color
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.HilySelectorDrawable
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip

/**
 * Because it implements the function type, an instance can be passed directly wherever a selector
 * configuration block is expected.
 */
class SurveyStateSelectorLambda(val frameLayout: _FrameLayout): (HilySelectorDrawable) -> Unit {

    override fun invoke(selectorDrawable: HilySelectorDrawable) {
        selectorDrawable.stateDefault = createStateDrawable(object : (@ParameterName(name = "drawable") HilyDrawable) -> Unit {
            override fun invoke(drawable: HilyDrawable) {
                drawable.stateColor = Color.TRANSPARENT
                // dip scales by screen density and truncates to Int, e.g. 6 dp at density 2 gives
                // 12 px, then widened to Float.
                drawable.stateCornerRadius = frameLayout.dip(6).toFloat()
            }
        })
        selectorDrawable.statePressed = createStateDrawable(object : (@ParameterName(name = "drawable") HilyDrawable) -> Unit {
            override fun invoke(drawable: HilyDrawable) {
                drawable.stateColor = Color.parseColor("#eaeaea")
                drawable.stateCornerRadius = frameLayout.dip(6).toFloat()
            }
        })
    }
}
