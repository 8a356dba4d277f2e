/*
 * Opens the dynamic promo screen: showPromo passes all its arguments unchanged to
 * openDynamicPromo, which builds a DynamicPromoFragment and pushes it onto the given router.
 * Optional arguments default to null, so a caller needs only the router, purchase context and page
 * view text.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial

import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoPresenter
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.Router

import javax.inject.Singleton

@Singleton
class PromoFactory{

    public fun showPromo(router: Router,
                         purchaseContext: Int,
                         pageViewContent: String,
                         promoOffer: PromoOffer? = null,
                         user: User? = null,
                         onTrialListener: OnTrialListener? = null) {

        openDynamicPromo(router, purchaseContext, pageViewContent, promoOffer, user, onTrialListener)
    }

    private fun openDynamicPromo(router: Router,
                                 purchaseContext: Int,
                                 pageViewContent: String,
                                 promoObject: PromoOffer?,
                                 user: User?,
                                 onTrialListener: OnTrialListener?) {

        // The fragment goes under DynamicPromoPresenter.STACK_NAME, the same name the presenter's
        // exception handler clears and the purchase listener stacks the success animation under.
        router.stackFragment(DynamicPromoPresenter.STACK_NAME, DynamicPromoFragment.newInstance(purchaseContext, pageViewContent, promoObject, user, onTrialListener))
    }
}
