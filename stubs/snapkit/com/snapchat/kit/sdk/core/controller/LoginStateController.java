package com.snapchat.kit.sdk.core.controller;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Snap Kit's login state: the listeners told when a login ends.
 */
public class LoginStateController {
    private final List<OnLoginStateChangedListener> listeners = new ArrayList<>();

    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    public LoginStateController() {
    }

    public synchronized void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener, on the main thread, that the login failed.
     */
    synchronized void notifyLoginFailed() {
        final List<OnLoginStateChangedListener> current = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnLoginStateChangedListener listener : current) {
                listener.onLoginFailed();
            }
        });
    }
}
