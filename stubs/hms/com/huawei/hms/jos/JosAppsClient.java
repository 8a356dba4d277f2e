package com.huawei.hms.jos;

/**
 * Stand-in for HMS's JOS apps client. There is no HMS Core here to connect to, so init does
 * nothing.
 */
public class JosAppsClient {

    JosAppsClient() {
    }

    public void init() {
    }
}
