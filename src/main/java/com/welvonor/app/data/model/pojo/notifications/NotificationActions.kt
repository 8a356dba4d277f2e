/*
 * Maps each notification action to its string value; REPLY is the only one.
 */
package com.welvonor.app.data.model.pojo.notifications

enum class NotificationActions(val action: String) {
    REPLY("reply")
}
