/*
 * Extends the base View contract with the settings screen's callbacks: showing a message, applying
 * notification and search-filter data, and logging out.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings;

import com.welvonor.app.data.model.pojo.filter.FilterResponse;
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications;
import com.welvonor.app.viper.View;

public interface SettingsView extends View {
    void showTanksMessage();

    @kotlin.Deprecated(message = "Not used now, maybe available in future")
    void setUpNotifications(Notifications notification);

    void setUpSearchFilters(FilterResponse filterResponse);

    void logout();
}
