package com.snapchat.kit.sdk.core.controller;

/**
 * Stand-in for Snap Kit's token manager. Snapchat is not there to grant a token, so a grant
 * ends as a failed login.
 */
public class AuthTokenManager {
    private final LoginStateController loginStateController;

    public AuthTokenManager(LoginStateController loginStateController) {
        this.loginStateController = loginStateController;
    }

    public void startTokenGrant() {
        loginStateController.notifyLoginFailed();
    }
}
