/*
 * Defines integer codes for the four kinds of in-app product.
 */
package com.welvonor.app.billing.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means the annotation is dropped at compile time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BillingHSSkuType {
    /*消耗型商品*/
    int CONSUMABLE = 0;
    /*非消耗型商品*/
    int NON_CONSUMABLE = 1;
    /*可续订订阅*/
    int RENEWABLE_SUBSCRIPTION = 2;
    /*可续订非订阅*/
    int RENEWABLE_NON_SUBSCRIPTION = 3;
}
