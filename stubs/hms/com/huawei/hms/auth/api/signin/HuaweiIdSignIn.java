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
 */
public class HuaweiIdSignIn {
    /**
     * Status code of a sign-in result when no HUAWEI ID account signed in.
     */
    public static final int SIGN_IN_REQUIRED = 2001;

    public static HuaweiIdSignInClient getClient(Context context, HuaweiIdSignInOptions options) {
        return new HuaweiIdSignInClient();
    }

    public static Task<SignInHuaweiId> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<SignInHuaweiId> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(SIGN_IN_REQUIRED, "No HUAWEI ID account signed in")));
        return source.getTask();
    }
}
