/*
 * Holds an action's id, text, link and type, where the type may match either constant below.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

data class Action(
        var id: Long?,
        var text: String?,
        var link: String?,
        var type: String?
) {
    companion object {
        const val TYPE_PRIMARY = "primary"
        const val TYPE_SECONDARY = "secondary"
    }
}
