/*
 * Drives the subscription boost promo screen. On attach it registers itself as the interactor's
 * callback and fetches the boost state. It also schedules a tooltip to appear after 2 seconds and,
 * at 5 seconds, hides it and switches to the with-boost option, then logs a page view. A fetched
 * boostTo later than the device clock marks the user as boosted now. boost() buys the funnel's
 * subscription bundle through the main router, tracks each outcome, and refetches after success so
 * the boosted state can appear.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.subscription

import android.app.Activity
import android.content.Context
import com.badoo.mobile.util.WeakHandler
import com.welvonor.app.R
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

class BoostAsSubPresenter @Inject constructor(private val context: Context,
                                              private val interactor: BoostAsSubInteractor,
                                              private val mainRouter: MainRouter,
                                              private val preferencesHelper: PreferencesHelper,
                                              private val funnelResponse: FunnelResponse) : InteractorCallback<BoostResponse>, BasePresenter<BoostAsSubView, Router>() {

    /**
     * Delayed tooltip tasks are posted here so that detachView can cancel them all in one call.
     */
    private val handler by lazy { WeakHandler() }

    override fun attachView(mvpView: BoostAsSubView?) {
        super.attachView(mvpView)
        // The callback is set before fetch so that the result reaches onSuccess.
        interactor.setCallback(this)
        interactor.fetch()
        handler.postDelayed({ mvpView?.showTooltip(true) }, 2000)
        handler.postDelayed({
            mvpView?.showTooltip(false)
            mvpView?.switchToWithBoost()
        }, 5000)
        interactor.analytics.trackPageView(interactor.pageViewCtx)
    }

    override fun detachView() {
        // Passing null removes every queued tooltip task before the view goes away.
        handler.removeCallbacksAndMessages(null)
        super.detachView()
        interactor.destroy()
    }

    override fun onSuccess(model: BoostResponse?, onMore: Boolean) {
        // boostTo is converted with serverTime() before it is compared with the device clock; a
        // null or expired result leaves the view unchanged.
        if (model != null && model.boostTo.serverTime() > System.currentTimeMillis()) {
            mvpView?.setBoostedNowState()
        }
    }

    override fun onFailure(throwable: Throwable?) {}

    fun setPageViewCtx(pageViewContext: String) {
        interactor.pageViewCtx = pageViewContext
    }

    fun showWithBoost() {
        interactor.analytics.trackChoice(interactor.pageViewCtx)
        mvpView?.showUserWithSubscription(true)
    }

    fun showWithoutBoost() {
        interactor.analytics.trackChoice(interactor.pageViewCtx)
        mvpView?.showUserWithSubscription(false)
    }

    fun fetch() {
        interactor.fetch()
    }

    fun boost() {
        val bundle = funnelResponse.boostConfig.subscriptionBundle
        interactor.analytics.trackContinue(bundle?.key ?: "")
        // A null bundle still starts the purchase, with price 0.0 and an empty key.
        mainRouter.buySubscribe(28,
                bundle?.price ?: 0.0, bundle?.key ?: "", object : RequestListener() {
            override fun onSuccess(response: String?) {
                interactor.analytics.trackBoughtSuccess(bundle?.key ?: "")
                fetch()
            }

            override fun onFailure(error: ErrorResponse?) {
                interactor.analytics.trackBoughtFailed(bundle?.key ?: "")
                error?.error?.let {
                    // The router is cast to Activity to host the dialog; without a detail message,
                    // the general error string is shown.
                    UiUtils.showErrorDialog(mainRouter as Activity,
                            ErrorResponse.getTextErrorResponse(it.detailMessage ?: context.getString(R.string.general_error)))
                }
            }

            override fun onCancelled() {
                interactor.analytics.trackBoughtCanceled(bundle?.key ?: "")
            }
        })
    }

}
