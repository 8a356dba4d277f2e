/*
 * Holds the shape, fill, stroke, corner and gradient settings of one drawable state, with explicit
 * Java-style setters beside the Kotlin properties.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.graphics.drawable.GradientDrawable
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner

class HilyDrawable {
    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit setStateShape
     * below. The same holds for each renamed property.
     */
    @set:JvmName("setStateShapeValue")
    var stateShape = 0
    @set:JvmName("setStateColorValue")
    var stateColor = 0
    @set:JvmName("setStateStrokeWidthValue")
    var stateStrokeWidth: Int? = null
    @set:JvmName("setStateStrokeColorValue")
    var stateStrokeColor = 0
    @set:JvmName("setStateCornerRadiusValue")
    var stateCornerRadius: Float? = null
    /**
     * This property and the orientation below have no explicit setter, so their generated setters
     * keep their normal names.
     */
    var stateCorners: Corner? = null
    @set:JvmName("setStateGradientColorsValue")
    var stateGradientColors: IntArray? = null
    var stateGradientOrientaion: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT

    // The setter names some callers use.
    fun setStateShape(value: Int) {
        stateShape = value
    }

    fun setStateColor(value: Int) {
        stateColor = value
    }

    /**
     * null is accepted here and is also the default, as it is for the corner radius and the
     * gradient colors.
     */
    fun setStateStrokeWidth(value: Int?) {
        stateStrokeWidth = value
    }

    fun setStateStrokeColor(value: Int) {
        stateStrokeColor = value
    }

    fun setStateCornerRadius(value: Float?) {
        stateCornerRadius = value
    }

    fun setStateGradientColors(value: IntArray?) {
        stateGradientColors = value
    }
}
