/*
 * Buys the upsale's first trial bundle after logging a continue click for it, and does nothing if
 * no trial bundle exists.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.view.View

class KashaTimerUpsaleBuyAction(private val fragment: KashaTimerFragment.Upsale) {
    operator fun invoke(view: View?) {
        fragment.upsale?.bundles?.find { it.trial }?.let { bundle ->
            fragment.kashaFlow.analytic.trackClickContinue(bundle)
            fragment.kashaFlow.buySubscription(fragment, bundle)
        }
    }
}
