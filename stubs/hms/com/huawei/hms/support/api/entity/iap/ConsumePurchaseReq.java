package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for HMS IAP's consume request: the token of the purchase to consume.
 */
public class ConsumePurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
