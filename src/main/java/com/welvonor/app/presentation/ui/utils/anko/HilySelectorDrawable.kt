package com.welvonor.app.presentation.ui.utils.anko

/**
 * Every state drawable starts null, and ripple is off by default.
 */
class HilySelectorDrawable {
    var stateSelected: HilyDrawable? = null
    var stateDefault: HilyDrawable? = null
    var statePressed: HilyDrawable? = null
    var useRipple = false
}
