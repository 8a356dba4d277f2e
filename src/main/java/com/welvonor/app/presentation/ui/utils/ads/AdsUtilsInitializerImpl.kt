/*
 * Overrides only the advertising id lookup, reading the id from the Adjust SDK and keeping every
 * other default.
 */
package com.welvonor.app.presentation.ui.utils.ads

import android.content.Context
import com.adjust.sdk.Adjust
import com.welvonor.app.common.AnalyticsLogger

object AdsUtilsInitializerImpl : AdsUtilsInitializer {

    override fun getAdvertisingIdClient(context: Context): String {
        return try {
            Adjust.getAdid()
        } catch (e: Throwable) {
            AnalyticsLogger.logException(e)
            "0"
        }

    }
}
