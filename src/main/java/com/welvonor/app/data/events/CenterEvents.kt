package com.welvonor.app.data.events

/**
 * Notification center events posted on the app bus.
 */
class CenterEvents {

    /**
     * Removes the cards of this user from the center lists.
     */
    class RemoveCenterCardEvent(var userId: Long)

    /**
     * Marks every center event as read.
     */
    class UpdateReadAll
}
