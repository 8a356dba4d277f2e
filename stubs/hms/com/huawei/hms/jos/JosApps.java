package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for HMS's JOS entry point (app initialisation and app update).
 */
public class JosApps {

    /**
     * params: the app passes null.
     */
    public static JosAppsClient getJosAppsClient(Activity activity, Object params) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
