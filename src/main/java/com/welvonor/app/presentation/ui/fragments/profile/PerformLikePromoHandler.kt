/*
 * Reacts to a promo-offer lookup for a like. When the lookup succeeded and a router exists, it
 * shows the promo through the presenter's promoFactory and wires the outcome back. A completed
 * purchase, subscription or video runs successLikeBlock; a cancel or a failed purchase returns the
 * like button to LIKE.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.Result
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

class PerformLikePromoHandler(private val presenter: ProfilePresenter, private val successLikeBlock: () -> Unit) : (Int, Result<PromoOffer>) -> Unit {
    override fun invoke(adsType: Int, promoResult: Result<PromoOffer>) {
        // A failed lookup or a null router shows nothing and leaves the button state unchanged.
        if (promoResult.isSuccess) {
            presenter.router?.let {
                presenter.promoFactory.showPromo(it, adsType, presenter.pageView, promoResult.getOrNull(), null,
                        object : OnTrialListenerImpl() {
                            override fun onSuccessPurchase() {
                                successLikeBlock.invoke()
                            }

                            override fun onSuccessSubscribe() {
                                successLikeBlock.invoke()
                            }

                            override fun onSuccessVideo() {
                                successLikeBlock.invoke()
                            }

                            override fun onCancelClick() {
                                presenter.mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)
                            }

                            override fun onFailedPurchase(errorBody: ErrorResponse?) {
                                // The base handling runs first, then the button is reset.
                                super.onFailedPurchase(errorBody)
                                presenter.mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)
                            }
                        })
            }

        }
    }
}
