/*
 * Row that formats a millisecond timestamp once, at construction, through dateThreadSdf.
 */
package com.welvonor.app.data.model.pojo.thread

import java.util.Date

class DateThread(date: Long) : BaseThread() {

    val date: String

    init {
        this.date = dateThreadSdf.format(Date(date))
    }
}
