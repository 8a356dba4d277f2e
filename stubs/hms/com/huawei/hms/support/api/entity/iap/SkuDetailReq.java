package com.huawei.hms.support.api.entity.iap;

import java.util.List;

/**
 * Stand-in for HMS IAP's product details request.
 */
public class SkuDetailReq {
    private int priceType;
    private List<String> skuIds;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }
}
