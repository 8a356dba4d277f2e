/*
 * Shows the user's feature list and starts their subscription purchases. Construction makes the
 * presenter the interactor's callback and starts a fetch. Each successful result rebuilds the list
 * and hands a new adapter to the view. While a view is attached, a local broadcast receiver calls
 * updateUi whenever a long-polling message of type "update_features" arrives. The bundle saved
 * from the last result supplies the price and key for the trial and upgrade purchases, and a
 * successful purchase also calls updateUi.
 */
package com.welvonor.app.presentation.ui.fragments.me.features

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welvonor.app.R
import com.welvonor.app.billing.BillingWrapper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.features.FeaturesResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.domain.FeaturesMeInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.adapters.recycle.FeaturesMeAdapter
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

class FeaturesPresenter @Inject constructor(
    private val context: Context,
    mainRouter: MainRouter,
    private val iabWrapper: BillingWrapper,
    val promoFactory: PromoFactory,
    val interactor: FeaturesMeInteractor,
    private val funnelResponse: FunnelResponse
) : BasePresenter<FeaturesView, MainRouter>(),
    InteractorCallback<FeaturesResponse> {

    /**
     * A new adapter is built on every successful fetch and is read only inside onSuccess, after it
     * has been assigned.
     */
    private lateinit var featuresMeAdapter: FeaturesMeAdapter

    private val onMessageLongPoling: BroadcastReceiver
    /**
     * Stays null until the first successful fetch; until then, purchases pass a price of 0.0 and a
     * null bundle key.
     */
    var bundle: FeaturesResponse.Bundle? = null

    init {
        router = mainRouter
        // The callback is set before fetch so the result can reach onSuccess or onFailure.
        interactor.callback = this
        interactor.fetch()
        onMessageLongPoling = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    // Text that is not a JSON array throws JSONException, which is caught and
                    // printed, so nothing happens. Each matching entry calls updateUi once, so two
                    // matching entries cause two calls.
                    val jArr = JSONArray(intent.getStringExtra("extra_message"))
                    val length = jArr.length()
                    for (i in 0 until length) {
                        val jObj = jArr.getJSONObject(i)
                        if (jObj.has("type")) {
                            if (jObj.getString("type") == "update_features") {
                                mvpView?.updateUi()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun attachView(mvpView: FeaturesView) {
        super.attachView(mvpView)
        val intentFilter = IntentFilter("long_polling_message")
        // Registered here and unregistered in detachView, so broadcasts reach the presenter only
        // while a view is attached.
        LocalBroadcastManager.getInstance(context).registerReceiver(onMessageLongPoling, intentFilter)
    }

    override fun detachView() {
        super.detachView()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(onMessageLongPoling)
    }

    fun api() {
        interactor.fetch()
    }

    override fun onSuccess(model: FeaturesResponse, onMore: Boolean) {
        model.bundle.let {
            bundle = it
        }

        // This casts and edits the response's own list in place. The header row goes in first, so
        // the locked-item index below already allows for it. For example, [a, lockedB] becomes
        // [header, a, lockedB], the first locked index is 2, and the result is [header, a,
        // divider, lockedB].
        val features = model.features as MutableList
        features.add(0, FeaturesResponse.FeaturesItem(4, context.getString(R.string.features_sub_title)))
        val indexItem = features.indexOfFirst { it.isLock }
        if (indexItem != -1) {
            features.add(indexItem, FeaturesResponse.FeaturesItem(2))
        }

        model.subscribeState?.let {
            when (it) {
                "subscribe" -> {
                    // Expects vipTo to be set for subscribers. It holds seconds, and multiplying
                    // by 1000 gives the milliseconds that Date needs.
                    features.add(
                        FeaturesResponse.FeaturesItem(
                            3,
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.available_till),
                                SimpleDateFormat(
                                    "MMM dd, yyyy",
                                    Locale.getDefault()
                                ).format(Date(model.vipTo!! * 1000))
                            )
                        )
                    )
                }
                "trial", "none" -> {
                    // Only "trial" and "none" change the button state; other states, or a null
                    // state, leave the buttons untouched.
                    mvpView?.showButtonState(it)
                }
                else -> {}
            }
        }

        featuresMeAdapter =
            FeaturesMeAdapter(features, model.subscribeState == "subscribe", funnelResponse.chatRequestTypeUpdate)
        featuresMeAdapter.onFeatureListener = object : FeaturesMeAdapter.OnFeatureListener {
            override fun onBuyMore(key: String) {
                // Trial users and subscribers get no promo for puzzle answers.
                if (key == "puzzle_answers" && (model.subscribeState == "trial" || model.subscribeState == "subscribe"))
                    return

                // Maps each feature key to a promo screen number, so "rollback" goes to 3 and any
                // unknown key falls through to 42.
                val screen = when (key) {
                    "boost" -> 7
                    "unblur" -> 6
                    "rollback" -> 3
                    "chat_request" -> 4
                    "puzzle_answers" -> 36
                    "compatibility" -> 41
                    else -> 42
                }

                interactor.trackMoreBuy(key)
                promoFactory.showPromo(
                    router,
                    screen,
                    "pageview_myFeatures",
                    null,
                    null,
                    object : OnTrialListener {
                        override fun onSuccessPurchase() {
                            mvpView?.updateUi()
                        }
                    }
                )
            }
        }
        mvpView?.setupAdapter(featuresMeAdapter)
        interactor.trackPageView(model.subscribeState)
    }

    override fun onFailure(throwable: Throwable) {
        mvpView?.showError()
    }

    fun upgradeSubs() {
        // Upgrading and buying both use screen 20, the saved bundle's price (or 0.0) and its key.
        // The upgrade also passes the billing wrapper's cached SKU.
        interactor.trackEventAndCtx("click_myFeatures_upgrade", 20)
        router?.buySubscribeUpgrade(
            20,
            bundle?.periodPrice ?: 0.0,
            bundle?.bundleKey,
            iabWrapper.cachedSku,
            object : RequestListener() {
                override fun onSuccess(response: String) {
                    interactor.trackEventAndCtx("bought_subscription_myFeatures", 20)
                    mvpView?.updateUi()
                }

                override fun onFailure(error: ErrorResponse) {
                    // A failed purchase is only tracked, and the view is not updated.
                    interactor.trackEventAndCtx("bought_subscription_myFeatures_failed", 20)
                }
            }
        )
    }

    fun buySubs() {
        interactor.trackEventAndCtx("click_myFeatures_trial", 20)
        router?.buySubscribe(
            20,
            bundle?.periodPrice ?: 0.0,
            bundle?.bundleKey,
            object : RequestListener() {
                override fun onSuccess(response: String) {
                    interactor.trackEventAndCtx("bought_trial_myFeatures", 20)
                    mvpView?.updateUi()
                }

                override fun onFailure(error: ErrorResponse) {
                    interactor.trackEventAndCtx("bought_trial_myFeatures_failed", 20)
                }
            }
        )
    }

    /**
     * Stores the context string on the interactor for use by its later calls.
     */
    fun setCtx(ctx: String?) {
        interactor.ctx = ctx
    }
}
