package com.huawei.hms.support.api.hwid;

/**
 * Stand-in for HMS's HUAWEI ID sign-in options. The stand-in signs in only a test's account, so
 * the options change nothing.
 */
public class HuaweiIdSignInOptions {
    public static final HuaweiIdSignInOptions DEFAULT_SIGN_IN = new HuaweiIdSignInOptions();

    private HuaweiIdSignInOptions() {
    }

    public static class Builder {

        public Builder(HuaweiIdSignInOptions options) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public HuaweiIdSignInOptions build() {
            return new HuaweiIdSignInOptions();
        }
    }
}
