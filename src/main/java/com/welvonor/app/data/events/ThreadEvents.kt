/*
 * Thread events; CloseThread carries the user ID and a draft that may be null.
 */
package com.welvonor.app.data.events

class ThreadEvents {

    class CloseThread(var userId: Long, var threadDraft: String?)
    class UpdateThread
    class CleanUserEvent
    class OpenSupport
}
