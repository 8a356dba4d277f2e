/*
 * Provides Anko layout helpers for building filter rows inside a horizontal LinearLayout.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.space
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * A weight of 1 with wrap width lets the title take all the space the value text leaves free. This
 * pushes the value to the right edge.
 */
internal fun _LinearLayout.createTitleText(): TextView = textView {
    textSize = 17f
    textColor = Color.BLACK
    gravity = Gravity.CENTER_VERTICAL
    leftPadding = dip(20)
}.lparams(width = wrapContent, height = matchParent) {
    weight = 1f
}

/**
 * A weight of 0 keeps the value at its natural width, so the title absorbs any extra space.
 */
internal fun _LinearLayout.createValueText(): TextView = textView {
    textSize = 17f
    textColor = Color.BLACK
    gravity = Gravity.CENTER_VERTICAL
    rightPadding = dip(20)
}.lparams(width = wrapContent, height = wrapContent) {
    weight = 0f
}

internal fun _LinearLayout.lineView() {
    // Adds 16 dip of empty space above the 1 dip divider line, so rows do not touch the line.
    space { }.lparams(width = matchParent, height = dip(16))
    view {
        backgroundColor = Color.parseColor("#eaeaea")
        leftPadding = dip(20)
        rightPadding = dip(20)
    }.lparams(width = matchParent, height = dip(1)) {
        // The margins inset the divider by 20 dip on each side, lining it up with the text
        // padding.
        horizontalMargin = dip(20)
    }
}
