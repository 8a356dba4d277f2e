/*
 * Declares a single init step that receives an Activity, so callers can swap implementations.
 */
package com.welvonor.app.presentation.ui.utils.sdk

import android.app.Activity

interface ThirdSdkUtilsInitializer {
    fun init(activity: Activity)
}
