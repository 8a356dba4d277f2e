/*
 * Contract the presenter uses to give the screen its ready notification-list adapter.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import com.welvonor.app.viper.View

interface NotificationSettingsFragmentView : View {

    fun initNotificationsRecycler(adapter: NotificationSettingsRecyclerAdapter)

}
