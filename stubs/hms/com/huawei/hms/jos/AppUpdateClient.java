package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for HMS's app update client. A check finds no update: the callback's onUpdateInfo gets,
 * on the main thread, an Intent whose "status" is {@link #STATUS_NO_UPGRADE_INFO}.
 */
public class AppUpdateClient {
    public static final int STATUS_NO_UPGRADE_INFO = 3;

    AppUpdateClient() {
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent info = new Intent().putExtra("status", STATUS_NO_UPGRADE_INFO);
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(info));
    }

    /**
     * Never reached without update info; there is no update page to show.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
