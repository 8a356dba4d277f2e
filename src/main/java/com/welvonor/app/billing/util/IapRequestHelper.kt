package com.welvonor.app.billing.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.welvonor.app.billing.BillingHSRequestException
import com.huawei.hmf.tasks.Task
import com.huawei.hms.support.api.client.Status
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq
import com.huawei.hms.support.api.entity.iap.SkuDetail
import com.huawei.hms.support.api.entity.iap.SkuDetailReq
import com.huawei.hms.support.api.iap.ConsumePurchaseResult
import com.huawei.hms.support.api.iap.GetBuyIntentResult
import com.huawei.hms.support.api.iap.GetPurchasesResult
import com.huawei.hms.support.api.iap.IsBillingSupportedResult
import com.huawei.hms.support.api.iap.SkuDetailResult
import com.huawei.hms.support.api.iap.json.Iap
import com.huawei.hms.support.api.iap.json.IapApiException
import com.huawei.hms.support.api.iap.json.IapClient
import org.json.JSONException
import org.json.JSONObject

object IapRequestHelper {

    private const val TAG = "IapRequestHelper"

    /**
     * Checks whether in app billing is supported.
     *
     * @param activity current activity
     * @param onSuccess on success check
     * @param onFailure on failure check
     */
    fun checkIsServiceAvailable(
        activity: FragmentActivity,
        onSuccess: (IsBillingSupportedResult) -> Unit,
        onFailure: (BillingHSRequestException) -> Unit
    ) {
        val iapClient: IapClient = Iap.getIapClient(activity)
        iapClient.isBillingSupported()
            .addOnSuccessListener { result -> onSuccess(result) }
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    when {
                        e.statusCode == 60050 -> {
                            // Users not logged in to their HUAWEI IDs.
                            // Call the startResolutionForResult method to display the login page.
                            startResolutionForResult(activity, e.status, 2001) { cause ->
                                val errMsg = "Service unavailable. Need login but login failed."
                                onFailure(BillingHSRequestException(errMsg, "$errMsg\nError: ${e.message}", cause))
                            }
                        }
                        e.statusCode == 60054 -> {
                            // The current region does not support HUAWEI IAP.
                            onFailure(BillingHSRequestException(
                                "Service unavailable. Country is not supported iap.",
                                "Service unavailable. Country is not supported iap.\nError: ${e.message}",
                                e))
                        }
                        else -> {
                            // Other errors.
                            onFailure(BillingHSRequestException(
                                "Service unavailable. Error code: ${e.statusCode}",
                                "Service unavailable. Error code: ${e.statusCode}.\nError: ${e.message}",
                                e))
                        }
                    }
                } else {
                    onFailure(BillingHSRequestException("Service unavailable.", "Service unavailable.\nError: ${e.message}", e))
                }
            }
    }

    /**
     * Requests sku details for specified sku.
     *
     * @param context current context
     * @param sku product id
     * @param skuType price type of the product
     * @param onSuccess on success check
     * @param onFailure on failure check
     */
    fun getSkuDetails(
        context: Context,
        sku: String,
        skuType: Int,
        onSuccess: (List<SkuDetail>) -> Unit,
        onFailure: (BillingHSRequestException) -> Unit
    ) {
        val iapClient: IapClient = Iap.getIapClient(context)
        val request = createGetSkuDetailReq(
            skuType,
            arrayListOf(
                sku
            )
        )
        val task = iapClient.getSkuDetail(request)
        task.addOnSuccessListener { result: SkuDetailResult? ->
            // Obtain the query result returned if the asynchronous execution is successful.
            val skuList: MutableList<SkuDetail>? = result?.skuList
            if (result != null && skuList != null) {
                onSuccess(skuList)
            } else
                onFailure(BillingHSRequestException("Sku details result is empty.", "Sku details result is empty."))
        }.addOnFailureListener { e: Exception ->
            onFailure(BillingHSRequestException("Sku details request failed.", "Sku details request failed.", e))
        }
    }

    /**
     * Runs a launch purchase request.
     *
     * @param activity current activity
     * @param sku product id
     * @param skuType price type of the product
     * @param developerPayload payload - used for verification
     * @param onFailure on failure callback
     */
    fun launchPurchaseFlow(
        activity: Activity,
        sku: String,
        skuType: Int,
        developerPayload: String,
        onFailure: (BillingHSRequestException) -> Unit
    ) {
        val iapClient: IapClient = Iap.getIapClient(activity)
        val request: GetBuyIntentReq = createGetBuyIntentReq(
            sku,
            skuType,
            developerPayload
        )

        val task: Task<GetBuyIntentResult> = iapClient.getBuyIntent(request)
        task.addOnSuccessListener { result: GetBuyIntentResult? ->
            if (result == null) {
                onFailure(BillingHSRequestException("Failed to launch purchase flow.", "Failed to launch purchase flow."))
                return@addOnSuccessListener
            }
            // Obtain the status holding the purchase page resolution.
            val status: Status? = result.status
            if (status == null) {
                onFailure(BillingHSRequestException("Failed to launch purchase flow. Unknown status.",
                    "Failed to launch purchase flow. Unknown status."))
                return@addOnSuccessListener
            }
            startResolutionForResult(activity, status, 4002) { e ->
                onFailure(BillingHSRequestException("Failed to launch purchase flow. Resolution failed. Status: $status.",
                    "Failed to launch purchase flow. Resolution failed. Status: $status.", e))
            }
        }.addOnFailureListener { e ->
            onFailure(BillingHSRequestException("Failed to launch purchase flow.\nError: ${e.message}",
                "Failed to launch purchase flow.\nError: ${e.message}",
                e))
        }
    }

    /**
     * Checks whether the status contains any resolution.
     * If the status contains a resolution, use the startResolutionForResult method to display the corresponding page.
     * Otherwise, or if starting the resolution fails, onFailure is invoked.
     *
     * @param activity current activity
     * @param status status (contains error code and error message)
     * @param reqCode request code
     * @param onFailure on failure callback
     */
    internal fun startResolutionForResult(activity: Activity, status: Status?, reqCode: Int, onFailure: (BillingHSRequestException) -> Unit) {
        if (status == null) {
            onFailure(BillingHSRequestException("Can't start resolution for empty status.", "Can't start resolution for empty status."))
            return
        }

        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, reqCode)
            } catch (e: IntentSender.SendIntentException) {
                onFailure(BillingHSRequestException(
                    "Start resolution failed. Status: $status.",
                    "Start resolution failed. Status: $status.",
                    e))
            }
        } else {
            onFailure(BillingHSRequestException(
                "Start resolution failed. No resolution found for status $status.",
                "Start resolution failed. No resolution found for status $status."))
        }
    }

    /**
     * Loads purchases of the given sku type.
     *
     * @param context current context
     * @param skuType price type of the products
     * @param onSuccess on get purchase callback
     * @param onFailure on failure callback
     */
    fun getPurchase(context: Context, skuType: Int, onSuccess: (GetPurchasesResult) -> Unit, onFailure: (BillingHSRequestException) -> Unit) {
        val iapClient: IapClient = Iap.getIapClient(context)
        val request = createGetPurchaseReq(skuType)
        val task = iapClient.getPurchases(request)
        task.addOnSuccessListener { result: GetPurchasesResult? ->
            // Obtain the execution result.
            if (result == null) {
                onFailure(BillingHSRequestException("Can't load purchases. Result is empty.", "Can't load purchases. Result is empty."))
                return@addOnSuccessListener
            }
            onSuccess(result)
        }.addOnFailureListener { e: Exception ->
            onFailure(BillingHSRequestException("Can't load purchases.\nError: ${e.message}", "Can't load purchases.\nError: ${e.message}"))
        }
    }

    /**
     * Loads purchases and then consumes them if the sku type is in app (0).
     *
     * @param context current context
     * @param skuType price type of the products
     * @param onSuccess on get purchases callback
     * @param onFailure on failure callback
     */
    fun getPurchaseAndConsume(context: Context, skuType: Int, onSuccess: (GetPurchasesResult) -> Unit = {}, onFailure: (BillingHSRequestException) -> Unit = {}) {
        getPurchase(context, skuType, { getPurchaseResult ->
            // Obtains the result.
            if (getPurchaseResult.inAppPurchaseDataList != null && skuType == 0) {
                val purchaseDataList = getPurchaseResult.inAppPurchaseDataList
                val signatureList = getPurchaseResult.inAppSignature

                for ((i, purchaseData) in purchaseDataList.withIndex()) {
                    consumePurchase(context, purchaseData, signatureList[i], {}) { err -> onFailure(err) }
                }
            }
            onSuccess(getPurchaseResult)
        }) { err -> onFailure(err) }
    }

    /**
     * Runs a history request.
     *
     * @param context current context
     * @param skuType price type of the products
     * @param onSuccess on get purchase history callback
     * @param onFailure on failure callback
     */
    fun getPurchaseHistory(context: Context, skuType: Int, onSuccess: (GetPurchasesResult) -> Unit, onFailure: (BillingHSRequestException) -> Unit) {
        val iapClient: IapClient = Iap.getIapClient(context)
        val request = createGetPurchaseReq(skuType)

        val task = iapClient.getPurchaseHistory(request)
        task.addOnSuccessListener { result: GetPurchasesResult ->
            // Obtain the execution result.
            onSuccess(result)
        }.addOnFailureListener { e: Exception ->
            onFailure(BillingHSRequestException("Get purchase history request failed. Error: ${e.message}", "Get purchase history request failed. Error: ${e.message}", e))
        }
    }

    /**
     * Consumes purchase api request.
     *
     * @param context current context
     * @param inAppPurchaseData in app purchase data string
     * @param inAppSignature in app purchase data signature
     * @param onSuccess on consume callback
     * @param onFailure on failure callback
     */
    fun consumePurchase(context: Context, inAppPurchaseData: String, inAppSignature: String, onSuccess: (ConsumePurchaseResult) -> Unit, onFailure: (BillingHSRequestException) -> Unit) {
        val iapClient: IapClient = Iap.getIapClient(context)

        // InAppPurchaseData is in JSON format and contains the purchaseToken required for consuming the specified product.

        val task = iapClient.consumePurchase(createConsumePurchaseReq(inAppPurchaseData))
        task.addOnSuccessListener { result: ConsumePurchaseResult ->
            // Process the consumption result.
            onSuccess(result)
        }.addOnFailureListener { e: Exception ->
            onFailure(BillingHSRequestException("Consume purchase request failed. Error: ${e.message}", "Consume purchase request failed. Error: ${e.message}", e))
        }
    }

    private fun createGetBuyIntentReq(id: String, type: Int, developerPayload: String): GetBuyIntentReq {
        // Create a request for a buy intent.
        val req = GetBuyIntentReq()
        req.productId = id
        req.priceType = type
        req.developerPayload = developerPayload
        return req
    }

    private fun createGetSkuDetailReq(type: Int, skuIds: ArrayList<String>): SkuDetailReq {
        // Create a product details query request.
        val req = SkuDetailReq()
        req.priceType = type
        req.skuIds = skuIds
        return req
    }

    private fun createConsumePurchaseReq(purchaseData: String): ConsumePurchaseReq {
        // Create a request for consuming a product.
        // The purchaseToken is parsed from the purchase data JSON; an empty token is used if parsing fails.

        val consumerReq = ConsumePurchaseReq()
        val purchaseDataObj: JSONObject
        var purchaseToken = ""
        try {
            purchaseDataObj = JSONObject(purchaseData)
            purchaseToken = purchaseDataObj.optString("purchaseToken")
        } catch (e: JSONException) {
            purchaseToken = ""
        }
        consumerReq.purchaseToken = purchaseToken
        return consumerReq
    }

    private fun createGetPurchaseReq(type: Int): GetPurchaseReq {
        // Create a request for querying product purchases.
        val req = GetPurchaseReq()
        req.priceType = type
        return req
    }


}
