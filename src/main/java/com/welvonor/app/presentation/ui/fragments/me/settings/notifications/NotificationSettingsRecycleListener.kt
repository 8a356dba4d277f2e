/*
 * Callback for a notification item's switch being clicked, receiving that item from the settings
 * model.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import com.welvonor.app.data.model.pojo.settings.notifications.Notifications

interface NotificationSettingsRecycleListener {

    fun onSwitchClick(notificationItem: Notifications.NotificationItem)

}
