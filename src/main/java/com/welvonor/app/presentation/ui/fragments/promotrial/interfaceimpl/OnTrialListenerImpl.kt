/*
 * Open OnTrialListener implementation whose overrides do nothing or defer to the interface
 * defaults, a base for subclasses that override selectively.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl

import com.welvonor.app.data.model.pojo.error.ErrorResponse

open class OnTrialListenerImpl:OnTrialListener {
    override fun onForceClose(throwable: Throwable?) {
        super.onForceClose(throwable)
    }

    /**
     * Reads the interface default, so this is 0 unless a subclass overrides it.
     */
    override val featureContext: Int
        get() = super.featureContext

    override fun onCancelClick() {
    }

    override fun onSuccessPurchase() {
    }

    override fun onSuccessSubscribe() {
    }

    override fun onSuccessVideo() {
    }

    override fun onFailedPurchase(error: ErrorResponse?) {
    }
}
