package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK (com.baidu.android.pushservice), written from this app's call
 * sites. There is no push service here: starting and stopping it do nothing, and no message,
 * bind result or notification is ever delivered by the stand-in itself. A test plays the service
 * by sending the broadcasts PushMessageReceiver names, which the app's receiver turns into its
 * callbacks.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }
}
