/*
 * Row carrying a rating message, a showRate value, a dialog id and rate options.
 */
package com.welvonor.app.data.model.pojo.thread

class RateMessageThread(
    val message: String?,
    val showRate: Int,
    val dialogId: Long?,
    val rateMessages: ArrayList<SupportRateMessage.RateMessage>?) : BaseThread()
