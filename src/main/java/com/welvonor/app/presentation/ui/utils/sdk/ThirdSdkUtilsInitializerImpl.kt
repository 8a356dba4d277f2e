/*
 * Creates the HMS JosApps client for the given Activity and calls its init.
 */
package com.welvonor.app.presentation.ui.utils.sdk

import android.app.Activity
import com.huawei.hms.jos.JosApps

class ThirdSdkUtilsInitializerImpl : ThirdSdkUtilsInitializer {
    override fun init(activity: Activity) {
        JosApps.getJosAppsClient(activity, null).init()
    }
}
