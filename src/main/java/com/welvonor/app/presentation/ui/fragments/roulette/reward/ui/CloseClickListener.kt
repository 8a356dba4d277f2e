/*
 * Forwards a close tap to the presenter, passing whether the wheel view reports itself finished at
 * the moment of the click.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.view.View

class CloseClickListener(
        private val owner: RouletteProgressiveFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.presenter.onClickClose(owner.luckyWheelView.isFinish)
    }
}
