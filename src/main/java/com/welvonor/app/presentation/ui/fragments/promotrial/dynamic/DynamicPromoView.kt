/*
 * Declares what the promo screen offers its presenter: fragment stacking, focus, close animation
 * and teardown, plus one show method for each promo type. Each show method takes the offer and a
 * PromoListener. PromoListener carries the other direction: the screen reports clicks on buttons,
 * bundles and the rewarded video through it, and reads state such as the selected bundle, current
 * offer, supported features and looked-for gender.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import androidx.fragment.app.Fragment

import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.promo.PurchaseBundle
import com.welvonor.app.viper.View

interface DynamicPromoView: View {

    /**
     * promoOffer is the only mutable property, so the screen may replace the offer but only read
     * the other state.
     */
    interface PromoListener {
        val purchaseContextFeatureName: Feature.FeatureName

        fun onClickBackButton()
        fun onClickGotItButton()
        fun onClickContinueButton()
        /**
         * The overload lets a caller say whether the continue action comes from a back press.
         */
        fun onClickContinueButton(withBackPressed: Boolean)
        fun onClickClosePromo()
        fun onTermsClick()
        fun onClickInfoButton()
        fun onBundleClick(purchaseBundle: PurchaseBundle)
        fun onBundleSelectOnStart(purchaseBundle: PurchaseBundle)
        /**
         * withExpiredMatch defaults to false, so most callers pass only the user.
         */
        fun openUserProfile(lastUser: User, withExpiredMatch: Boolean = false)
        fun onRewardedButtonClick()
        val supportedFeaturesList: ArrayList<Feature>
        fun isRewardedAvailableForShow(promoOffer: PromoOffer): Boolean
        val selectedBundle: PurchaseBundle?
        var promoOffer: PromoOffer?
        fun onClickInfoButton(trialBundle: PurchaseBundle)
        fun onBackClick()
        val lookigForGender: Gender
    }

    fun requestFocus()
    fun stackFragment(fragment: Fragment, animation: CustomFragmentAnimation)
    fun clearStack()
    /**
     * A null callback means nothing runs when the close animation ends.
     */
    fun playCloseAnimation(onAnimationEnd: (() -> Unit)?)
    fun destroyView()

    //Promos
    fun showFeatureLimitsPromo(promoOffer: PromoOffer, promoListener: PromoListener)
    /**
     * Each show method draws one promo layout for the given offer and sends that layout's input to
     * the listener.
     */
    fun showTimerUpsalePromo(promoOffer: PromoOffer, promoListener: PromoListener)
    fun showWinBackAlertPromo(promoOffer: PromoOffer, promoListener: PromoListener)
    fun showWinBackScreenPromo(promoOffer: PromoOffer, promoListener: PromoListener)
    fun showPromoSalesPromo(promoOffer: PromoOffer, promoListener: PromoListener)
    fun showMixLimitsPromo(promoOffer: PromoOffer, promoListener: PromoListener)
    fun showMatchExpiringPromo(promoOffer: PromoOffer, promoListener: PromoListener)
}
