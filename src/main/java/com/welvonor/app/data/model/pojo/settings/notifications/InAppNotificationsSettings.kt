/*
 * Holds the in-app notification switches. Each one is on by default except vibration, which stays
 * null until it is set.
 */
package com.welvonor.app.data.model.pojo.settings.notifications

class InAppNotificationsSettings {
    var isInAppVibration: Boolean? = null
    var isInAppNotification = true
    var isInAppUserOnline = true
    var isInAppNewMessages = true
    var isInAppChatRequest = true
    var isInAppNewLike = true
}
