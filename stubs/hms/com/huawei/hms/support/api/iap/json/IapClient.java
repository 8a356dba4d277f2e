package com.huawei.hms.support.api.iap.json;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetail;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.PurchaseResultInfo;
import com.huawei.hms.support.api.iap.SkuDetailResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for HMS IAP's client. Nothing is sold and nothing is owned: billing is supported,
 * the product list is empty, the owned purchases are none, and a buy request fails with
 * {@link #ORDER_STATE_FAILED}.
 *
 * Test hook: {@link #setTestPurchase} (called by a test, never by the app) makes the buy request
 * for that product answer with a purchase page (an Intent started for the result; it carries the
 * page's answer as extras, so a test returns it as the result data) and makes the purchase owned
 * until consumed. Whether the purchase is accepted is still decided by the app's signature check
 * and its server.
 */
public class IapClient {
    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_FAILED = -1;

    /**
     * The action of the purchase page; no activity on this device answers it.
     */
    public static final String ACTION_PURCHASE = "com.huawei.hms.iap.PURCHASE";
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_SIGNATURE = "inAppDataSignature";
    public static final String EXTRA_ERR_MSG = "errMsg";

    private static TestPurchase testPurchase;

    IapClient() {
    }

    /**
     * For tests only: one purchase of productId (price type priceType) with its purchase data
     * JSON (which holds its "purchaseToken") and signature.
     */
    public static synchronized void setTestPurchase(int priceType, String productId, String inAppPurchaseData, String inAppDataSignature) {
        testPurchase = new TestPurchase(priceType, productId, inAppPurchaseData, inAppDataSignature);
    }

    public static synchronized void clearTestPurchase() {
        testPurchase = null;
    }

    private static synchronized TestPurchase getTestPurchase() {
        return testPurchase;
    }

    public Task<IsBillingSupportedResult> isBillingSupported() {
        TaskCompletionSource<IsBillingSupportedResult> source = new TaskCompletionSource<>();
        source.setResult(new IsBillingSupportedResult());
        return source.getTask();
    }

    public Task<SkuDetailResult> getSkuDetail(SkuDetailReq request) {
        TaskCompletionSource<SkuDetailResult> source = new TaskCompletionSource<>();
        source.setResult(new SkuDetailResult(new ArrayList<SkuDetail>()));
        return source.getTask();
    }

    public Task<GetBuyIntentResult> getBuyIntent(GetBuyIntentReq request) {
        TaskCompletionSource<GetBuyIntentResult> source = new TaskCompletionSource<>();
        TestPurchase purchase = getTestPurchase();
        if (purchase != null && purchase.productId.equals(request.getProductId()) && purchase.priceType == request.getPriceType()) {
            Intent page = new Intent(ACTION_PURCHASE)
                    .putExtra(EXTRA_RETURN_CODE, ORDER_STATE_SUCCESS)
                    .putExtra(EXTRA_PURCHASE_DATA, purchase.data)
                    .putExtra(EXTRA_SIGNATURE, purchase.signature);
            source.setResult(new GetBuyIntentResult(new Status(ORDER_STATE_SUCCESS, "", page)));
        } else {
            source.setException(new IapApiException(new Status(ORDER_STATE_FAILED, "Product " + request.getProductId() + " cannot be bought")));
        }
        return source.getTask();
    }

    public Task<GetPurchasesResult> getPurchases(GetPurchaseReq request) {
        TaskCompletionSource<GetPurchasesResult> source = new TaskCompletionSource<>();
        source.setResult(ownedPurchases(request.getPriceType()));
        return source.getTask();
    }

    public Task<GetPurchasesResult> getPurchaseHistory(GetPurchaseReq request) {
        TaskCompletionSource<GetPurchasesResult> source = new TaskCompletionSource<>();
        source.setResult(ownedPurchases(request.getPriceType()));
        return source.getTask();
    }

    /**
     * Consuming the owned test purchase (matched by its purchaseToken) makes it no longer owned.
     */
    public Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq request) {
        TaskCompletionSource<ConsumePurchaseResult> source = new TaskCompletionSource<>();
        synchronized (IapClient.class) {
            if (testPurchase != null && testPurchase.token() != null && testPurchase.token().equals(request.getPurchaseToken())) {
                testPurchase = null;
            }
        }
        source.setResult(new ConsumePurchaseResult());
        return source.getTask();
    }

    /**
     * Reads the purchase page's answer; an Intent without one reads as ORDER_STATE_FAILED.
     */
    public PurchaseResultInfo getBuyResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(
                data.getIntExtra(EXTRA_RETURN_CODE, ORDER_STATE_FAILED),
                data.getStringExtra(EXTRA_PURCHASE_DATA),
                data.getStringExtra(EXTRA_SIGNATURE),
                data.getStringExtra(EXTRA_ERR_MSG));
    }

    private static GetPurchasesResult ownedPurchases(int priceType) {
        TestPurchase purchase = getTestPurchase();
        if (purchase == null || purchase.priceType != priceType) {
            return new GetPurchasesResult(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
        }
        return new GetPurchasesResult(
                new ArrayList<>(Collections.singletonList(purchase.data)),
                new ArrayList<>(Collections.singletonList(purchase.signature)),
                new ArrayList<>(Collections.singletonList(purchase.productId)));
    }

    private static final class TestPurchase {
        final int priceType;
        final String productId;
        final String data;
        final String signature;

        TestPurchase(int priceType, String productId, String data, String signature) {
            this.priceType = priceType;
            this.productId = productId;
            this.data = data;
            this.signature = signature;
        }

        String token() {
            try {
                return new JSONObject(data).optString("purchaseToken", null);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
