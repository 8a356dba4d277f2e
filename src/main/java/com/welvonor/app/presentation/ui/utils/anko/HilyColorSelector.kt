/*
 * Builds a four-state color set (normal, pressed, selected, checked) through lambda builders. Each
 * state starts as a default HilyColorState.
 */
package com.welvonor.app.presentation.ui.utils.anko

class HilyColorSelector {
    var stateNormal: HilyColorState = HilyColorState()
    var statePressed: HilyColorState = HilyColorState()
    var stateSelected: HilyColorState = HilyColorState()
    var stateChecked: HilyColorState = HilyColorState()

    /**
     * Each builder makes a fresh state and replaces the old one. Values from earlier calls for
     * that state are dropped, not merged.
     */
    fun stateNormal(block: HilyColorState.() -> Unit) {
        val state = HilyColorState()
        block(state)
        stateNormal = state
    }

    fun statePressed(block: HilyColorState.() -> Unit) {
        val state = HilyColorState()
        block(state)
        statePressed = state
    }

    fun stateSelected(block: HilyColorState.() -> Unit) {
        val state = HilyColorState()
        block(state)
        stateSelected = state
    }

    fun stateChecked(block: HilyColorState.() -> Unit) {
        val state = HilyColorState()
        block(state)
        stateChecked = state
    }

    // One color for every state; a state builder called after it sets its own.
    fun default(color: Int) {
        // Each line replaces its state with a new one colored `color`.
        stateNormal { stateColor = color }
        statePressed { stateColor = color }
        stateSelected { stateColor = color }
        stateChecked { stateColor = color }
    }
}
