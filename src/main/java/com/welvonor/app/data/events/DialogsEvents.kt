/*
 * Groups dialog list events: a refresh, first and last message updates carrying a Thread, and
 * removal and read events keyed by user ID.
 */
package com.welvonor.app.data.events

import com.welvonor.app.data.model.pojo.user.User

class DialogsEvents {

    class UpdateDialogs

    /**
     * Fully qualified, since a bare Thread would resolve to the default-imported java.lang.Thread.
     */
    class FirstMessage(message: com.welvonor.app.data.model.pojo.thread.Thread, user: User) {
        var user: User = user
        var message: com.welvonor.app.data.model.pojo.thread.Thread = message
    }

    class LastMessage(thread: com.welvonor.app.data.model.pojo.thread.Thread, userId: Long, msgUserId: Long) {
        var thread: com.welvonor.app.data.model.pojo.thread.Thread = thread
        var userId: Long = userId
        var msgUserId: Long = msgUserId
    }

    class RemoveDialog(var userId: Long)
    class WasRead(var userId: Long)
}
