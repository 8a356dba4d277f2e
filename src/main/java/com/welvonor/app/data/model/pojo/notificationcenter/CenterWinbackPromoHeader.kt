/*
 * Wraps a PromoOffer as a header entry whose identity depends wholly on that offer.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import com.welvonor.app.data.model.promo.PromoOffer

data class CenterWinbackPromoHeader(
        val promoOffer: PromoOffer
) {
    /**
     * Two headers are equal exactly when their offers are equal, and hashCode follows the same
     * rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CenterWinbackPromoHeader

        if (promoOffer != other.promoOffer) return false

        return true
    }

    override fun hashCode(): Int {
        return promoOffer.hashCode()
    }
}
