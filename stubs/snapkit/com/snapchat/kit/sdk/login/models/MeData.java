package com.snapchat.kit.sdk.login.models;

/**
 * Stand-in for the signed-in user in Snap Kit's user data answer.
 */
public class MeData {
    private final String externalId;
    private final String displayName;

    public MeData(String externalId, String displayName) {
        this.externalId = externalId;
        this.displayName = displayName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
