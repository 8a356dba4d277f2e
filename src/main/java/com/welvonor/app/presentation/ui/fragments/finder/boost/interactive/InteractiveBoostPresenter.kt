/*
 * Drives the interactive boost screen. On attach it records the view type, logs a page view, shows
 * an empty state and fetches the boost status. If the server reports a boost ending in the future,
 * the view shows the boost-now state; otherwise, or on failure, initBattery lays out the
 * configured boosts as a battery with the default one selected. pressLess and pressMore move
 * selectedBoost through interactiveBoosts and pass the view a 1-based position plus can-less and
 * can-more flags. pressBoostMe buys the selected bundle through the router, then activates the
 * boost and fetches again.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.interactive

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse.BoostConfig.InteractiveBoost
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

class InteractiveBoostPresenter @Inject constructor(private val context: Context,
                                                    private val interactor: InteractiveBoostInteractor,
                                                    private val router: MainRouter,
                                                    private val funnelResponse: FunnelResponse) :
    BasePresenter<InteractiveBoostView, Router>(), InteractorCallback<BoostResponse> {

    /**
     * This stays null until initBattery runs. While it is null, indexOf returns -1.
     */
    private var selectedBoost: InteractiveBoost? = null
    /**
     * Read from funnelResponse on first use and reused afterwards.
     */
    private val boostConfig by lazy { funnelResponse.boostConfig }

    override fun attachView(mvpView: InteractiveBoostView?) {
        super.attachView(mvpView)
        setInteractiveViewType(funnelResponse.boostConfig.interactiveViewType)
        interactor.analytic.trackPageView()
        mvpView?.setEmptyState()
        // The callback must be registered before fetch so that onSuccess and onFailure reach this
        // presenter.
        interactor.setCallback(this)
        fetch()
    }

    override fun detachView() {
        super.detachView()
        interactor.destroy()
    }

    override fun onSuccess(response: BoostResponse?, isMore: Boolean) {
        if (isViewAttached && response != null) {
            // For example, if boostTo converts to a time one hour ahead of now, the boost is still
            // active. The view gets that end time and the battery is skipped.
            if (response.boostTo.serverTime() > System.currentTimeMillis()) {
                mvpView?.showProgressBar(false)
                mvpView?.setBoostNowState(response.boostTo.serverTime())
                return
            }
        }
        // Reached when the view is detached, the response is null, or the boost has already ended.
        mvpView?.showProgressBar(false)
        initBattery()
    }

    override fun onFailure(throwable: Throwable?) {
        mvpView?.showProgressBar(false)
        initBattery()
    }

    fun setPageViewCtx(pageViewContext: String) {
        interactor.pageViewCtx = pageViewContext
    }

    fun setInteractiveViewType(interactiveViewType: String) {
        interactor.interactiveViewType = interactiveViewType
    }

    internal fun fetch() {
        mvpView?.showProgressBar(true)
        interactor.fetch()
    }

    fun pressLess() {
        val pos = boostConfig.interactiveBoosts.indexOf(selectedBoost)
        // Index 0 is the shortest boost, so the selection stays put and a minimum tooltip is
        // shown. With 3 boosts the view gets position 1, can-less false and can-more true.
        if (pos == 0) {
            if (isViewAttached) {
                mvpView?.showTooltip(context.getString(R.string.interactive_boost_tooltip_min_duration_content))
                mvpView?.updateBatteryState(pos + 1, false, pos + 1 < boostConfig.interactiveBoosts.size, selectedBoost != null, selectedBoost)
            }
        } else {
            // With 3 boosts and index 2 selected, this moves to index 1. The view gets position 2,
            // can-less true (1 > 0) and can-more true (2 < 3).
            selectedBoost = boostConfig.interactiveBoosts[pos - 1]
            if (isViewAttached) {
                mvpView?.updateBatteryState(pos, pos - 1 > 0, pos < boostConfig.interactiveBoosts.size, selectedBoost != null, selectedBoost)
            }
        }
        // A choice is logged even when the selection could not move.
        interactor.analytic.trackChoice(selectedBoost?.bundle?.key.orEmpty())
    }

    fun pressMore() {
        mvpView?.showHint(false)
        // The user-driven step is tracked. The automatic hint step calls the same overload with
        // false, so it is not logged as a choice.
        pressMore(true)
    }

    fun pressBoostMe() {
        // The key is captured now, so the purchase outcome events log the bundle chosen at press
        // time. boostMe, by contrast, reads selectedBoost again when the purchase succeeds.
        val bundleKey: String = selectedBoost?.bundle?.key.orEmpty()
        interactor.analytic.trackContinue(bundleKey)
        selectedBoost?.let {
            router.buyPurchase(27, it.bundle.price, it.bundle.key, object : RequestListener() {
                override fun onSuccess(response: String) {
                    interactor.analytic.trackBought(bundleKey)
                    // The server boost is activated only after the purchase succeeds. On success,
                    // fetching again brings onSuccess back, which shows the boost-now state if
                    // boostTo is in the future.
                    interactor.boostMe(funnelResponse.boostConfig.type, selectedBoost!!.id!!, object : RequestListener() {
                        override fun onSuccess(response: String) {
                            interactor.fetch()
                        }

                        override fun onFailure(response: ErrorResponse) {
                            // The cast requires the router to be an Activity.
                            UiUtils.showErrorDialog(router as Activity, response)
                        }
                    })
                }

                override fun onFailure(response: ErrorResponse) {
                    interactor.analytic.trackBoughtFailed(bundleKey)
                    UiUtils.showErrorDialog(router as Activity, response)
                }

                override fun onCancelled() {
                    interactor.analytic.trackBoughtCanceled()
                }
            })
        }
    }

    private fun initBattery() {
        if (boostConfig.interactiveBoosts.isEmpty()) {
            mvpView?.setEmptyState()
            return
        }

        // default is a 0-based index, while the view receives 1-based positions. For example,
        // default 1 with 3 boosts gives indexPos 2, can-less true and can-more true (2 < 3).
        selectedBoost = boostConfig.interactiveBoosts[boostConfig.default]

        val batteryCount: Int = boostConfig.interactiveBoosts.size
        val indexPos: Int = boostConfig.default + 1
        var isCanLess: Boolean = boostConfig.default > 0
        val isCanMore: Boolean = boostConfig.default + 1 < boostConfig.interactiveBoosts.size
        val isExpandBanner: Boolean = selectedBoost != null

        if (isViewAttached) {
            // In hint mode the "more" step is shown once automatically after a delay
            if (funnelResponse.boostConfig.interactiveViewType == "hint") {
                mvpView?.showHint(true)
                // After 4000 ms the hint is hidden and the selection steps up once without
                // tracking. mvpView is null-checked again when this runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    mvpView?.showHint(false)
                    pressMore(false)
                }, 4000)
            }
            mvpView?.initBatteryState(batteryCount, indexPos, isCanLess, isCanMore, isExpandBanner, selectedBoost)
        }
    }

    private fun pressMore(needTracking: Boolean) {
        val pos: Int = boostConfig.interactiveBoosts.indexOf(selectedBoost)
        // At the last boost the selection stays put. With 3 boosts at index 2, pos + 1 = 3 meets
        // the size, so the view gets position 3 with can-more false.
        if (pos + 1 >= boostConfig.interactiveBoosts.size) {
            mvpView?.showTooltip(context.getString(R.string.interactive_boost_tooltip_max_duration_content))
            mvpView?.updateBatteryState(pos + 1, pos > 0, false, selectedBoost != null, selectedBoost)
        } else {
            // Otherwise the next boost is selected. Its 1-based position is pos + 2, and can-less
            // is then true for any pos of 0 or more.
            selectedBoost = boostConfig.interactiveBoosts[pos + 1]
            mvpView?.updateBatteryState(pos + 2, pos + 1 > 0, pos + 2 < boostConfig.interactiveBoosts.size, selectedBoost != null, selectedBoost)
        }
        if (needTracking) {
            interactor.analytic.trackChoice(selectedBoost?.bundle?.key.orEmpty())
        }
    }

}
