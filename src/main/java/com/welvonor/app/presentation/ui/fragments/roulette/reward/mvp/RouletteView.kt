/*
 * Contract a roulette presenter uses to drive a wheel screen. It fills the wheel and wires its
 * selection listener, starts a spin toward a chosen sector, shows the won sector, and shows the
 * gift lists.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp

import com.welvonor.app.data.model.pojo.RouletteResponse
import com.welvonor.app.viper.View
import com.mad.carousel.LuckyItem
import com.mad.carousel.LuckyWheelView

interface RouletteView : View {

    fun onItemSelected(winnerSectorItem: RouletteResponse.SectorsItem, winnerLuckyItem: LuckyItem)

    fun showRoulette(
        rouletteResponse: RouletteResponse,
        data: ArrayList<LuckyItem>,
        sectorsItem: RouletteResponse.SectorsItem?,
        reSpinEnabled: Boolean,
        itemSelectListener: LuckyWheelView.LuckyRoundItemSelectedListener,
        gifts: ArrayList<RouletteResponse.GiftItem>?,
        nowTakenGift: RouletteResponse.GiftItem?
    )

    fun showGifts(
        gifts: ArrayList<RouletteResponse.GiftItem>,
        nextWeekGifts: ArrayList<RouletteResponse.GiftItem>?,
        nowTakenGift: RouletteResponse.GiftItem?
    )

    /**
     * winnerPos is an index into the LuckyItem list passed earlier to showRoulette.
     */
    fun runRoulette(winnerPos: Int)
}
