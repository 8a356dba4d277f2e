/*
 * Three scroll phases of a pager: idle, dragged by touch, or settling.
 */
package com.welvonor.app.presentation.ui.views.widgets

sealed class RVPageScrollState {
    object Idle : RVPageScrollState()
    object Dragging : RVPageScrollState()
    object Settling : RVPageScrollState()
}
