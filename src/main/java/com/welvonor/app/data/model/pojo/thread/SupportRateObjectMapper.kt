/*
 * Turns a support rating prompt, or one chosen rating option, into a RateMessageThread.
 */
package com.welvonor.app.data.model.pojo.thread

object SupportRateObjectMapper {
    /**
     * A positive answer keeps the yes text and showRate. A negative answer gets the no text and 0.
     * Both keep the dialog id and the options.
     */
    fun map(isPositive: Boolean, mapFrom: SupportRateMessage) = RateMessageThread(
        if (isPositive) mapFrom.yesMessage else mapFrom.noMessage,
        if (isPositive) mapFrom.showRate else 0,
        mapFrom.dialogId,
        mapFrom.rateMessages
    )

    /**
     * Only the option's text is used, with 0 and nulls for the other arguments.
     */
    fun mapToFinal(mapFrom: SupportRateMessage.RateMessage) = RateMessageThread(
        mapFrom.text,
        0,
        null,
        null
    )
}
