/*
 * Screen calls the presenter makes for the tooltip, the boosted state and the with/without-boost
 * choice.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription

import com.welvonor.app.viper.View

interface BoostAsSubView: View {
    fun showTooltip(show: Boolean)
    fun setBoostedNowState()
    fun switchToWithBoost()
    fun showUserWithSubscription(show: Boolean)
}
