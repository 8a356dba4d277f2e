/*
 * Watches networks that match a NetworkRequest and turns the system's network callbacks into
 * ConnectionEvent posts on the app bus, plus optional calls to a ConnectionStateEvent listener.
 * startMonitor registers this object as the callback and stop unregisters it. Bus posts are posted
 * to the main looper. The first one after construction, whether connect or disconnect, is tagged
 * FIRST and every later one NONE, tracked by isFirstStart.
 */
package com.welvonor.app.data.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Looper;

import com.badoo.mobile.util.WeakHandler;
import com.welvonor.app.data.events.ConnectionEvent;
import com.welvonor.app.presentation.AppDelegate;

import javax.annotation.Nullable;

public class ConnectivityV21 extends ConnectivityManager.NetworkCallback {
    private NetworkRequest mNetworkRequest;
    private ConnectivityManager mConnectivityManager;
    private WeakHandler mHandler;
    /**
     * True until the first bus event is posted; it is read and cleared only inside runnables run
     * on the main looper.
     */
    private boolean isFirstStart;
    @Nullable private final ConnectionStateEvent connectionStateEvent;

    public ConnectivityV21(Context context, NetworkRequest networkRequest) {
        this(context, networkRequest, null);
    }

    public ConnectivityV21(Context context, NetworkRequest networkRequest, @Nullable ConnectionStateEvent connectionStateEvent) {
        mNetworkRequest = networkRequest;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectionStateEvent = connectionStateEvent;
        mHandler = new WeakHandler(Looper.getMainLooper());
        isFirstStart = true;
    }

    public void startMonitor() {
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, this);
    }

    public void stop() {
        mConnectivityManager.unregisterNetworkCallback(this);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        mHandler.post(() -> {
            if (isFirstStart) {
                isFirstStart = false;
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.FIRST, ConnectionEvent.Status.CONNECT));
            } else {
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.NONE, ConnectionEvent.Status.CONNECT));
                // The listener hears about availability only after the first event, so an initial
                // connection triggers no onConnectionAvailable call.
                if (connectionStateEvent != null) {
                    connectionStateEvent.onConnectionAvailable();
                }
            }
        });
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // A lost network is reported the same way as an unavailable one.
        onUnavailable();
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        // Unlike the bus post below, the listener is called right away on the callback's thread,
        // and it is also called for the first event.
        if (connectionStateEvent != null) {
            connectionStateEvent.onConnectionLost();
        }
        mHandler.post(() -> {
            if (isFirstStart) {
                isFirstStart = false;
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.FIRST, ConnectionEvent.Status.DISCONNECT));
            } else {
                AppDelegate.Companion.getBus().post(new ConnectionEvent(ConnectionEvent.ConnectType.NONE, ConnectionEvent.Status.DISCONNECT));
            }
        });
    }

    public interface ConnectionStateEvent {
        void onConnectionAvailable();

        void onConnectionLost();
    }
}
