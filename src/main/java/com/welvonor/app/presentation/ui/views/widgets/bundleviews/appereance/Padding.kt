/*
 * Stores padding for four sides, with shorthand setters that write one value to several sides at
 * once.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class Padding {

    var topPadding: Float = 0f
    var leftPadding: Float = 0f
    var bottomPadding: Float = 0f
    var rightPadding: Float = 0f

    /**
     * Sets all four sides to pad, so padding(4f) then reads 8 from horizontalPadding and
     * verticalPadding.
     */
    fun padding(pad: Float) {
        topPadding = pad
        leftPadding = pad
        bottomPadding = pad
        rightPadding = pad
    }

    // Setting applies the value to both sides; reading returns their sum.
    var horizontalPadding: Float
        get() = rightPadding + leftPadding
        set(value) {
            rightPadding = value
            leftPadding = value
        }
    /**
     * Setting 5 gives top and bottom 5 each, and reading it back returns 10, not 5.
     */
    var verticalPadding: Float
        get() = topPadding + bottomPadding
        set(value) {
            topPadding = value
            bottomPadding = value
        }


}
