/*
 * Closed set of navigation targets for the finder screen; each subclass is one destination, and
 * those with fields carry what the destination needs, such as a user, a Snapchat id or a callback.
 * Because the class is sealed, a `when` over it can cover every case without an else branch.
 */
package com.welvonor.app.finder

import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.presentation.ui.dialogs.filters.OnExtendFiltersCloseListener
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener

sealed class FinderNavigation {
    object ShowFinder : FinderNavigation()

    class OpenBoost(val boostFactory: BoostFactory) : FinderNavigation()
    class OpenSnapChatApp(val snapId: String) : FinderNavigation()
    object OpenConnectToSnapChat : FinderNavigation()
    object OpenFillingSnapChat : FinderNavigation()
    object OpenVerifyInfo : FinderNavigation()
    object OpenFeatures : FinderNavigation()
    object OpenReward : FinderNavigation()
    class OpenFilters(val callback: OnExtendFiltersCloseListener) : FinderNavigation()

    /**
     * Only purchaseContext and pageViewContent must be given; the offer, user and trial listener
     * default to null.
     */
    class OpenPromo(
            val purchaseContext: Int, val pageViewContent: String,
            val promoOffer: PromoOffer? = null,
            val user: User? = null,
            val onTrialListener: OnTrialListener? = null
    ) : FinderNavigation()

    class OpenThreadRequest(val user: User) : FinderNavigation()
    class OpenProfile(val user: User) : FinderNavigation()
}
