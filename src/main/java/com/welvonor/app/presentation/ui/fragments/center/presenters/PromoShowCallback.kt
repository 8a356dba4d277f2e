/*
 * Takes a purchase context and a promo offer result. When the result succeeded and the presenter
 * has a router, it shows the promo under the fixed notification-center page view. A purchase, a
 * subscription or a video each runs the same like block, so the caller's action resumes whichever
 * path the user takes. A failed result or a null router does nothing.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.util.Result
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

internal class PromoShowCallback(
    private val likeBlock: () -> Unit,
    private val presenter: CenterPresenter,
    private val action: String,
    private val item: Center,
    private val position: Int
) : Function2<Int, Result<PromoOffer>, Unit> {
    override fun invoke(purchaseContext: Int, result: Result<PromoOffer>) {
        if (result.isSuccess) {
            presenter.router?.let { router ->
                presenter.mPromoFactory.showPromo(
                    router,
                    purchaseContext,
                    "pageview_notificationCenter",
                    result.getOrNull(),
                    null,
                    object : OnTrialListenerImpl() {
                        override fun onSuccessPurchase() {
                            likeBlock()
                        }

                        override fun onSuccessSubscribe() {
                            likeBlock()
                        }

                        override fun onSuccessVideo() {
                            likeBlock()
                        }
                    }
                )
            }
        }
    }
}
