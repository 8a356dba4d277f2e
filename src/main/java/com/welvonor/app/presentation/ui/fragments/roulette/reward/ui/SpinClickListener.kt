/*
 * Click handler that delegates a spin tap to the owner fragment's presenter and does nothing else
 * itself.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.view.View

class SpinClickListener(
        private val sideSize: Int,
        private val owner: RouletteProgressiveFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.presenter.onClickSpin()
    }
}
