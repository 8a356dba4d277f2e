package com.welvonor.app.presentation.ui.utils.anko

import android.graphics.drawable.GradientDrawable
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner

class HilyDrawable {
    /**
     * A shape of 0 equals GradientDrawable.RECTANGLE, and colour 0 is fully transparent ARGB.
     */
    var stateShape = 0
    var stateColor = 0
    var stateStrokeWidth: Int? = null
    var stateStrokeColor = 0
    var stateCornerRadius: Float? = null
    var stateCorners: Corner? = null
    var stateGradientColors: IntArray? = null
    var stateGradientOrientaion: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
}
