/*
 * Holds a support rating prompt: its text, the yes and no replies, a rating flag, a dialog id and
 * the rating options.
 */
package com.welvonor.app.data.model.pojo.thread

class SupportRateMessage(
    val text: String?,
    val yesMessage: String?,
    val noMessage: String?,
    val showRate: Int,
    val dialogId: Long?,
    val rateMessages: ArrayList<RateMessage>?
) : Attach() {
    /**
     * This flag starts as true and is not a constructor argument, so it can only be changed after
     * creation.
     */
    var isNotAnswered = true

    class RateMessage(
        val value: Int,
        val text: String?
    )
}
