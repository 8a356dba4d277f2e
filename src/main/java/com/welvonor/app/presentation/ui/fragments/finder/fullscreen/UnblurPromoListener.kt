/*
 * A trial listener that runs one supplied block on success by video, subscription or purchase, so
 * all three outcomes are handled the same way.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

class UnblurPromoListener(private val successPurchaseBlock: () -> Unit): OnTrialListenerImpl() {
    override fun onSuccessVideo() = successPurchaseBlock.invoke()
    override fun onSuccessSubscribe() = successPurchaseBlock.invoke()
    override fun onSuccessPurchase() = successPurchaseBlock.invoke()
}
