package com.welvonor.app.data.events

class StoriesEvents {

    class MyStoriesUpdate
    /**
     * position is passed on unchanged and is not range-checked here.
     */
    class MyStoriesDelete(var position: Int)

    class RemoveReportStory(var storyId: Long)

    /**
     * reaction is the first reaction returned for a sent story comment.
     */
    class SendReactionEvent(var reaction: Any)
}
