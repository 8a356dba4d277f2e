/*
 * Handles the result of a subscription purchase for one bundle. Each callback first records an
 * analytics event for that bundle, then launches on the presenter's scope to update the view. On
 * success, the tutorial flag in the response JSON is stored on the presenter and chooses between
 * the congratulation screen and the main screen. Failure and cancel touch the view only while it
 * is attached.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.domain.middleware.RequestListener
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class KashaFlowPresenterBuySubscriptionListener internal constructor(private val presenter: KashaFlowPresenter, private val bundle: KashaBundle) : RequestListener() {

    override fun onSuccess(response: String) {
        presenter.analytic.trackBought(bundle)
        presenter.launch {
            try {
                val iapJSON = JSONObject(response)
                // If the response is not valid JSON, shouldShowCongratulations keeps its previous
                // value, and the branch below still uses it.
                presenter.shouldShowCongratulations = iapJSON.optBoolean("tutorial", false)
            } catch (e: NullPointerException) {
                AnalyticsLogger.logException(e)
            } catch (e: JSONException) {
                AnalyticsLogger.logException(e)
            }
            if (presenter.shouldShowCongratulations) {
                presenter.mvpView.openCongratulation(bundle.key)
            } else {
                presenter.mvpView.openMainActivity()
            }
        }
    }

    override fun onFailure(error: ErrorResponse) {
        presenter.analytic.trackBoughtFailed(bundle)
        presenter.launch {
            if (presenter.isViewAttached()) {
                presenter.mvpView.showError(error)
            }
        }
    }

    override fun onCancelled() {
        presenter.analytic.trackBoughtCanceled(bundle)
        presenter.launch {
            if (presenter.kasha.alertOnCancel && presenter.isViewAttached()) {
                presenter.mvpView.showAlertOnCancel(presenter.purchaseContext, bundle)
            }
        }
    }
}
