/*
 * Callback for closing extended filters: one method for a successful update, and one for a failed
 * update that receives a trial listener and an optional promo offer.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

interface OnExtendFiltersCloseListener {
    fun onSuccessUpdate()
    fun onFailedUpdate(onTrialListener: OnTrialListenerImpl, promo: PromoOffer?)

    /**
     * The empty default lets implementers skip it.
     */
    fun showRollBack() {}
}
