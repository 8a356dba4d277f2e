/*
 * A Payload carrying a title, text, name and one Action.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

data class ActionPayload(
        var title: String?,
        var text: String?,
        var name: String?,
        var action: Action?
) : Payload
