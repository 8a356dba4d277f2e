/*
 * On each broadcast, reads the active network from ConnectivityManager and posts a ConnectionEvent
 * to the app bus. Wi-Fi and mobile networks post WIFI or MOBILE with CONNECT, and no active
 * network posts NONE with DISCONNECT.
 */
package com.welvonor.app.data.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvonor.app.data.events.ConnectionEvent;
import com.welvonor.app.presentation.AppDelegate;

/**
 * BroadcastReceiver that does handle state change of internet and posts a connection event to the bus
 */
public class InternetStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Only Wi-Fi and mobile types post an event; an active network of any other type falls
            // through both checks and posts nothing.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.WIFI, ConnectionEvent.Status.CONNECT));
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.MOBILE, ConnectionEvent.Status.CONNECT));
            }
        } else {
            AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.NONE, ConnectionEvent.Status.DISCONNECT));
        }
    }
}
