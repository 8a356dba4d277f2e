/*
 * Click handler that forwards a tap on the claim control to the owner fragment's presenter.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.view.View

class ClaimClickListener(
        private val owner: RouletteProgressiveFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.presenter.onClickClaim()
    }
}
