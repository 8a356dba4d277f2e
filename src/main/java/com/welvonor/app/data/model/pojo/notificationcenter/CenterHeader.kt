/*
 * Identifies a header by id, and equality also requires the text to match ignoring case. The hash
 * uses id alone, which keeps it consistent with equality.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

data class CenterHeader(
    val text: String,
    val id: Long
) {

    override fun equals(other: Any?): Boolean =
        other is CenterHeader && other.id == id && other.text.equals(text, true)

    override fun hashCode() = id.hashCode()
}
