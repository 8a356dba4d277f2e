package com.snapchat.kit.sdk.login.models;

/**
 * Stand-in for Snap Kit's user data answer.
 */
public class UserDataResponse {
    private final UserData data;

    public UserDataResponse(UserData data) {
        this.data = data;
    }

    public UserData getData() {
        return data;
    }
}
