package com.huawei.hms.support.api.iap;

/**
 * Stand-in for HMS IAP's answer to a consume request.
 */
public class ConsumePurchaseResult {
}
