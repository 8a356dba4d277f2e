package com.welvonor.app.presentation.ui.activities.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Block that shows the promo in the given scope after a short delay.
fun MainPresenter.openScreenWithPromo(pageVew: String): CoroutineScope.() -> Unit = {
    launch {
        delay(300)
        // The router is read after the 300 ms delay, so a null router then skips the promo.
        this@openScreenWithPromo.router?.let {
            this@openScreenWithPromo.promoFactory.showPromo(it, 8, pageVew,
                    this@openScreenWithPromo.funnelResponse.promoSales, null, null)
        }
    }
}
