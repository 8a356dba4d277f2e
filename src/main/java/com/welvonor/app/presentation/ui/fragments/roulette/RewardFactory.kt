/*
 * Chooses which roulette reward screen to push onto the router's stack from the funnel's
 * rouletteVersion. Versions 1 and 2 open the two wheel fragments; any other value opens nothing
 * and is reported to the log and to analytics.
 */
package com.welvonor.app.presentation.ui.fragments.roulette

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteFragment
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment
import com.welvonor.app.presentation.ui.routing.Router
import timber.log.Timber

object RewardFactory {

    fun showRewardFragment(router: Router, funnelResponse: FunnelResponse) {
        when (funnelResponse.rouletteVersion) {
            1 -> router.stackFragment(RouletteFragment(), true)
            2 -> router.stackFragment(RouletteProgressiveFragment(), true)
            else -> {
                // The exception is created only so it can be logged and reported; it is never
                // thrown, so the caller continues normally.
                val e = ShowRewardException("No found reward screen for rouletteVersion = [${funnelResponse.rouletteVersion}]")
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }
        }
    }

    class ShowRewardException(message: String) : Exception(message)
}
