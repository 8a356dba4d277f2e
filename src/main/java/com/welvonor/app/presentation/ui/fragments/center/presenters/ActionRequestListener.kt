/*
 * Reacts to the outcome of an action request on one center item. A success unlocks the item at the
 * stored position through the presenter. Error codes 1019, 1006 and 1017 open a promo instead, and
 * any other failure shows an error dialog. Inside the promo, a finished video sends its own unlock
 * request and unlocks the same position only when that request succeeds.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

internal class ActionRequestListener(
    private val center: Center,
    private val presenter: CenterPresenter,
    private val action: String,
    private val item: Center,
    private val position: Int
) : RequestListener() {
    override fun onSuccess(response: String) {
        presenter.unlockItem(position)
    }

    override fun onFailure(response: ErrorResponse?) {
        when (response?.error?.code) {
            1019, 1006, 1017 -> {
                // The promo's context value depends on the presenter's screen type: VISITS gets 26
                // and any other type gets 6. A null page view falls back to an empty string.
                presenter.mPromoFactory.showPromo(
                    presenter.router as Router,
                    when (presenter.getScreenType()) {
                        CommonCenterFragment.CenterScreenType.VISITS -> 26
                        else -> 6
                    },
                    presenter.mvpView?.pageView ?: "",
                    response?.error?.promo,
                    onTrialListener = object : OnTrialListenerImpl() {
                        // Subscribing only posts a bus event and does not unlock the item here.
                        override fun onSuccessSubscribe() {
                            AppDelegate.bus.post(ProfileEvents.OnUserSubscribed())
                        }

                        override fun onSuccessVideo() {
                            presenter.mInteractor.unlockLikeVideo(center.id)
                                .enqueue(MiddlewareResponse.getResponseListener(object :
                                    RequestListener() {
                                    override fun onSuccess(response: String) {
                                        // Both steps run only after the video unlock request
                                        // succeeds: the router's fragment stack is cleared first,
                                        // then the item is unlocked.
                                        presenter.router.clearStackFragment()
                                        presenter.unlockItem(position)
                                    }
                                }))
                        }
                    }
                )
            }
            else -> {
                // The dialog needs an attached view, so a failure that arrives while the view is
                // detached is dropped without notice, and a null response is dropped the same way.
                if (presenter.isViewAttached) {
                    presenter.activity?.hasWindowFocus()
                    UiUtils.showErrorDialog(presenter.activity, response)
                }
            }
        }
    }
}
