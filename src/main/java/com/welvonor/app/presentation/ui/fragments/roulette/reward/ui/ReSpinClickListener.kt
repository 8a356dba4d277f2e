/*
 * Sends a re-spin tap to the presenter along with a block that readies the screen for another
 * spin: prize hidden, spin button enabled, buttons container collapsed.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.view.View
import com.welvonor.app.presentation.ui.utils.ui.gone

class ReSpinClickListener(
        private val owner: RouletteProgressiveFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.presenter.onClickReSpin {
            owner.prizeView.alpha = 0f
            owner.btnSpin.isEnabled = true
            owner.buttonsContainer.gone()
        }
    }
}
