package com.welvonor.app.presentation.ui.views.widgets

import android.view.View

/**
 * One page of an RVPager that is at least partly on screen: its adapter [index], its [view], the
 * x of its centre, and how far it is from resting in the middle, in pixels and as a fraction of
 * the pager's width (0 when settled).
 */
data class VisiblePageState(
    val index: Int,
    val view: View,
    val viewCenterX: Int,
    val distanceToSettledPixels: Int,
    val distanceToSettled: Float
)
