/*
 * One colored series with dot size, line thickness and values; module code fills dotsCoordinates
 * with float x/y pairs.
 */
package com.welvonor.app.graph.contract

class GraphItem(
    val graphColor: Int = 0,
    val dotSizePx: Int = 0,
    val lineHeightPx: Int = 0,
    val dots: ArrayList<GraphDot> = arrayListOf()
) {
    internal var dotsCoordinates: ArrayList<Pair<Float, Float>> = arrayListOf()
}
