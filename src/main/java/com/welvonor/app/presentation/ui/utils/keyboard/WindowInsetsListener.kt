/*
 * Registers an insets listener on the given view as soon as it is constructed. The callback runs
 * before the view applies the insets in the usual way, and the callback's Boolean result is
 * ignored.
 */
package com.welvonor.app.presentation.ui.utils.keyboard

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.min

class WindowInsetsListener(
    view: View,
    private val onOffsetChanged: (view: View) -> Boolean
) {
    private var previousOffset: Int = 0

    init {
        // Creating the object is enough to register. It replaces any earlier insets listener on
        // that view.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            onOffsetChanged(v)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }

    private fun WindowInsetsCompat.consumeBottomInset() : WindowInsetsCompat {
        return replaceSystemWindowInsets(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, min(systemWindowInsetBottom, stableInsetBottom))
    }
}
