/*
 * Holds a radius and four corner flags, defaulting to zero and all false.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class Corner {
    var radius: Float = 0f
    var tl: Boolean = false
    var tr: Boolean = false
    var bl: Boolean = false
    var br: Boolean = false
}
