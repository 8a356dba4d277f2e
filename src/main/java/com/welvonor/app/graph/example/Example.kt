/*
 * Builds a GraphView in code and fills it with a sample chart. The chart has thirteen labels along
 * the axis and three colored series. Every series shares the same dot size and line thickness, and
 * each ends on a much larger value flagged as primary. All pixel sizes are produced by dip and
 * converted to Int, which the Int fields of Graph and GraphItem require. Inside apply, the
 * receiver is the new view, so the assignment to graph sets that view's property.
 */
package com.welvonor.app.graph.example

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.welvonor.app.graph.GraphView
import com.welvonor.app.graph.contract.Graph
import com.welvonor.app.graph.contract.GraphDot
import com.welvonor.app.graph.contract.GraphItem
import com.welvonor.app.graph.contract.GraphLabel
import com.welvonor.app.graph.dip

class Example {
    fun run(context: Context) {
        GraphView(context).apply {

            // Several label texts contain an embedded newline. Two labels set isHighLighted, which
            // pairs with highlightedLabelColor below. The list is kept in a local so that it can
            // be passed as labels.
            val labelList = arrayListOf(
                GraphLabel("12:12\n15 JAN"),
                GraphLabel("13\nlikes", isHighLighted = true),
                GraphLabel("14\nviews", isHighLighted = true),
                GraphLabel("stories"),
                GraphLabel("16\n12 12"),
                GraphLabel("17\n12 12"),
                GraphLabel("16\n12 12"),
                GraphLabel("17\n12 12"),
                GraphLabel("16\n12 12"),
                GraphLabel("17\n12 12"),
                GraphLabel("16\n12 12"),
                GraphLabel("17\n12 12"),
                GraphLabel("18\n12 12")
            )

            // labelSize is given as a plain 12f and is not passed through dip, unlike the divider,
            // dot and line sizes. labelFont repeats the constructor's default of
            // Typeface.DEFAULT_BOLD.
            graph =
                Graph(
                dividerWidthPx = dip(2).toInt(),
                dividerColor = Color.GRAY,
                labelColor = Color.GRAY,
                labelSize = 12f,
                labelFont = Typeface.DEFAULT_BOLD,
                highlightedLabelColor = Color.CYAN,
                labels = labelList,
                graphItems = arrayListOf(
                    GraphItem(graphColor = Color.BLUE, dotSizePx = dip(8).toInt(), lineHeightPx = dip(4).toInt(), dots = arrayListOf(
                        GraphDot(value = 120),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 240),
                        GraphDot(value = 340),
                        GraphDot(value = 560, isPrimary = true)
                    )),
                    GraphItem(graphColor = Color.RED, dotSizePx = dip(8).toInt(), lineHeightPx = dip(4).toInt(), dots = arrayListOf(
                        GraphDot(value = 670),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 780),
                        GraphDot(value = 850),
                        GraphDot(value = 2000, isPrimary = true)
                    )),
                    GraphItem(graphColor = Color.GREEN, dotSizePx = dip(8).toInt(), lineHeightPx = dip(4).toInt(), dots = arrayListOf(
                        GraphDot(value = 100),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 280),
                        GraphDot(value = 350),
                        GraphDot(value = 4000, isPrimary = true)
                    ))
                )
            )

        }
    }
}
