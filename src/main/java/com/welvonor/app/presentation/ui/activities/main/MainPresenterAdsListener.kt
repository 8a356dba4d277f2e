/*
 * Handles the result of the ads request for the main presenter. A successful response goes to
 * AdsResponseParser, and the parsed Ads replace the value held in presenter.preferencesHelper. A
 * failed parse or a failed request falls back to whatever ads are already held there. Every path
 * then ends in the same branch when the view is attached: if isOnStart is set, the view's initAds
 * runs; otherwise setOnStart is called instead.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.ads.AdsResponseParser
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.viper.Interactor

internal class MainPresenterAdsListener(private val presenter: MainPresenter) : RequestListener() {

    override fun onSuccess(response: String) {
        val adsResponseParser = AdsResponseParser(response, object : AdsResponseParser.OnAdsParseListener {
            override fun onResponseParsed(ads: Ads) {
                // The new ads are stored before the view check, so they are kept even when no view
                // is attached.
                presenter.preferencesHelper.adsResponse = ads
                Logger.logI("MainPresenterAds", presenter.preferencesHelper.adsResponse?.toString())
                if (presenter.isViewAttached) {
                    if (presenter.preferencesHelper.isOnStart) {
                        presenter.mvpView?.initAds()
                    } else {
                        presenter.preferencesHelper.setOnStart()
                    }
                }
            }

            override fun onParseFailed(errorMessage: String) {
                // A parse failure is logged and also sent as a tracking event, even when the
                // fallback below runs.
                AnalyticsLogger.log(errorMessage)
                presenter.trackService.trackEvent("ads_parse_error", 2003.toString()).enqueue(Interactor.mDefaultCallback)

                // This is the fallback to earlier ads: it runs only if held ads with a non-null
                // onStart exist, and otherwise nothing happens.
                if (presenter.isViewAttached && presenter.preferencesHelper.adsResponse != null && presenter.preferencesHelper.adsResponse?.onStart != null) {
                    if (presenter.preferencesHelper.isOnStart) {
                        presenter.mvpView?.initAds()
                    } else {
                        presenter.preferencesHelper.setOnStart()
                    }
                }
            }
        })
        // The listener callbacks above run only after this call starts the parse.
        adsResponseParser.parseResponse()
    }

    override fun onFailure(error: ErrorResponse) {
        // This is the same fallback as a parse failure: with no held ads or no onStart, a failed
        // request changes nothing.
        if (presenter.isViewAttached && presenter.preferencesHelper.adsResponse != null && presenter.preferencesHelper.adsResponse!!.onStart != null) {
            if (presenter.preferencesHelper.isOnStart) {
                presenter.mvpView?.initAds()
            } else {
                presenter.preferencesHelper.setOnStart()
            }
        }
    }
}
