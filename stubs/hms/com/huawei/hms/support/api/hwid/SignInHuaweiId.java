package com.huawei.hms.support.api.hwid;

/**
 * Stand-in for HMS's signed-in HUAWEI ID account. The stand-in signs one in only when a test has
 * set it (HuaweiIdSignIn.setTestAccount).
 */
public class SignInHuaweiId {
    private final String openId;
    private final String unionId;
    private final String email;

    public SignInHuaweiId(String openId, String unionId, String email) {
        this.openId = openId;
        this.unionId = unionId;
        this.email = email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getEmail() {
        return email;
    }
}
