/*
 * One axis label with a highlight flag; module code sets textPaint.
 */
package com.welvonor.app.graph.contract

import android.text.TextPaint

class GraphLabel(
    val text: String = "",
    val isHighLighted: Boolean = false
) {
    internal var textPaint: TextPaint = TextPaint()
}
