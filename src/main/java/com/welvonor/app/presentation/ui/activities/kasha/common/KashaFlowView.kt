/*
 * Screen-side operations the flow can call. It covers navigation, alerts on cancel or close for a
 * bundle, starting a billing purchase with price and SKU, and showing an ErrorResponse.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.View

interface KashaFlowView : View {
    fun openCongratulation(key: String)
    fun openMainActivity()
    fun onTermsClick()

    fun showAlertOnCancel(purchaseContext: Int, bundle: KashaBundle)
    fun showAlertOnClose(bundle: KashaBundle)

    fun buySubscription(context: Int, ownerUser: User, price: Double, sku: String, listener: RequestListener)
    fun showError(error: ErrorResponse)
}
