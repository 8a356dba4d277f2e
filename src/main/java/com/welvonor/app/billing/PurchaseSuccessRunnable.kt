/*
 * Finishes a purchase on the client alone: it hides the loader, marks the user VIP, hands the
 * listener a fixed string instead of a server response, posts a success notification and refetches
 * the profile.
 */
package com.welvonor.app.billing

import androidx.fragment.app.FragmentActivity
import com.welvonor.app.R
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.data.service.WebSocketService.Companion.getSystem
import com.welvonor.app.domain.middleware.RequestListener

internal class PurchaseSuccessRunnable(
    private val billing: BillingHS,
    private val listener: RequestListener?,
    private val act: FragmentActivity
) : Runnable {

    override fun run() {
        // Runs on the BillingHS instance, reaching its internal members.
        billing.apply {
            hideDialog()
            meInteractor.setVip()
            listener?.onSuccess("FAKE SUCCESS")
            inAppNotificationCenter.addJsonObject(
                getSystem(
                    act.getString(R.string.success),
                    act.getString(R.string.success_purchase),
                    WebSocketService.SystemType.SUCCESS
                )
            )
            meInteractor.fetch(false, true)
        }
    }
}
