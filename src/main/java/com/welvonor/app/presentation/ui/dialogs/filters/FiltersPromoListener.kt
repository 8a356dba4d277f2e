/*
 * Adapts the three success callbacks and the two failure callbacks of OnTrialListener to two plain
 * lambdas.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener

class FiltersPromoListener(private val onSuccess: () -> Unit, private val onFailed: (() -> Unit)?) : OnTrialListener {

    override fun onSuccessSubscribe() {
        onSuccess.invoke()
    }

    override fun onSuccessPurchase() {
        onSuccess.invoke()
    }

    override fun onSuccessVideo() {
        onSuccess.invoke()
    }

    /**
     * The error is dropped. Like a cancel, it only runs onFailed, and nothing happens when
     * onFailed is null.
     */
    override fun onFailedPurchase(error: ErrorResponse?) {
        onFailed?.invoke()
    }

    override fun onCancelClick() {
        onFailed?.invoke()
    }
}
