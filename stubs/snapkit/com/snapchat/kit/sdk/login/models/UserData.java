package com.snapchat.kit.sdk.login.models;

/**
 * Stand-in for the data part of Snap Kit's user data answer.
 */
public class UserData {
    private final MeData me;

    public UserData(MeData me) {
        this.me = me;
    }

    public MeData getMe() {
        return me;
    }
}
