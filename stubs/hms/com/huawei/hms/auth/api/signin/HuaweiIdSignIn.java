package com.huawei.hms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for HMS's HUAWEI ID sign-in entry point. No account is signed in on this device, so
 * every sign-in result is a failed task with an ApiException of {@link #SIGN_IN_REQUIRED}.
 *
 * Test hook: {@link #setTestAccount} (called by a test, never by the app) makes the sign-in page
 * answer with that account (the page's Intent carries it as extras, so a test returns it as the
 * result data); a result without it still fails.
 */
public class HuaweiIdSignIn {
    /**
     * Status code of a sign-in result when no HUAWEI ID account signed in.
     */
    public static final int SIGN_IN_REQUIRED = 2001;

    static final String EXTRA_OPEN_ID = "openId";
    static final String EXTRA_UNION_ID = "unionId";
    static final String EXTRA_EMAIL = "email";

    private static SignInHuaweiId testAccount;

    /**
     * For tests only: the account the sign-in page signs in.
     */
    public static synchronized void setTestAccount(SignInHuaweiId account) {
        testAccount = account;
    }

    public static synchronized void clearTestAccount() {
        testAccount = null;
    }

    static synchronized SignInHuaweiId getTestAccount() {
        return testAccount;
    }

    public static HuaweiIdSignInClient getClient(Context context, HuaweiIdSignInOptions options) {
        return new HuaweiIdSignInClient();
    }

    public static Task<SignInHuaweiId> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<SignInHuaweiId> source = new TaskCompletionSource<>();
        if (data != null && data.getStringExtra(EXTRA_OPEN_ID) != null) {
            source.setResult(new SignInHuaweiId(data.getStringExtra(EXTRA_OPEN_ID),
                    data.getStringExtra(EXTRA_UNION_ID), data.getStringExtra(EXTRA_EMAIL)));
        } else {
            source.setException(new ApiException(new Status(SIGN_IN_REQUIRED, "No HUAWEI ID account signed in")));
        }
        return source.getTask();
    }
}
