package com.snapchat.kit.sdk.login.networking;

import com.snapchat.kit.sdk.login.models.UserDataResponse;

/**
 * Stand-in for Snap Kit's answer to a user data request.
 */
public interface FetchUserDataCallback {
    void onSuccess(UserDataResponse response);

    void onFailure(boolean isNetworkError, int statusCode);
}
