/*
 * Reports whether the device has a connected, usable network, and returns false when any lookup
 * along the way comes back empty.
 */
package com.welvonor.app.billing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * 检测网络状态
     *
     * @param ctx Context
     * @return 网络是否已连接且可用
     */
    public static boolean netWorkState(Context ctx) {
        // Without a context no system service can be reached, so this counts as offline.
        if (ctx == null) {
            return false;
        }
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // then yields false.
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // 如果网络连接，判断该网络是否可用
        return activeNetworkInfo != null && activeNetworkInfo.isConnected()
                && activeNetworkInfo.isAvailable();
    }

}
