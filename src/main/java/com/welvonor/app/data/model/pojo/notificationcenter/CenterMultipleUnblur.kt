/*
 * Builds a message from a string resource and the unblur count, which defaults to 3.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.content.Context

data class CenterMultipleUnblur(
    val unblurCount: Int = 3,
    val messageId: Int
) {
    fun getMessage(context: Context): String = context.getString(messageId, unblurCount)
}
