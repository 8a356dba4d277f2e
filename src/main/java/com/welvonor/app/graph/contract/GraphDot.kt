/*
 * One plotted value in a series, with a primary-point flag.
 */
package com.welvonor.app.graph.contract

class GraphDot(
    val value: Int = 0,
    val isPrimary: Boolean = false
)
