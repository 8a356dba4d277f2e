/*
 * Chooses which boost screen to stack on the router from the injected funnel response's boost
 * configuration. openBoost reads the config's type, and for types 2 and 3 one more field, then
 * pushes at most one fragment instance with the flag set to true.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.fragments.finder.boost.basic.BoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.mix.InteractiveMixBoostFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.subscription.BoostAsSubFragment
import com.welvonor.app.presentation.ui.routing.Router

import javax.inject.Inject

/**
 * Factory for different boost types
 */
class BoostFactory @Inject constructor(private val funnelResponse: FunnelResponse) {

    /**
     * subscriptionCtx reaches the fragment only for type 1; every other branch passes pageViewCtx
     * alone, so type 3 with subscriptionCtx 5 and a bundle opens BoostAsSubFragment without the 5.
     */
    fun openBoost(router: Router, pageViewCtx: String?, subscriptionCtx: Int?) {
        val boostConfig = funnelResponse.boostConfig
        // A type other than 1, 2 or 3 matches no branch, so nothing is opened.
        when (boostConfig.type) {
            1 -> {
                router.stackFragment(BoostFragment.newInstance(pageViewCtx, subscriptionCtx), true)
            }
            2 -> {
                if (boostConfig.interactiveBoosts.isNotEmpty()) {
                    // Only "mix" picks the mix fragment; "hint", "basic" and any other view type
                    // all open InteractiveBoostFragment.
                    when (boostConfig.interactiveViewType) {
                        "mix" -> router.stackFragment(
                            InteractiveMixBoostFragment.newInstance(
                                pageViewCtx
                            ), true
                        )
                        "hint", "basic" -> router.stackFragment(
                            InteractiveBoostFragment.newInstance(
                                pageViewCtx
                            ), true
                        )
                        else -> router.stackFragment(
                            InteractiveBoostFragment.newInstance(
                                pageViewCtx
                            ), true
                        )
                    }
                } else {
                    // fallback
                    router.stackFragment(BoostFragment.newInstance(pageViewCtx), true)
                }
            }
            3 -> {
                // Without a subscription bundle, type 3 falls back to the basic BoostFragment.
                if (boostConfig.subscriptionBundle != null) {
                    router.stackFragment(BoostAsSubFragment.newInstance(pageViewCtx), true)
                } else {
                    // fallback

                    router.stackFragment(BoostFragment.newInstance(pageViewCtx), true)
                }
            }
        }
    }
}
