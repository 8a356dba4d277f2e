/*
 * Keeps two Corner values, a normal one and a selected one, each settable through a builder block.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class CornerSelector {
    var normalCorner: Corner = Corner()
    var selectedCorner: Corner = Corner()

    /**
     * Builds a fresh Corner, so fields the block leaves unset fall back to their defaults.
     */
    fun normalCorner(block: Corner.() -> Unit) {
        normalCorner = Corner().apply(block)
    }

    fun selectedCorner(block: Corner.() -> Unit) {
        selectedCorner = Corner().apply(block)
    }
}
