package com.welvonor.app.data.util.inAppUpdate

import android.content.Context
import android.content.Intent
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.welvonor.app.data.util.inAppUpdate.impl.HuaweiInAppUpdateException

/**
 * Asks the store whether a newer version exists, without an activity and so without showing the
 * update dialog: an available version is reported through onUpdateStart, none through
 * onUpdateUnavailable(-1), store errors through onUpdateFailed.
 */
class InAppUpdateManager private constructor(private val context: Context) {

    /**
     * isForced does not change the check; the caller decides what a found update means.
     */
    fun checkUpdateAvailability(isForced: Boolean, listener: InAppUpdateListener) {
        JosApps.getAppUpdateClient(context).checkAppUpdate(context, object : CheckUpdateCallBack {
            override fun onUpdateInfo(intent: Intent?) {
                val upgradeInfo = intent?.getSerializableExtra("updatesdk_update_info")
                if (upgradeInfo is ApkUpgradeInfo) {
                    listener.onUpdateStart(upgradeInfo.versionCode_)
                } else {
                    listener.onUpdateUnavailable(-1)
                }
            }

            override fun onMarketInstallInfo(intent: Intent?) {
                listener.onUpdateFailed(HuaweiInAppUpdateException("On market install error"))
            }

            override fun onMarketStoreError(status: Int) {
                listener.onUpdateFailed(HuaweiInAppUpdateException("On market store error: $status"))
            }

            override fun onUpdateStoreError(status: Int) {
                listener.onUpdateFailed(HuaweiInAppUpdateException("On update store error: $status"))
            }
        })
    }

    companion object {
        private var instance: InAppUpdateManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): InAppUpdateManager {
            return instance ?: InAppUpdateManager(context.applicationContext).also { instance = it }
        }
    }
}
