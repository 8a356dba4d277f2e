/*
 * Lists the main screen's bottom tabs and maps each one to the view id of its tab button.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.R

enum class TabControl {
    FINDER {
        override val tabId: Int
            get() = R.id.btnTabFinder
    },
    MESSAGES {
        override val tabId: Int
            get() = R.id.btnTabDialogs
    },
    STORY {
        override val tabId: Int
            get() = R.id.btnTabStory
    },
    NOTIFICATION {
        override val tabId: Int
            get() = R.id.btnTabNotifications
    },
    ME {
        override val tabId: Int
            get() = R.id.btnTabMe
    };

    /**
     * Enum constants are singletons, so this flag is shared by every user of the tab and stays set
     * until something resets it.
     */
    var isFromDeepLink: Boolean = false

    abstract val tabId: Int
}
