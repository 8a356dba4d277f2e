/*
 * Declares the screen contract a presenter uses for a battery-style boost picker. It covers a
 * progress bar, empty and active-boost states, hint and tooltip messages, and a battery whose
 * filled sections and Less, More and Boost me buttons follow the selected boost.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.viper.View

interface InteractiveBoostView : View {
    fun setBoostNowState(boostTo: Long)
    fun setEmptyState()
    fun showHint(show: Boolean)
    fun showTooltip(toolTipText: String)
    fun showProgressBar(show: Boolean)
    fun initBatteryState(
        maxSectionCount: Int,
        currentSectionCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    )

    fun updateBatteryState(
        currentSectionCount: Int,
        lessButtonEnabled: Boolean,
        moreButtonEnabled: Boolean,
        boostMeButtonEnabled: Boolean,
        selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost?
    )
}
