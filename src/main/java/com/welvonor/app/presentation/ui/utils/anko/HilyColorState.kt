package com.welvonor.app.presentation.ui.utils.anko

class HilyColorState {
    /**
     * ARGB opaque black. toInt is needed because the literal exceeds Int.MAX_VALUE.
     */
    var stateColor = 0xFF000000.toInt()
}
