package com.huawei.hms.support.api.iap;

import java.util.List;

/**
 * Stand-in for HMS IAP's owned purchases: the purchase data (JSON), their signatures and the
 * product ids, index by index.
 */
public class GetPurchasesResult {
    private final List<String> inAppPurchaseDataList;
    private final List<String> inAppSignature;
    private final List<String> itemList;

    public GetPurchasesResult(List<String> inAppPurchaseDataList, List<String> inAppSignature, List<String> itemList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.inAppSignature = inAppSignature;
        this.itemList = itemList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }

    public List<String> getItemList() {
        return itemList;
    }
}
