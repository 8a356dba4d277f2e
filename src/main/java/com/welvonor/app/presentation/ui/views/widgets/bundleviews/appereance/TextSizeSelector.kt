/*
 * Holds the normal and selected text sizes, both defaulting to 12.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class TextSizeSelector {
    var normalSize: Float = 12f
    var selectedSize: Float = 12f
}
