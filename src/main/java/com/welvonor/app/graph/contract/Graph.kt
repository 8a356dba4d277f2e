/*
 * Describes one whole chart: divider width and color, label text styling and highlight color, the
 * axis labels, and the plotted series.
 */
package com.welvonor.app.graph.contract

import android.graphics.Typeface

class Graph(
    val dividerWidthPx: Int = 10,
    val dividerColor: Int = 0,
    val labelColor: Int = 0,
    val labelSize: Float = 0f,
    val labelFont: Typeface = Typeface.DEFAULT_BOLD,
    val highlightedLabelColor: Int = 0,
    val labels: ArrayList<GraphLabel> = arrayListOf(),
    val graphItems: ArrayList<GraphItem> = arrayListOf()
)
