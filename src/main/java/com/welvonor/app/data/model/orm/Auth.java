package com.welvonor.app.data.model.orm;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The stored session, one row per userId (see Auth_Table). Until set, the strings stay null and
 * the numbers zero.
 */
public class Auth extends BaseModel {

    private long userId;

    private long expires;

    private String accessToken;

    private String refreshToken;

    private String loginType;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Logged in while an access token is stored. An expired token still counts: it is refreshed
     * with the refresh token, not dropped.
     */
    public boolean isLogged() {
        return accessToken != null && !accessToken.isEmpty();
    }
}
