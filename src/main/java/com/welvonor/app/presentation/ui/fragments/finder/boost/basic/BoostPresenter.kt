/*
 * Drives the boost screen: on attach it fetches boost data through the interactor, keeps the graph
 * and users, derives a State from the server-adjusted boostTo time and pushes avatar, count and
 * state to the view. Boost requests all go through boost(), where a failure opens a promo. A later
 * subscription or purchase either retries the boost or refetches. The callback registered in init
 * must be in place before fetch runs.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.basic

import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.model.pojo.boost.BoostResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.domain.BoostInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostResultFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

class BoostPresenter @Inject constructor(internal val context: Context, private val databaseHelper: DatabaseHelper, internal val interactor: BoostInteractor, internal val mainRouter: MainRouter, internal val promoFactory: PromoFactory) : BasePresenter<BoostView, MainRouter>(), InteractorCallback<BoostResponse> {

    private val TAG = BoostPresenter::class.java.simpleName

    /**
     * Graph and users from the last successful fetch; they stay null until then and are handed
     * unchanged to the result screen.
     */
    private var graph: ArrayList<BoostResponse.GraphItem>? = null
    private var users: ArrayList<Center>? = null
    /**
     * Set in onSuccess and only read there to pass to the view.
     */
    private var stateBoost = State.NONE
    /**
     * Promo context for boost failures other than 1017; when null the promo falls back to 7.
     */
    internal var subscriptionCtx: Int? = null

    enum class State {
        NONE,
        BOOST_NOW,
        BOOSTED
    }

    init {
        // Registers this presenter so fetch results arrive in onSuccess and onFailure.
        interactor.setCallback(this)
    }

    override fun attachView(mvpView: BoostView?) {
        super.attachView(mvpView)
        // Every attach refetches, so the view is refreshed each time it is attached again.
        api()
        interactor.trackEvent("pageview_boostProfile")
    }

    override fun detachView() {
        super.detachView()
        interactor.destroy()
    }

    override fun onFailure(throwable: Throwable?) {
        // The throwable is ignored; every fetch failure shows the same generic error toast.
        UiUtils.showErrorToast(context, ErrorResponse.getTextErrorResponse(context.getString(R.string.general_error)))
    }

    override fun onSuccess(model: BoostResponse?, onMore: Boolean) {
        graph = model?.graph
        users = model?.users
        // Order matters: a boostTo later than now yields BOOST_NOW even when a graph exists; e.g.
        // boostTo already past with a graph gives BOOSTED, and past without one gives NONE.
        stateBoost = when {
            model?.boostTo!!.serverTime() > System.currentTimeMillis() -> State.BOOST_NOW
            model.graph != null -> State.BOOSTED
            else -> State.NONE
        }
        mvpView?.showUserInfo(databaseHelper.getOwnerUser()?.avatar?.urlS, "${model.current}")
        mvpView?.showState(stateBoost, model.boostTo!!.serverTime())
    }

    internal fun api() {
        interactor.fetch()
    }

    internal fun openResult() {
        interactor.trackEvent("click_boostResult")
        // The lambda lets the result screen start another boost through the same error and promo
        // handling.
        mainRouter.stackFragment(BoostResultFragment.newInstance(graph, users, "pageview_boostProfile") { boost() })
    }

    internal fun boostMe() {
        interactor.trackEvent("click_boostMe")
        boost()
    }

    private fun boost() {
        interactor.boostMe(object : RequestListener() {
            override fun onSuccess(response: String?) {
                // A successful boost refetches so the view gets the new state and count.
                api()
            }

            override fun onFailure(error: ErrorResponse?) {
                val errorCode = error?.error?.code
                when (errorCode) {
                    // Error 1017 opens the promo with feature context 21 and retries the boost after subscribing
                    1017 -> {
                        promoFactory.showPromo(mainRouter, 21, "pageview_boostProfile", error?.error?.promo, null, object : OnTrialListener {
                            override fun onSuccessSubscribe() {
                                interactor.boostMe(object : RequestListener() {
                                    override fun onSuccess(response: String?) {
                                        // After the retried boost succeeds, the fragment stack is
                                        // cleared through the base router instead of refetching.
                                        router.clearStackFragment()
                                    }

                                    override fun onFailure(error: ErrorResponse?) {
                                        // The toast is shown only when the error carries an error
                                        // body; otherwise the failure is silent.
                                        error?.error?.run {
                                            UiUtils.showErrorToast(context, ErrorResponse.getTextErrorResponse(detailMessage ?: context.getString(R.string.general_error)))
                                        }
                                    }
                                })
                            }

                            override fun onFailedPurchase(error: ErrorResponse?) {
                                super.onFailedPurchase(error)
                                error?.error?.run {
                                    UiUtils.showErrorToast(context, ErrorResponse.getTextErrorResponse(detailMessage ?: context.getString(R.string.general_error)))
                                }
                            }
                        })
                    }
                    else -> promoFactory.showPromo(mainRouter, subscriptionCtx ?: 7, "pageview_boostProfile", error?.error?.promo, null, object : OnTrialListener {
                        // For other errors, subscribing or purchasing only refetches; the boost
                        // itself is not retried.
                        override fun onSuccessSubscribe() {
                            api()
                        }

                        override fun onSuccessPurchase() {
                            api()
                        }
                    })
                }
            }
        })
    }

    fun setPageViewCtx(pageViewContext: String) {
        // Forwarded to the interactor; the presenter keeps no copy.
        interactor.pageViewCtx = pageViewContext
    }

    fun setSubscriptionCtx(ctx: Int?) {
        subscriptionCtx = ctx
    }
}
