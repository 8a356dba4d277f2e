/*
 * Drives a roulette reward screen: it loads the roulette from the API, turns its sectors into
 * wheel items, and handles spin, respin, claim and close actions from the view. A successful load
 * fills the shared state (response, wheel items, winner position and sector, respin offer, gifts).
 * The spin, claim and tracking handlers all read that state. The load runs in the coroutine scope
 * that attachView attaches and detachView detaches. After a claim, the screen either shows the
 * progressive gifts or clears the fragment stack.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.mvp

import android.content.Context
import android.widget.Toast

import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.RouletteResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.mad.carousel.LuckyItem
import com.mad.carousel.LuckyWheelView

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Listens for the wheel's selected-item callback and delegates its coroutine scope to a
 * CancelableCoroutineScope. loadRoulette uses that scope through launch.
 */
class RoulettePresenter @Inject constructor(
        var context: Context,
        var apiService: ApiService,
        private var trackService: TrackService
) : BasePresenter<RouletteView, Router>(), LuckyWheelView.LuckyRoundItemSelectedListener, ExtendedCoroutineScope by CancelableCoroutineScope("RoulettePresenter") {

    /**
     * Holds the last successfully loaded roulette and stays null until a load succeeds. Each
     * successful reload, such as the one after a respin, replaces it.
     */
    var rouletteResponse: RouletteResponse? = null
    var respin: RouletteResponse.Respin? = null
    var data = ArrayList<LuckyItem>()
    /**
     * Stays -1 until a load succeeds, and is also -1 when the response has no winner. onClickSpin
     * ignores taps while it is -1.
     */
    var winnerPos = -1
    var winnerItem: RouletteResponse.SectorsItem? = null

    var gifts: ArrayList<RouletteResponse.GiftItem>? = null
    /**
     * Holds the last gift in the progress list marked as taken, or null when none is taken.
     */
    var nowTakenGift: RouletteResponse.GiftItem? = null
    /**
     * Set only by init. showProgressOrCloseFragmentBlock uses it to choose between showing gifts
     * and closing the screen.
     */
    private var isProgressiveRewarded = false

    override fun attachView(mvpView: RouletteView) {
        super.attachView(mvpView)

        // Attached after the base view attach, so a later init call can launch the load.
        attachCoroutineScope()

        trackService.trackEvent("pageview_roulette").enqueue(Interactor.mDefaultCallback)
    }

    override fun detachView() {
        // Detached before the base presenter drops the view.
        detachCoroutineScope()
        super.detachView()
    }

    /**
     * The flag must be set before the load starts, because a claim made after loading reads it.
     */
    fun init(isProgressiveRewarded: Boolean) {
        this.isProgressiveRewarded = isProgressiveRewarded
        loadRoulette()
    }

    fun onClickSpin() {

        trackService.trackEvent("click_roulette_tapMe").enqueue(Interactor.mDefaultCallback)

        // The tap event above is tracked even when the roulette is not loaded yet and the spin is
        // ignored.
        if (winnerPos == -1) {
            return
        }

        mvpView?.runRoulette(winnerPos)
    }

    /**
     * Does nothing beyond tracking when there is no respin offer. Otherwise it buys the respin
     * through the router, using the respin's price (0.0 if absent) and key. On success it calls
     * the caller's callback and then reloads the roulette, which replaces the winner, respin and
     * gifts. A purchase failure is ignored.
     */
    fun onClickReSpin(onSuccess: () -> Unit) {

        trackService.trackEvent("click_roulette_respin", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)

        respin?.apply {
            router?.buyPurchase(18, price ?: 0.0, key, object : RequestListener() {
                override fun onSuccess(message: String) {
                    trackService.trackEvent("bought_roulette_respin_success", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
                    onSuccess()
                    loadRoulette()
                }

                override fun onFailure(response: ErrorResponse?) {
                }
            })
        }
    }

    fun onClickClaim() {
        // A subscription sector must be bought before it is claimed, so the claim call waits for
        // the purchase to succeed. Any other sector type is claimed at once.
        if (winnerItem?.type == "subscribe") {
            trackService.trackEvent("click_roulette_trial", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
            winnerItem?.let { router?.buySubscribe(19, it.price ?: 0.0, it.key, object : RequestListener() {
                override fun onSuccess(message: String) {
                    trackService.trackEvent("bought_roulette_trial_success", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
                    apiService.claimRoulette().enqueue(Interactor.mDefaultCallback)
                    showProgressOrCloseFragmentBlock()
                }

                override fun onFailure(response: ErrorResponse?) {
                }
            }) }
        } else {
            trackService.trackEvent("click_roulette_claim", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
            apiService.claimRoulette().enqueue(Interactor.mDefaultCallback)
            showProgressOrCloseFragmentBlock()
        }
    }

    fun onClickClose(isRouletteFinishWork: Boolean) {
        // The winner's tracking data is sent only when the wheel has finished, and null is sent
        // otherwise.
        trackService.trackEvent("click_roulette_close", if (isRouletteFinishWork) getTrackData(winnerItem) else null).enqueue(Interactor.mDefaultCallback)
        router?.clearStackFragment()
    }

    fun onClickGotIt() {
        trackService.trackEvent("click_rouletteCongratulations_gotIt", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
        router?.clearStackFragment()
    }

    /**
     * Runs getRoulette on the IO dispatcher and maps the response to a Result. A successful
     * BaseModel body carrying an error becomes an error result; otherwise the body is used as the
     * roulette. A raw ResponseBody is read as text and checked for an error. Any other body type
     * becomes the generic app error. A failed HTTP response reads error.message from the error
     * body's JSON, and any parse exception falls back to an API or app error.
     */
    private fun loadRoulette() {
        launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    apiService.getRoulette().execute()
                }
                // Map the raw response (body or error body) to a Result
                val result = withContext(Dispatchers.IO) {
                    synchronized(this) {
                        if (response.isSuccessful) {
                            val body: Any? = response.body()
                            if (body is BaseModel) {
                                val error = body.error
                                if (error != null) {
                                    Result<RouletteResponse>(createError(ErrorResponse(error)))
                                } else {
                                    Result<RouletteResponse>(body as RouletteResponse)
                                }
                            } else if (body is ResponseBody) {
                                // The body text is read once here and then parsed as an
                                // ErrorResponse.
                                val string = body.string()
                                val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                                if (errorResponse?.error != null) {
                                    Result<RouletteResponse>(createError(errorResponse))
                                } else {
                                    val newBody = ResponseBody.create(body.contentType(), string)
                                    Result<RouletteResponse>(newBody as RouletteResponse)
                                }
                            } else {
                                Result<RouletteResponse>(createError(ErrorResponse.appErrorResponse))
                            }
                        } else {
                            try {
                                // Throws if the error body is missing or has no error.message, and
                                // the catch below turns that into a fallback error.
                                val jObjError = JSONObject(response.errorBody()!!.string())
                                jObjError.getJSONObject("error").getString("message")
                                Result<RouletteResponse>(createError(ErrorResponse.getTextErrorResponse(jObjError.getJSONObject("error").getString("message")) ?: ErrorResponse.appErrorResponse))
                            } catch (e: Exception) {
                                Result<RouletteResponse>(createError(ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.appErrorResponse))
                            }
                        }
                    }
                }
                if (result.isSuccess) {
                    rouletteResponse = result.get()
                    // The list is cleared first so that a reload after a respin replaces the wheel
                    // items instead of appending to them.
                    data.clear()
                    // Wheel items are built in sector order, so an index into data and an index
                    // into sectors refer to the same sector.
                    for (item in rouletteResponse!!.sectors) {
                        data.add(LuckyItem().apply {
                            title = getCountFeature(item)
                            text = getNameFeature(item.type, item.feature)
                            resIcon = getImageFeature(item)
                        })
                    }
                    winnerPos = rouletteResponse?.winner ?: -1
                    respin = rouletteResponse?.respin
                    // The winner sector is taken by the winner index. For example, winner 2
                    // selects the third sector.
                    winnerItem = rouletteResponse?.sectors?.get(rouletteResponse!!.winner)
                    gifts = rouletteResponse?.progress
                    // For example, in progress [taken, taken, not taken] the second gift is
                    // chosen.
                    nowTakenGift = gifts?.lastOrNull { item -> item.taken }
                    val isReSpinAvailable = respin != null

                    mvpView?.showRoulette(rouletteResponse!!, data, winnerItem, isReSpinAvailable, this@RoulettePresenter, gifts, nowTakenGift)
                } else {
                    // A failed load only shows a toast and leaves the screen open.
                    Toast.makeText(context, context.getString(R.string.roulette_is_not_available), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still cancels. Any other exception
                // shows a general error and clears the fragment stack.
                if (e is CancellationException) throw e
                Toast.makeText(context, context.getString(R.string.general_error), Toast.LENGTH_SHORT).show()
                router?.clearStackFragment()
            }
        }
    }

    /**
     * The same index is looked up in both lists. Nothing is shown if it is out of range or the
     * roulette is not loaded.
     */
    override fun LuckyRoundItemSelected(index: Int) {
        trackService.trackEvent("pageview_rouletteReward", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
        val item = data.getOrNull(index)
        val sectorItem = rouletteResponse?.sectors?.getOrNull(index)

        if (item != null && sectorItem != null) {
            mvpView?.onItemSelected(sectorItem, item)
        }
    }

    /**
     * Returns null while there is no winner. For a subscription winner it encodes the given item's
     * discount; otherwise it encodes the winner's feature mapped to its count, for example boost
     * to 3. Only the discount is read from the argument.
     */
    fun getTrackData(item: RouletteResponse.SectorsItem?): String? {
        return winnerItem?.let {
            if (winnerItem?.type == "subscribe") {
                mapOf("discount" to item?.discount).toJson()
            } else {
                mapOf(winnerItem?.feature to winnerItem?.count).toJson()
            }
        }
    }

    /**
     * For example, a feature sector with count 3 gives "3", a subscription with discount 30 gives
     * "30%", and other types give an empty string.
     */
    private fun getCountFeature(item: RouletteResponse.SectorsItem): String {
        return when (item.type) {
            "feature" -> item.count.toString()
            "subscribe" -> String.format("%s%%", item.discount)
            else -> ""
        }
    }

    /**
     * Unknown types or features give an empty label.
     */
    private fun getNameFeature(type: String?, feature: String?): String {
        return when (type) {
            "feature" -> {
                when (feature) {
                    "unblur" -> context.getString(R.string.unblur_roulette)
                    "compatibility" -> context.getString(R.string.compatibility_roulette)
                    "rollback" -> context.getString(R.string.rollback)
                    "chat_request" -> context.getString(R.string.chat_request_roulette)
                    "boost" -> context.getString(R.string.boost)
                    else -> ""
                }
            }
            "subscribe" -> context.getString(R.string.promo_trial_mix_discount_label_hint).toLowerCase().capitalize()
            else -> ""
        }
    }

    /**
     * Non-feature sectors, including subscriptions, and unknown features get 0 instead of a
     * drawable id.
     */
    private fun getImageFeature(item: RouletteResponse.SectorsItem): Int {
        if (item.type == "feature") {
            return when (item.feature) {
                "unblur" -> R.drawable.ic_baraban_unblur
                "compatibility" -> R.drawable.ic_img_features_compatibility
                "rollback" -> R.drawable.ic_baraban_rollback
                "chat_request" -> R.drawable.ic_chat_48dp
                "boost" -> R.drawable.ic_baraban_boost
                else -> 0
            }
        }

        return 0
    }

    /**
     * Unknown gift names give null, so callers must handle a missing icon.
     */
    fun getGiftIconResId(gift: RouletteResponse.GiftItem): Int? {
        return when (gift.gift) {
            "unblur" -> R.drawable.ic_baraban_unblur
            "compatibility" -> R.drawable.ic_img_features_compatibility
            "rollback" -> R.drawable.ic_baraban_rollback
            "chat_request" -> R.drawable.ic_chat_48dp
            "boost" -> R.drawable.ic_baraban_boost
            else -> null
        }
    }

    /**
     * Gifts are shown only in progressive mode and only when the loaded progress list is
     * non-empty. In every other case, including after an ordinary claim, the fragment stack is
     * cleared.
     */
    private fun showProgressOrCloseFragmentBlock() {
        if (isProgressiveRewarded && !gifts.isNullOrEmpty()) {
            trackService.trackEvent("pageview_rouletteCongratulations", getTrackData(winnerItem)).enqueue(Interactor.mDefaultCallback)
            mvpView?.showGifts(gifts ?: return, rouletteResponse?.nextProgress, nowTakenGift)
        } else {
            router?.clearStackFragment()
        }
    }

}
