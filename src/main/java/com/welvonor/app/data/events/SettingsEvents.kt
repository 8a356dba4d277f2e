/*
 * Settings events: one carries a Notifications object, and three are plain signals for logout and
 * activity.
 */
package com.welvonor.app.data.events

import com.welvonor.app.data.model.pojo.settings.notifications.Notifications

class SettingsEvents {

    class NotificationEvent(var notification: Notifications)
    class LogOutEvent
    class LogOutEventFromMain
    class ActiveEvent
}
