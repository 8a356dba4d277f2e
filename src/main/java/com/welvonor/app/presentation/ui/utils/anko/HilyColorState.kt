package com.welvonor.app.presentation.ui.utils.anko

class HilyColorState {
    /**
     * ARGB opaque black. toInt is needed because the literal exceeds Int.MAX_VALUE.
     */
    @set:JvmName("setStateColorValue")
    var stateColor = 0xFF000000.toInt()

    // The setter names some callers use.
    fun setStateColor(value: Int) {
        stateColor = value
    }
}
