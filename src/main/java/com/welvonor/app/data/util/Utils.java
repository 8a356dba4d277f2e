/*
 * Static helpers for device identity, app and activity state, package lookup, and scaling an int
 * against a maximum. The query methods read system services through the given Context, and no
 * method keeps state.
 */
package com.welvonor.app.data.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.List;

import timber.log.Timber;

/**
 * Utils class provides common static methods
 */
public class Utils {

    public static Boolean isGoogleFlavor() {
        return false;
    }

    public static String getAndroidId(Context context) {
        // A non-empty "fake_device_id" preference overrides the system ANDROID_ID; an empty or
        // absent value falls through to the real one.
        String fakeAndroidId = PreferenceManager.getDefaultSharedPreferences(context).getString("fake_device_id", "");
        if (fakeAndroidId != null && !fakeAndroidId.isEmpty()) {
            return fakeAndroidId;
        }
        return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    /**
     * check is app on foreground method
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // get the currently running app processes
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name exactly and whose importance is
            // foreground counts, so other processes of the app with suffixed names are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isActivityInStack(Context context, Class sampleActivity) {
        boolean activityFound = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            // Only the top activity of each task is compared, so an activity lower in a task's
            // back stack is not found.
            String topActivity = task.topActivity.getClassName();
            if (sampleActivity.getName().equals(topActivity)) {
                activityFound = true;
                break;
            }
        }
        return activityFound;
    }

    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean appInstalled = false;
        try {
            // The argument is used as a package name; an unknown name throws NameNotFoundException
            // and the method returns false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
            Timber.d("activity found");
        } catch (PackageManager.NameNotFoundException e) {
            Timber.d("activity not found");
        }
        return appInstalled;
    }

    public static float toFloat1f(int fromMax, int actual){
        // Returns actual as a fraction of fromMax, e.g. fromMax 200 and actual 50 give 0.25.
        // Because this is float division, fromMax 0 yields infinity or NaN rather than an
        // exception.
        return (actual - 0f) / (fromMax - 0f);
    }

    public static int toInt255(int fromMax, int actual){
        // Scales the same fraction to the 0 to 255 range and truncates, e.g. fromMax 200 and
        // actual 50 give 63.75, cast to 63.
        return (int) ((255f - 0f) * ((actual - 0f) / (fromMax - 0f)));
    }
}
