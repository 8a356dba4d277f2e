package com.welvonor.app.data.model.pojo.roulette

import com.welvonor.app.data.model.pojo.RouletteResponse

/**
 * A roulette progress gift is the GiftItem of RouletteResponse.
 */
typealias RouletteGift = RouletteResponse.GiftItem
