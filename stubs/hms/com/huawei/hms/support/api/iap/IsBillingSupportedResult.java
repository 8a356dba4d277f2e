package com.huawei.hms.support.api.iap;

/**
 * Stand-in for HMS IAP's answer that in-app billing is supported.
 */
public class IsBillingSupportedResult {
}
