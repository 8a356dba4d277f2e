/*
 * Keeps NotificationCompat.Builder objects in a static map keyed by an int notification id.
 * Callers can store a builder, fetch it again for the same id, and drop it when finished. The map
 * lives for the whole process and is shared by every caller.
 */
package com.welvonor.app.data.fcm;

import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

public final class GlobalNotificationBuilder {

    private static SparseArray<NotificationCompat.Builder> sGlobalNotificationCompatBuilders = new SparseArray<>();

    private GlobalNotificationBuilder() {
        // unused
    }

    public static void setNotificationCompatBuilderInstance(int notify,
                                                            NotificationCompat.Builder builder) {
        sGlobalNotificationCompatBuilders.put(notify, builder);
    }

    public static NotificationCompat.Builder getNotificationCompatBuilderInstance(int notify) {
        // Returns null when no builder is stored for that id.
        return sGlobalNotificationCompatBuilders.get(notify, null);
    }

    public static void clearNotificationCompatBuilderInstance(int notify) {
        // Deletes only when a builder is present, so clearing an unknown id changes nothing.
        if (sGlobalNotificationCompatBuilders.get(notify, null) != null) {
            sGlobalNotificationCompatBuilders.delete(notify);
        }
    }


}
