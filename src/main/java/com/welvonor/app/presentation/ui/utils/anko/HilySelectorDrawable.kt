package com.welvonor.app.presentation.ui.utils.anko

/**
 * Every state drawable starts null, and ripple is off by default.
 */
class HilySelectorDrawable {
    var stateSelected: HilyDrawable? = null
    @set:JvmName("setStateDefaultValue")
    var stateDefault: HilyDrawable? = null
    @set:JvmName("setStatePressedValue")
    var statePressed: HilyDrawable? = null
    var useRipple = false

    // The setter names some callers use.
    fun setStateDefault(value: HilyDrawable?) {
        stateDefault = value
    }

    fun setStatePressed(value: HilyDrawable?) {
        statePressed = value
    }

    // The default state filled with one color.
    fun default(color: Int) {
        stateDefault = HilyDrawable().apply { stateColor = color }
    }
}
