/*
 * Deprecated model with an externally read-only bundle, a type fixed at 1, a response key constant
 * and three screen type codes.
 */
package com.welvonor.app.data.model.pojo.utility

import com.welvonor.app.data.model.pojo.user.Bundle

@Deprecated(message = "Already removed from server. Can be totally removed")
class UpgradeInfo {

    var bundle: Bundle? = null
        private set

    /**
     * Always 1, the same value as SCREEN_TYPE_WHITE.
     */
    val type: Int
        get() = 1

    companion object {

        const val VERIFY_PURCHASE_RESPONSE_KEY = "upgrade"

        const val SCREEN_TYPE_WHITE = 1
        const val SCREEN_TYPE_DARK = 2
        const val SCREEN_TYPE_MINIMAL = 3
    }
}
