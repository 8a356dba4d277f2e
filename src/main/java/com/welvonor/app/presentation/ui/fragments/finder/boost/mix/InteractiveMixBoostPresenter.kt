/*
 * Runs an interactive boost picker. On attach it registers itself as the interactor's callback and
 * fetches the current boost. It then shows either the active boost's end time or an avatar row for
 * choosing among boostConfig.interactiveBoosts. pressLess and pressMore move selectedBoost one
 * step along that list and recompute which buttons are enabled. pressBoostMe buys the selected
 * bundle through the router, applies the boost and fetches again, so the result returns through
 * onSuccess.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.mix

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.finder.boost.interactive.InteractiveBoostInteractor
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

class InteractiveMixBoostPresenter @Inject constructor(
    private val context: Context,
    val interactor: InteractiveBoostInteractor,
    val router: MainRouter,
    val funnelResponse: FunnelResponse
) : BasePresenter<InteractiveMixBoostView, Router>(),
    InteractorCallback<BoostResponse> {

    /**
     * Read from funnelResponse once, on first use, and shared by every selection step.
     */
    private val boostConfig by lazy {
        funnelResponse.boostConfig
    }
    /**
     * The chosen boost: one element of boostConfig.interactiveBoosts, or null until
     * initAvatarsView runs. Its position in the list drives every button state.
     */
    var selectedBoost: FunnelResponse.BoostConfig.InteractiveBoost? = null

    override fun attachView(mvpView: InteractiveMixBoostView?) {
        super.attachView(mvpView)
        // The view type reaches the interactor before the page view is tracked. The callback is
        // set before fetch so the result arrives in onSuccess or onFailure.
        setInteractiveViewType(funnelResponse.boostConfig.interactiveViewType)
        interactor.analytic.trackPageView()
        mvpView?.setEmptyState()
        interactor.setCallback(this)
        fetch()
    }

    override fun detachView() {
        super.detachView()
        interactor.destroy()
    }

    override fun onSuccess(model: BoostResponse?, onMore: Boolean) {
        if (isViewAttached()) {
            // An active boost shows only when a response exists and its boostTo, converted by
            // serverTime, lies after the device clock. A missing or past value, or a detached
            // view, falls back to the avatar picker.
            if (model != null && model.boostTo.serverTime() > System.currentTimeMillis()) {
                mvpView?.showProgressBar(false)
                mvpView?.setBoostNowState(model.boostTo.serverTime())
            } else {
                mvpView?.showProgressBar(false)
                initAvatarsView()
            }
        } else {
            mvpView?.showProgressBar(false)
            initAvatarsView()
        }
    }

    override fun onFailure(throwable: Throwable?) {
        mvpView?.showProgressBar(false)
        initAvatarsView()
    }

    internal fun fetch() {
        mvpView?.showProgressBar(true)
        interactor.fetch()
    }


    fun setPageViewCtx(pageViewContext: String) {
        interactor.pageViewCtx = pageViewContext
    }

    fun setInteractiveViewType(interactiveViewType: String) {
        interactor.interactiveViewType = interactiveViewType
    }

    fun pressLess() {
        // Example with four boosts and index 2 selected: index 1 becomes selected and the count is
        // 2. Less stays enabled because 2 > 1, and More because 2 < 4. At index 0 the selection
        // stays put; only a minimum-duration tooltip shows and Less is disabled.
        val selectedBoostIndex = boostConfig.interactiveBoosts.indexOf(selectedBoost)
        if (selectedBoostIndex == 0) {
            if (isViewAttached()) {
                mvpView?.showTooltip(context.getString(R.string.interactive_boost_tooltip_min_duration_content))
                mvpView?.updateAvatarsViewState(
                    currentAvatarsCount = selectedBoostIndex + 1,
                    lessButtonEnabled = false,
                    moreButtonEnabled = selectedBoostIndex + 1 < boostConfig.interactiveBoosts.size,
                    boostMeButtonEnabled = selectedBoost != null,
                    selectedBoost = selectedBoost
                )
            }
        } else {
            selectedBoost = boostConfig.interactiveBoosts[selectedBoostIndex - 1]
            val currentAvatarsCount = selectedBoostIndex
            if (isViewAttached()) {
                mvpView?.updateAvatarsViewState(
                    currentAvatarsCount = currentAvatarsCount,
                    lessButtonEnabled = currentAvatarsCount > 1,
                    moreButtonEnabled = currentAvatarsCount < boostConfig.interactiveBoosts.size,
                    boostMeButtonEnabled = selectedBoost != null,
                    selectedBoost = selectedBoost
                )
            }
        }
        // The choice is tracked even when the selection did not move, with an empty key if nothing
        // is selected.
        interactor.analytic.trackChoice(selectedBoost?.bundle?.key ?: "")
    }

    fun pressMore() {
        // Presses by the user hide the hint and are tracked. The delayed step from initAvatarsView
        // uses the private overload without tracking.
        mvpView?.showHint(false)
        pressMore(needTracking = true)
    }

    private fun pressMore(needTracking: Boolean) {
        val selectedBoostIndex = boostConfig.interactiveBoosts.indexOf(selectedBoost)

        // With no selection, indexOf gives -1, so the count is 0 and the first boost gets
        // selected. Example with four boosts at index 1: count 2 is below 4, so index 2 is
        // selected and the view shows 3. At index 3 the count of 4 reaches the size, so only the
        // maximum-duration tooltip shows and More is disabled.
        val currentAvatarsCount = selectedBoostIndex + 1
        if (currentAvatarsCount >= boostConfig.interactiveBoosts.size) {
            mvpView?.showTooltip(context.getString(R.string.interactive_boost_tooltip_max_duration_content))
            mvpView?.updateAvatarsViewState(
                currentAvatarsCount = currentAvatarsCount,
                lessButtonEnabled = selectedBoostIndex > 0,
                moreButtonEnabled = false,
                boostMeButtonEnabled = selectedBoost != null,
                selectedBoost = selectedBoost
            )
        } else {
            selectedBoost = boostConfig.interactiveBoosts[currentAvatarsCount]
            mvpView?.updateAvatarsViewState(
                currentAvatarsCount = currentAvatarsCount + 1,
                lessButtonEnabled = currentAvatarsCount > 0,
                moreButtonEnabled = currentAvatarsCount + 1 < boostConfig.interactiveBoosts.size,
                boostMeButtonEnabled = selectedBoost != null,
                selectedBoost = selectedBoost
            )
        }
        if (needTracking) {
            interactor.analytic.trackChoice(selectedBoost?.bundle?.key ?: "")
        }
    }

    fun pressBoostMe() {
        // The key falls back to empty for tracking. With no selection, nothing after trackContinue
        // runs.
        val key = selectedBoost?.bundle?.key ?: ""
        interactor.analytic.trackContinue(key)
        selectedBoost?.let {
            router.buyPurchase(
                27,
                it.bundle.price,
                it.bundle.key,
                object : RequestListener() {
                    override fun onSuccess(s: String?) {
                        interactor.analytic.trackBought(key)
                        // After a successful purchase the boost is applied for the config type and
                        // the selected id. On success it refetches, and the registered callback
                        // can then switch the screen to the active-boost state.
                        interactor.boostMe(
                            funnelResponse.boostConfig.type,
                            selectedBoost?.id!!,
                            object : RequestListener() {
                                override fun onSuccess(result: String?) {
                                    interactor.fetch()
                                }

                                override fun onFailure(response: ErrorResponse?) {
                                    UiUtils.showErrorDialog(router as Activity, response)
                                }
                            })
                    }

                    override fun onFailure(response: ErrorResponse?) {
                        interactor.analytic.trackBoughtFailed(key)
                        UiUtils.showErrorDialog(router as Activity, response)
                    }

                    // Cancelling only records analytics; the selection and view are left as they
                    // were.
                    override fun onCancelled() {
                        interactor.analytic.trackBoughtCanceled()
                    }
                })
        }
    }

    private fun initAvatarsView() {
        // An empty boost list keeps the empty state and starts no timer.
        if (boostConfig.interactiveBoosts.isEmpty()) {
            if (isViewAttached()) {
                mvpView?.setEmptyState()
            }
            return
        }
        // boostConfig.default is the starting index and must lie within the list. The avatar count
        // starts at 0 while Less and More follow that index. Example: default 1 of four boosts
        // enables both buttons; after the 4000 ms timer, index 2 is selected and the view shows 3.
        selectedBoost = boostConfig.interactiveBoosts[boostConfig.default]

        val currentAvatarsCount = 0
        val lessButtonEnabled = boostConfig.default > 0
        val moreButtonEnabled = boostConfig.default + 1 < boostConfig.interactiveBoosts.size
        val boostMeButtonEnabled = selectedBoost != null

        if (isViewAttached()) {
            mvpView?.showHint(true)
            // Hide the hint after a delay and step one boost further
            Handler(Looper.getMainLooper()).postDelayed({
                mvpView?.showHint(false)
                pressMore(needTracking = false)
            }, 4000)
            mvpView?.initAvatarsState(
                maxAvatarsCount = boostConfig.interactiveBoosts.size,
                currentAvatarCount = currentAvatarsCount,
                lessButtonEnabled = lessButtonEnabled,
                moreButtonEnabled = moreButtonEnabled,
                boostMeButtonEnabled = boostMeButtonEnabled,
                selectedBoost = selectedBoost
            )
        }
    }
}
