package com.welvonor.app.data.model.pojo.user

/**
 * Values of User.subscribeState; it is "none" until the user subscribes.
 */
enum class SubscribeState(val state: String) {
    NONE("none"),
    SUBSCRIBE("subscribe")
}
