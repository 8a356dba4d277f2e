/*
 * Handles the result of a purchase made from the promo screen. Every outcome is tracked in
 * analytics against the presenter's selected bundle and then reported to the trial listener, if
 * there is one.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import android.widget.Toast

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.SuccessStateAnimationFragment

class DynamicPromoPresenterPurchaseListener(private val presenter: DynamicPromoPresenter) : RequestListener() {

    override fun onSuccess(response: String?) {
        presenter.analytics.trackBoughtSuccess(presenter.selectedBundle)

        // Held in a lambda so that it can run either at once or after the success animation.
        // isFeature true means a one-off feature purchase; anything else, including a null bundle,
        // counts as a subscription.
        val action: () -> Unit = {
            presenter.closePromoWithAnimation()
            if (presenter.selectedBundle?.isFeature == true)
                presenter.onTrialListener?.onSuccessPurchase()
            else
                presenter.onTrialListener?.onSuccessSubscribe()

        }

        // When the animation is shown, action is passed to SuccessStateAnimationFragment instead
        // of being called here.
        if (presenter.isNeedShowSuccessStateAnimation()) {
            presenter.router?.stackFragment(
                    DynamicPromoPresenter.STACK_NAME,
                    SuccessStateAnimationFragment.newInstance(presenter.context.getString(R.string.match_expire_success_state_text), action))
        } else {
            action()
        }
    }

    override fun onFailure(error: ErrorResponse?) {
        // Shows the text Error when the response, its error or its detail message is null.
        Toast.makeText(presenter.context, error?.error?.detailMessage ?: "Error", Toast.LENGTH_LONG).show()
        presenter.analytics.trackBoughtFailed(presenter.selectedBundle, error?.error?.message)
        presenter.onTrialListener?.onFailedPurchase(error)
    }

    override fun onCancelled() {
        presenter.analytics.trackBoughtCancel(presenter.selectedBundle)
        presenter.onTrialListener?.onCancelClick()
    }
}
