package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import android.graphics.Rect

// Shrinks or grows the rect around its center by the given factors.
fun Rect.scale(scaleX: Float, scaleY: Float) {

    val width = this.width() * scaleX
    val height = this.height() * scaleY
    // Half the size change goes to each side; width 100 with scaleX 0.8 gives dx 10.
    val dx = (this.width() - width) / 2
    val dy = (this.height() - height) / 2

    this.set(
        (this.left + dx).toInt(),
        (this.top + dy).toInt(),
        (this.right - dx).toInt(),
        (this.bottom - dy).toInt(),
    )
}
