package com.snapchat.kit.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snapchat.kit.sdk.core.controller.AuthTokenManager;
import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.util.Map;

/**
 * Stand-in for Snap Kit (com.snapchat.kit.sdk.*: Login Kit and Bitmoji Kit), written from this
 * app's call sites. No Snapchat account is connected: a token grant reports a failed login, a
 * user data request fails with {@link #STATUS_UNAUTHORIZED}, and the Bitmoji fragments show no
 * Bitmoji.
 */
public class SnapLogin {
    public static final int STATUS_UNAUTHORIZED = 401;

    private static final LoginStateController loginStateController = new LoginStateController();

    public static LoginStateController getLoginStateController(Context context) {
        return loginStateController;
    }

    public static AuthTokenManager getAuthTokenManager(Context context) {
        return new AuthTokenManager(loginStateController);
    }

    /**
     * Answers on the main thread, as a request would.
     */
    public static void fetchUserData(Context context, String query, Map<String, Object> variables, FetchUserDataCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(false, STATUS_UNAUTHORIZED));
    }
}
