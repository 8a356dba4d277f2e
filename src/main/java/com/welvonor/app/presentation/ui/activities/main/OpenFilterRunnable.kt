/*
 * Each run posts a new OpenFilter finder event on the app-wide bus.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.events.FinderEvents
import com.welvonor.app.presentation.AppDelegate

internal object OpenFilterRunnable : Runnable {
    override fun run() = AppDelegate.bus.post(FinderEvents.OpenFilter())
}
