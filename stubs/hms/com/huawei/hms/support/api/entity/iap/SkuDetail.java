package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for HMS IAP's product details. The stand-in knows no products, so none is made.
 */
public class SkuDetail {
}
