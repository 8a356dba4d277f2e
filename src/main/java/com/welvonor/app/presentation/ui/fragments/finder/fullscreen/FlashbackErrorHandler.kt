/*
 * Reacts to an error response by showing the flashback promo, passing any promo data carried in
 * the error. A subscription made from that promo makes the presenter call
 * unlockFlashbackDependsOnPrevCard.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl

internal class FlashbackErrorHandler(private val presenter: FullScreenFinderPresenter) : Function1<ErrorResponse?, Unit> {

    override fun invoke(error: ErrorResponse?) {
        // With no router attached, the error is dropped and no promo appears.
        if (presenter.isRouterAttached) presenter.let { presenter ->
            // 3 is the purchase context of the flashback promo
            presenter.promoFactory.showPromo(presenter.router!!,
                3,
                presenter.pageView,
                error?.error?.promo,
                onTrialListener = object : OnTrialListenerImpl() {
                    override fun onSuccessSubscribe() {
                        presenter.unlockFlashbackDependsOnPrevCard()
                    }
                })
        }
    }
}
