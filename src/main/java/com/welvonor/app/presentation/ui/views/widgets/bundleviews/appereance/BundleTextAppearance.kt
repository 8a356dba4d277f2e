/*
 * Plain holder of label, tooltip and price strings and their text sizes; every string starts
 * empty.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class BundleTextAppearance {
    var firstLabel: String = ""
    var secondLabel: String = ""
    var middleLabelTextSize: Float = 15f
    var bottomLabelTextSize: Float = 15f
    var bottomLabelMargin: Float = 0f
    var tooltipText: String = ""
    var tooltipTextSize: Float = 12f
    var priceText: String = ""
    var priceTextSize: Float = 12f
}
