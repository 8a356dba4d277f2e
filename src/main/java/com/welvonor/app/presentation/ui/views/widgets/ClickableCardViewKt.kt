/*
 * Private file-level constants: a scale ratio and two swipe thresholds.
 */
@file:JvmName("ClickableCardViewKt")

package com.welvonor.app.presentation.ui.views.widgets

private const val RATIO = 0.98f
private const val SWIPE_THRESHOLD = 200
private const val SWIPE_THRESHOLD_Y = 30
