/*
 * Holds a title with an optional indicator style flag and indicator count.
 */
package com.welvonor.app.data.model.pojo.ideas

data class IdeasSeparator(val title: String, var isCircleIndicator: Boolean? = false, var indicatorsCount: Int? = 0)
