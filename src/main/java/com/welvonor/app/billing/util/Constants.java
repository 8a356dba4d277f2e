/*
 * Holds the app ID string and the integer request codes that tell login, priced purchase, purchase
 * and continue results apart.
 */
package com.welvonor.app.billing.util;

public class Constants {
    /**
     * APPID
     */
    public final static String APPID = "YOUR_APP_ID";
    /**
     * 登录
     */
    public final static int REQ_CODE_LOGIN = 2001;
    /**
     * 带金额购买
     */
    public final static int REQ_CODE_BUYWITHPRICE = 4001;
    /**
     * 购买
     */
    public final static int REQ_CODE_BUY = 4002;
    /**
     * 继续
     */
    public final static int REQ_CODE_CONTINUE = 4005;

}
