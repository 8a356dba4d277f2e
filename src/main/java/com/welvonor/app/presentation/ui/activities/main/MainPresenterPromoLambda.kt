/*
 * A function object over a CoroutineScope: invoking it launches a coroutine in that scope that
 * shows the given promo feature through PromoFeatureFactory.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFactory
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainPresenterPromoLambda(
    private val router: MainRouter,
    private val feature: FunnelResponse.PromoFeature
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // launch returns right away on the scope's own dispatcher, and the router must also be a
        // Router for this cast to succeed.
        scope.launch { PromoFeatureFactory.showFeaturePromo(router as Router, feature) }
    }

}
