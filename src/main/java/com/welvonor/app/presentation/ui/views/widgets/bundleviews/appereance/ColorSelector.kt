/*
 * Holds the colour for a section when it is not selected and when it is; both start as grey at
 * full alpha.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class ColorSelector() {

    /**
     * Renaming the generated setters lets the explicit setDefaultColor and setSelectedColor
     * methods exist without a JVM signature clash.
     */
    @set:JvmName("setDefaultColorValue")
    var defaultColor: ColorAlpha = ColorAlpha()
    @set:JvmName("setSelectedColorValue")
    var selectedColor: ColorAlpha = ColorAlpha()

    /**
     * The unselected colour comes first, then the selected one.
     */
    constructor(unselectedColor: ColorAlpha, selectedColor: ColorAlpha) : this() {
        this.defaultColor = unselectedColor
        this.selectedColor = selectedColor
    }

    fun defaultColor(configure: ColorAlpha.() -> Unit) {
        defaultColor = ColorAlpha().apply(configure)
    }

    fun selectedColor(configure: ColorAlpha.() -> Unit) {
        selectedColor = ColorAlpha().apply(configure)
    }

    // The setter names some callers use.
    fun setDefaultColor(value: ColorAlpha) {
        defaultColor = value
    }

    fun setSelectedColor(value: ColorAlpha) {
        selectedColor = value
    }
}
