package com.huawei.hms.auth.api.signin;

import android.content.Intent;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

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
     * HuaweiIdSignIn.getSignedInAccountFromIntent. With a test account set, it carries that
     * account as the page's answer.
     */
    public Intent getSignInIntent() {
        Intent page = new Intent(ACTION_SIGN_IN);
        SignInHuaweiId account = HuaweiIdSignIn.getTestAccount();
        if (account != null) {
            page.putExtra(HuaweiIdSignIn.EXTRA_OPEN_ID, account.getOpenId())
                    .putExtra(HuaweiIdSignIn.EXTRA_UNION_ID, account.getUnionId())
                    .putExtra(HuaweiIdSignIn.EXTRA_EMAIL, account.getEmail());
        }
        return page;
    }
}
