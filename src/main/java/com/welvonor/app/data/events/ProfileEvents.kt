/*
 * Profile events: three plain signals and three carrying an ID for a block, an image or a message.
 */
package com.welvonor.app.data.events

class ProfileEvents {

    class UpdateLikes
    class UpdateProfile
    class OnUserSubscribed

    class UpdateBlock(var blockId: Long)
    class RemoveImage(var imageId: Long)
    class SucceededToSend(var messageId: Int)

}
