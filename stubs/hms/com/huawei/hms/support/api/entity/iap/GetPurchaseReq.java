package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for HMS IAP's owned purchases request, for one price type.
 */
public class GetPurchaseReq {
    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
