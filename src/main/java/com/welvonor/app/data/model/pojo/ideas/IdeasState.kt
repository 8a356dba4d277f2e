/*
 * Maps each idea state constant to its lowercase string value.
 */
package com.welvonor.app.data.model.pojo.ideas

enum class IdeasState(val state: String) {
    NORMAL("normal"),
    IN_PROGRESS("in_progress"),
    DONE("done")
}
