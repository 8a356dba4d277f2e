/*
 * A BaseThread entry that holds only a date, stored as a Long.
 */
package com.welvonor.app.data.model.pojo.thread

class UnreadThread(var date: Long) : BaseThread()
