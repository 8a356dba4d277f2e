/*
 * Holds one billing request: the sku and its type, the price, the buying user, an integer context
 * and an optional listener.
 */
package com.welvonor.app.billing

import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.RequestListener

data class BillingHSRequest(
        var context: Int,
        var sku: String,
        var skuType: Int,
        var price: Double,
        var user: User,
        var listener: RequestListener? = null
) {
    /**
     * Log output labels this class BillingV3Request, so search logs under that name.
     */
    override fun toString(): String {
        return "BillingV3Request(context=$context, sku='$sku', skuType=$skuType, price=$price, user=$user, listener=$listener)"
    }
}
