/*
 * Runs in-app purchases through the Huawei IAP client for a bound activity and reports each
 * outcome to a backend, a listener, analytics and in-app notifications. bindBillingActivity stores
 * the activity and, once per instance, checks that the service is available before replaying
 * already owned purchases to the server. launchPurchaseFlow shows a loader and saves the request
 * in currentRequest. onActivityResult reads that request and sends a successful order to
 * proceedPurchase; every other outcome goes to the listener's onFailure. dispose clears the saved
 * request after each outcome, so only one purchase is tracked at a time.
 */
package com.welvonor.app.billing

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.billing.util.CipherUtil
import com.welvonor.app.billing.util.IapRequestHelper
import com.welvonor.app.billing.util.Key
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse.Companion.getApiErrorResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse.Companion.getTextErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.WebSocketService.Companion.getSystem
import com.welvonor.app.data.service.WebSocketService.SystemType
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.dialogs.BillingLoaderDialog
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor
import com.huawei.hms.support.api.iap.GetPurchasesResult
import com.huawei.hms.support.api.iap.json.Iap
import java.util.Locale

/**
 * trackService, inAppNotificationCenter, meInteractor and hideDialog are internal so that
 * PurchaseSuccessRunnable can reach them through this instance.
 */
class BillingHS(
    private val context: Context,
    private val apiService: ApiService,
    internal val trackService: TrackService,
    private val analyticsUtils: AnalyticsUtilsImpl,
    private val databaseHelper: DatabaseHelper,
    private val preferencesHelper: PreferencesHelper,
    internal val inAppNotificationCenter: InAppNotificationCenter,
    internal val meInteractor: MeInteractor
) : BillingWrapper {

    /**
     * Null until bindBillingActivity runs; most flows then do nothing, while launchPurchaseFlow
     * reports an invalid-arguments failure instead.
     */
    private var activity: FragmentActivity? = null
    private val gson = Gson()
    /**
     * Set before the availability check finishes, so a later bind with another activity never
     * re-runs verification, even if that check failed.
     */
    private var isPurchasesVerifyied = false
    private var currentRequest: BillingHSRequest? = null
    /**
     * Owns the loader dialog; showDialog and hideDialog only delegate to it.
     */
    private var loaderDelegate = BillingLoaderDialog.Delegate(preferencesHelper, databaseHelper)
    /**
     * Holds subscription SKUs that the server accepted during this instance's lifetime; entries
     * are added and never removed here.
     */
    private var cachedSku = HashSet<String>()

    override fun bindBillingActivity(activity: FragmentActivity) {
        this.activity = activity
        if (!isPurchasesVerifyied) {
            isPurchasesVerifyied = true
            // Purchase verification starts only after the store reports the service as available;
            // a failure is only tracked and logged.
            IapRequestHelper.checkIsServiceAvailable(activity, { verifyUserPurchases() }, {
                trackBillingError(it.message)
                logException(it)
            })
        }
    }

    override fun onStop() {
        hideDialog()
    }

    /**
     * Always returns false, because `also` yields its receiver; the handling is a side effect and
     * runs only while an activity is bound. Request codes other than REQ_CODE_BUY and
     * REQ_CODE_LOGIN pass through untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false.also {
        this.activity?.run {
            when (requestCode) {
                REQ_CODE_BUY -> {
                    if (data != null) {
                        val purchaseResponse = Iap.getIapClient(this).getBuyResultInfoFromIntent(data)
                        when (purchaseResponse.returnCode) {
                            // The `also` block runs even when currentRequest is null, because `?.`
                            // yields null and `also` still executes on it, so cleanup always
                            // happens on cancel.
                            ORDER_STATE_CANCEL -> currentRequest?.listener?.onCancelled()
                                .also {
                                    trackBillingError("User canceled")
                                    dispose()
                                    hideDialog()
                                }
                            // The saved request supplies sku, type, price and listener; the loader
                            // is hidden inside proceedPurchase, not here.
                            ORDER_STATE_SUCCESS -> currentRequest?.apply {
                                proceedPurchase(
                                    context,
                                    sku,
                                    skuType,
                                    purchaseResponse.inAppPurchaseData,
                                    purchaseResponse.inAppDataSignature,
                                    price,
                                    listener
                                )
                            }
                            ORDER_PRODUCT_OWNED -> {
                                BillingHSWrapperException("Product already owned.").apply {
                                    currentRequest?.listener?.onFailure(getApiErrorResponse(this))
                                    trackBillingError(message)
                                    dispose()
                                    hideDialog()
                                    logException(this)
                                }
                            }
                            else -> BillingHSWrapperException("Pay failed, code ${purchaseResponse.returnCode}.\n${purchaseResponse.errMsg}.").apply {
                                currentRequest?.listener?.onFailure(getApiErrorResponse(this))
                                trackBillingError(message)
                                dispose()
                                hideDialog()
                                logException(this)
                            }
                        }
                    } else {
                        BillingHSWrapperException("Pay failed, empty data.").apply {
                            currentRequest?.listener?.onFailure(getApiErrorResponse(this))
                            trackBillingError(message)
                            dispose()
                            hideDialog()
                            logException(this)
                        }
                    }
                }
                REQ_CODE_LOGIN -> {
                    // A missing intent defaults to 1 and falls into the canceled branch, e.g. a
                    // null intent gives "Login canceled. Code 1"; only 0 re-runs
                    // verifyUserPurchases.
                    val result = data?.getIntExtra("returnCode", -1) ?: 1
                    if (result == 0) {
                        verifyUserPurchases()
                    } else if (result == ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                        BillingHSWrapperException("This is unavailable in your country/region.").apply {
                            // Only the unsupported-region case shows a toast; other login failures
                            // are tracked and logged without any UI.
                            Toast.makeText(this@run, message, Toast.LENGTH_SHORT).show()
                            trackBillingError(message)
                            logException(this)
                        }
                    } else {
                        BillingHSWrapperException("Login canceled. Code $result").apply {
                            trackBillingError(message)
                            logException(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * Queries owned consumables and subscriptions in two independent calls and posts each pair of
     * purchase data and signature to checkHSInfo. Consumables are consumed only after the server
     * accepts them; subscriptions are never consumed. Query failures are only logged.
     */
    private fun verifyUserPurchases() {
        activity?.let { activity ->
            val onSuccess: (result: GetPurchasesResult, needConsume: Boolean) -> Unit = { result, needConsume ->
                result.inAppPurchaseDataList.forEachIndexed { i, data ->
                    val signature = result.inAppSignature.getOrNull(i)
                    // Data and signatures are paired by index; an entry with no signature at the
                    // same index is skipped.
                    if (data != null && signature != null) {
                        apiService.checkHSInfo(data, signature).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                            override fun onSuccess(response: String?) {
                                if (needConsume) {
                                    // Both consume callbacks are empty, so the consume outcome is
                                    // not reported anywhere.
                                    IapRequestHelper.consumePurchase(activity, data, signature, {}, {})
                                }
                            }
                        }))
                    }
                }
            }

            IapRequestHelper.getPurchase(activity, PRICE_TYPE_CONSUMABLE, { onSuccess(it, true) }, { logException(it) })
            IapRequestHelper.getPurchase(activity, PRICE_TYPE_SUBSCRIPTION, { onSuccess(it, false) }, { logException(it) })
        }
    }

    override fun buyPurchase(context: Int, ownerUser: User?, price: Double, sku: String?, listener: RequestListener?) =
        launchPurchaseFlow(context, ownerUser, price, sku, PRICE_TYPE_CONSUMABLE, listener)

    override fun reConsumePurchase(context: Int, sku: String?) {
        // Only the consumable type is passed on; the helper decides which owned items to consume.
        activity?.apply { IapRequestHelper.getPurchaseAndConsume(this, PRICE_TYPE_CONSUMABLE) }
    }

    /**
     * Forwards with no old SKUs; both overloads buy the subscription type through
     * launchPurchaseFlow.
     */
    override fun buySubscribe(context: Int, ownerUser: User?, price: Double, sku: String?, listener: RequestListener?) =
        buySubscribe(context, ownerUser, price, sku, null, listener)

    override fun buySubscribe(context: Int, ownerUser: User?, price: Double, sku: String?, oldSkus: List<String>?, listener: RequestListener?) =
        launchPurchaseFlow(context, ownerUser, price, sku, PRICE_TYPE_SUBSCRIPTION, listener)

    /**
     * Returns a copy, so callers cannot change the cache.
     */
    override fun getCachedSku(): List<String> = cachedSku.toMutableList()

    override fun getWrapperTrackTag(): String = TAG

    private fun launchPurchaseFlow(purchaseContext: Int, ownerUser: User?, price: Double, sku: String?, skuType: Int, listener: RequestListener?) {
        // A local copy lets the null check smart-cast, which a mutable property would not allow.
        val activity = activity
        // The loader is shown before the arguments are checked, so the failure branch must hide it
        // again.
        showDialog(purchaseContext)
        if (activity != null && ownerUser != null && sku != null) {
            // Stored before the store UI opens, because onActivityResult reads it when the result
            // returns.
            currentRequest = BillingHSRequest(purchaseContext, sku, skuType, price, ownerUser, listener)
            // This callback covers errors that the helper reports before any activity result
            // arrives; the listener gets userMessage, while tracking gets the technical message.
            IapRequestHelper.launchPurchaseFlow(activity, sku, skuType, ownerUser.id.toString(), { err: BillingHSRequestException ->
                listener?.onFailure(getTextErrorResponse(err.userMessage))
                dispose()
                hideDialog()
                trackBillingError(err.message)
                logException(err)
            })
        } else {
            BillingHSWrapperException("Can not launch purchase flow. Invalid arguments.").let {
                listener?.onFailure(getApiErrorResponse(it))
                dispose()
                hideDialog()
                trackBillingError(it.message)
                logException(it)
            }
        }
    }

    /**
     * Finishes a successful store order. The signature is checked locally, and both the data and
     * the check result go to sendHSInfo. Only a server success grants the item. In parallel, the
     * store is asked again whether the SKU is owned, for tracking only.
     */
    private fun proceedPurchase(
        purchaseContext: Int, sku: String, skuType: Int, purchaseData: String?, purchaseSignature: String?, price: Double, listener: RequestListener?
    ) {
        // Hidden first, because server validation continues in the background without the loader.
        hideDialog()
        activity?.let { activity: FragmentActivity ->
            if (purchaseData != null && purchaseSignature != null) {
                // The local result does not stop the flow; it is only sent to the server as a
                // flag.
                val verified = CipherUtil.doCheck(purchaseData, purchaseSignature, Key.getPublicKey())

                val responseListener = MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(response: String) {
                        when (skuType) {
                            // A subscription is cached, the user is marked VIP and the profile is
                            // refetched.
                            PRICE_TYPE_SUBSCRIPTION -> {
                                cachedSku.add(sku)
                                meInteractor.setVip()
                                meInteractor.fetch(false, true)
                            }
                            // A consumable is consumed only after the server accepts it, so an
                            // unconfirmed item stays owned and verifyUserPurchases can replay it
                            // later.
                            PRICE_TYPE_CONSUMABLE -> IapRequestHelper.consumePurchase(activity, purchaseData, purchaseSignature, {}, {})
                        }

                        // The price is reported in the fixed CURRENCY_CODE, whatever currency the
                        // store charged.
                        analyticsUtils.trackPurchase(price, CURRENCY_CODE)
                        listener?.onSuccess(response)
                        dispose()
                        inAppNotificationCenter.addJsonObject(
                            getSystem(
                                context.getString(R.string.success),
                                context.getString(R.string.success_purchase),
                                SystemType.SUCCESS
                            )
                        )
                    }

                    // A server rejection reaches the listener, a notification, an error dialog,
                    // tracking and the exception log, in that order.
                    override fun onFailure(error: ErrorResponse?) {
                        listener?.onFailure(error)
                        dispose()
                        inAppNotificationCenter.addJsonObject(
                            getSystem(
                                context.getString(R.string.failed),
                                "Purchase validation error",
                                SystemType.ERROR
                            )
                        )
                        UiUtils.showErrorDialog(activity, error)
                        trackBillingError(
                            purchaseContext,
                            sku,
                            price,
                            error = error?.error?.message,
                            detailMessage = error?.error?.detailMessage
                        )
                        logException(BillingHSWrapperException(error?.error?.message ?: "Purchase validation error"))
                    }
                })

                // Sent together with the store query below; neither call waits for the other.
                apiService.sendHSInfo(
                    purchaseContext,
                    purchaseData,
                    purchaseSignature,
                    verified
                ).enqueue(responseListener)

                // Asks the store for the owned items of the same type; a missing SKU or a failed
                // query is only tracked and logged and does not change what the listener receives.
                IapRequestHelper.getPurchase(
                    activity,
                    skuType,
                    {
                        if (!it.itemList.contains(sku)) {
                            BillingHSWrapperException("Verification failed. Purchase not found.").let {
                                // Called positionally: null fills userId, the readable explanation
                                // goes into error and the exception message into detailMessage.
                                trackBillingError(
                                    purchaseContext,
                                    sku,
                                    price,
                                    null,
                                    "Can't found purchased sku in market after success purchase.",
                                    it.message
                                )
                                logException(it)
                            }
                        }
                    },
                    {
                        trackBillingError(
                            purchaseContext,
                            sku,
                            price,
                            null,
                            "Can't load user purchase for verification.",
                            it.message
                        )
                        logException(it)
                    }
                )
            } else {
                // Reached when the store returned success but the data or the signature is null;
                // nothing is sent to the server.
                BillingHSWrapperException("Verification failed. Empty purchase data.").apply {
                    val errorResponse = getApiErrorResponse(this)

                    listener?.onFailure(errorResponse)
                    dispose()

                    inAppNotificationCenter.addJsonObject(
                        getSystem(
                            context.getString(R.string.failed),
                            "Purchase validation error",
                            SystemType.ERROR
                        )
                    )
                    UiUtils.showErrorDialog(activity, errorResponse)
                    trackBillingError(purchaseContext, sku, price, error = message)
                    logException(this)
                }
            }
        }
    }

    private fun dispose() {
        currentRequest = null
    }

    /**
     * Posts a "bought_error" event whose JSON body holds the purchase context, SKU, price and
     * error details; the call result goes to Interactor's default callback.
     */
    private fun trackBillingError(purchaseContext: Int, sku: String?, price: Double, userId: Long? = null, error: String? = null, detailMessage: String? = null) {
        trackService.trackEvent("bought_error", gson.toJson(hashMapOf<String, Any?>().also { map ->
            map["purchaseContext"] = purchaseContext
            map["sku"] = sku
            map["price"] = price
            map["user_id"] = userId
            map["error"] = error
            map["detailMessage"] = detailMessage
        })).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Short form for errors with no purchase context; the body holds only the error message.
     */
    private fun trackBillingError(errorMessage: String?) {
        trackService.trackEvent("bought_error", gson.toJson(hashMapOf<String, Any?>().also { map ->
            map["error"] = errorMessage
        })).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * May receive a null activity when nothing is bound; the delegate handles that case.
     */
    private fun showDialog(purchaseContext: Int) = loaderDelegate.showDialog(purchaseContext, activity)

    internal fun hideDialog() = loaderDelegate.hideDialog()

    /**
     * Every failure path calls this after tracking, so an exception reaches AnalyticsLogger as
     * well as the track service.
     */
    fun logException(e: Throwable) {
        AnalyticsLogger.logException(e)
        // Stack traces are printed only for debug application ids
        if ("com.welvonor.app.huawei".toLowerCase(Locale.getDefault()).contains("debug")) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Returned by getWrapperTrackTag.
         */
        private val TAG = BillingHS::class.java.simpleName
        private const val CURRENCY_CODE = "USD"

        // Activity request codes used by the IAP flows
        private const val REQ_CODE_BUY = 4002
        private const val REQ_CODE_LOGIN = 2001

        // IAP return codes
        private const val ORDER_STATE_SUCCESS = 0
        private const val ORDER_STATE_CANCEL = 60000
        private const val ORDER_PRODUCT_OWNED = 60051
        private const val ORDER_ACCOUNT_AREA_NOT_SUPPORTED = 60054

        // IAP product types
        private const val PRICE_TYPE_CONSUMABLE = 0
        private const val PRICE_TYPE_SUBSCRIPTION = 2
    }
}
