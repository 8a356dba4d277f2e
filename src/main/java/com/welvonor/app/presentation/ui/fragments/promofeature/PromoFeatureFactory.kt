/*
 * Opens the promo screen for a funnel promo feature by stacking a new PromoFeatureFragment on the
 * given router.
 */
package com.welvonor.app.presentation.ui.fragments.promofeature

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.routing.Router

object PromoFeatureFactory {
    fun showFeaturePromo(router: Router, promoFeature: FunnelResponse.PromoFeature) {
        router.stackFragment(PromoFeatureFragment.newInstance(promoFeature))
    }
}
