package com.huawei.hms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for HMS's HUAWEI ID sign-in client.
 */
public class HuaweiIdSignInClient {
    /**
     * The action of the sign-in page; no activity on this device answers it.
     */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    HuaweiIdSignInClient() {
    }

    /**
     * The intent that opens the sign-in page; its result goes to
     * HuaweiIdSignIn.getSignedInAccountFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
