/*
 * Declares the screen contract InteractiveMixBoostPresenter drives: loading, empty and
 * active-boost states, hint and tooltip text, and an avatar row. The row is set up once by
 * initAvatarsState with its maximum size, then redrawn through updateAvatarsViewState after each
 * Less or More step.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.mix

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.viper.View

interface InteractiveMixBoostView : View {
    fun setBoostNowState(boostTo: Long)
    fun setEmptyState()
    fun showHint(show: Boolean)
    fun showTooltip(toolTipText: String)
    fun showProgressBar(show: Boolean)
    fun initAvatarsState(
        maxAvatarsCount: Int,
        currentAvatarCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    )

    fun updateAvatarsViewState(
        currentAvatarsCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    )
}
