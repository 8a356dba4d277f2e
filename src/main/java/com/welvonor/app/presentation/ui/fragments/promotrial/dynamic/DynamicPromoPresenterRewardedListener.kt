/*
 * Follows a rewarded video ad shown from the promo screen. Each callback reports a status to
 * analytics, and the load, load-failure and playback-error callbacks also close the loading dialog
 * if it is still showing. Completion only sets a flag on the presenter; the reward is granted when
 * the video closes. A video closed before completion therefore gives no reward.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadControllerRewardedListener

class DynamicPromoPresenterRewardedListener(private val materialDialog: MaterialDialog, private val presenter: DynamicPromoPresenter) : AdsLoadControllerRewardedListener {

    override fun onRewardedVideoLoadSuccess(adUnitId: String) {
        if (materialDialog.isShowing) {
            materialDialog.dismiss()
        }
        presenter.analytics.trackVideoStatus("success", adUnitId)
    }

    override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: String) {
        if (materialDialog.isShowing) {
            materialDialog.dismiss()
        }
        Toast.makeText(presenter.context, R.string.no_ads, Toast.LENGTH_LONG).show()
        // The error code is appended to the unit id after a space, so both fit in one analytics
        // value.
        presenter.analytics.trackVideoStatus("fail", "$adUnitId $errorCode")
    }

    override fun onRewardedVideoStarted(adUnitId: String) {
        presenter.analytics.trackVideoStatus("started", adUnitId)
    }

    override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: String) {
        if (materialDialog.isShowing) {
            materialDialog.dismiss()
        }
        presenter.analytics.trackVideoStatus("playback_error", "$adUnitId $errorCode")
    }

    override fun onRewardedVideoClicked(adUnitId: String) {
        presenter.analytics.trackVideoStatus("clicked", adUnitId)
    }

    override fun onRewardedVideoClosed(adUnitId: String) {
        presenter.analytics.trackVideoStatus("closed", adUnitId)
        // If onRewardedVideoCompleted never fired, closing only logs the event and the promo stays
        // open.
        if (presenter.isRewardedVideoCompleted) {
            presenter.saveAdsSettings(presenter.purchaseContext)
            presenter.closePromoWithAnimation()
            presenter.onTrialListener?.onSuccessVideo()
        }
    }

    override fun onRewardedVideoCompleted(adUnitIds: Set<String>) {
        presenter.isRewardedVideoCompleted = true
        // The set of unit ids is logged in its toString form, as one bracketed string.
        presenter.analytics.trackVideoStatus("completed", adUnitIds.toString())
    }

}
