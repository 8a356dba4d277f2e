/*
 * Runs the puzzle funnel's server calls: sending an answer, retrying the puzzle, sending a message
 * or an ice breaker, fetching the ice breaker list and querying a promo shop offer. A nested
 * Analytics class sends the funnel's named tracking events. Most calls are enqueued with a
 * listener wrapped by MiddlewareResponse.getResponseListener, so their results reach the caller
 * asynchronously. getPuzzleBottle alone uses an Rx stream, and its subscription is kept in
 * compositeDisposable so that destroy can dispose it. One Analytics instance is built per
 * interactor and handed out through analitics and getAnalitics.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.mvp

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse
import com.welvonor.app.data.model.pojo.puzzle.PuzzleAnswerResponse
import com.welvonor.app.data.model.pojo.puzzle.PuzzleTryAgainResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.utils.SubscriptionConstants
import com.welvonor.app.viper.Interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class PuzzleFunnelInteractor @Inject constructor(private val apiService: ApiService,
                                                 trackService: TrackService,
                                                 private val preferencesHelper: PreferencesHelper) : Interactor<BaseModel>() {

    /**
     * The injected trackService is not stored on the interactor itself; it lives only inside this
     * Analytics instance, which getAnalitics returns as well.
     */
    internal val analitics = Analytics(trackService)
    /**
     * Only getPuzzleBottle adds to this, so the enqueued calls below are not cancelled by destroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getApiObservable(): Observable<BaseModel> {
        // The interactor has no stream of its own; an empty Observable completes at once without
        // emitting.
        return Observable.empty()
    }

    override fun destroy() {
        // Disposes a pending shop subscription before the base teardown, so a late response cannot
        // reach a listener after destroy.
        compositeDisposable.clear()
        super.destroy()
    }

    fun getAnalitics(): Analytics {
        return analitics
    }

    /**
     * Fire-and-forget: the response or error is delivered later through the adapted listener, and
     * nothing here keeps the call.
     */
    fun sendPuzzleAnswer(userId: Long, puzzleAnswerId: Long, puzzleQuestionId: Long, listener: RequestModelListener<PuzzleAnswerResponse>) {
        apiService.sendPuzzleAnswer(userId, puzzleAnswerId, puzzleQuestionId)
            .enqueue(MiddlewareResponse.getResponseListener(listener))
    }

    fun tryAgainPuzzle(userId: Long, listener: RequestModelListener<PuzzleTryAgainResponse>) {
        apiService.tryAgainPuzzle(userId)
            .enqueue(MiddlewareResponse.getResponseListener(listener))
    }

    fun sendMessage(userId: Long, message: String, listener: RequestListener) {
        // The page context passed here is the mutual fullscreen literal, unlike sendIceBreaker,
        // which passes Analytics.PAGE_VIEW.
        apiService.sendThread(userId, message,
            SocketConnection.getRandomId(), 1, "pageview_mutualFullscreen")
            .enqueue(MiddlewareResponse.getResponseListener(listener))
    }

    fun sendIceBreaker(userId: Long, iceBreaker: IceBreaker, listener: RequestListener) {
        // The ice breaker is sent by its id converted to a string, not as the whole object.
        apiService.sendIceBreaker(userId, iceBreaker.id.toString(), SocketConnection.getRandomId(), 7, Analytics.PAGE_VIEW)
            .enqueue(MiddlewareResponse.getResponseListener(listener))
    }

    fun getIceBreakersList(listener: IceBreakerUtility.IceListener) {
        // A fresh utility is created on each call, and its listener is set before fetching so the
        // result has a receiver.
        val iceBreakerUtility = IceBreakerUtility(preferencesHelper, apiService)
        iceBreakerUtility.listener = listener
        iceBreakerUtility.fetchIceList(IceBreakerUtility.SourceType.MUTUAL_FULLSCREEN)
    }

    fun getPuzzleBottle(pageViewContext: String, listener: RequestModelListener<ShopHeartsResponse>) {
        // Work is subscribed on the io scheduler and observed on the Android main thread, so both
        // listener callbacks run on the main thread; errors are converted with
        // ErrorResponse.getApiErrorResponse.
        val subscription = apiService.getShopFeatures(SubscriptionConstants.getShopPurchaseSlot(36), Analytics.PAGE_VIEW_PROMO, pageViewContext)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> listener.onSuccess(response) },
                { error -> listener.onFailure(ErrorResponse.getApiErrorResponse(error)) }
            )
        // Registered so that destroy can dispose it if it is still running.
        compositeDisposable.add(subscription)
    }

    /**
     * Every public method sends one fixed event name, optionally with a user id or JSON data,
     * through the three private helpers, which all enqueue with the same mDefaultCallback and
     * return nothing to the caller.
     */
    class Analytics(private val trackService: TrackService) {

        companion object {
            /**
             * PAGE_VIEW is also the page context for sendIceBreaker, and PAGE_VIEW_PROMO is the
             * context for the shop query; trackPageViewPromo sends the same string as
             * PAGE_VIEW_PROMO, written as a literal.
             */
            const val PAGE_VIEW = "pageview_photoPuzzles"
            const val PAGE_VIEW_PROMO = "pageview_promo_photoPuzzles"
        }

        fun trackPageViewAnswer() {
            track(PAGE_VIEW)
        }

        fun trackClose() {
            track("click_photoPuzzles_close")
        }

        fun trackClickRight() {
            track("click_photoPuzzles_correct")
        }

        fun trackClickWrong() {
            track("click_photoPuzzles_wrong")
        }

        fun trackPageViewPuzzleCorrect() {
            track("pageview_photoPuzzlesCorrect")
        }

        /**
         * The user id is passed to the helper's senderId parameter.
         */
        fun trackClickPuzzleCorrectIceBreaker(userId: Long) {
            track("click_photoPuzzlesCorrect_icebreaker", userId)
        }

        fun trackClickPuzzleCorrectMessage(userId: Long) {
            track("click_photoPuzzlesCorrect_sendMessage", userId)
        }

        fun trackPageViewPuzzleWrong() {
            track("pageview_photoPuzzlesWrong")
        }

        fun trackClickTryAgain() {
            track("click_photoPuzzlesWrong_tryAgain")
        }

        fun trackPageViewPromo() {
            track("pageview_promo_photoPuzzles")
        }

        fun trackPromoContinue() {
            track("click_promo_photoPuzzles_continue")
        }

        fun trackPromoClose() {
            track("click_promo_photoPuzzles_close")
        }

        fun trackPromoBack() {
            track("click_promo_photoPuzzles_back")
        }

        fun trackBoughtSuccess(bundleKey: String) {
            // The bundle key is sent as a one-entry map serialized with toJson; the failed and
            // cancelled variants below differ only in the event name.
            trackEventAndData("bought_promo_photoPuzzles", mapOf("bundle_key" to bundleKey).toJson())
        }
        fun trackBoughtFailed(bundleKey: String) {
            trackEventAndData("bought_promo_photoPuzzles_failed", mapOf("bundle_key" to bundleKey).toJson())
        }
        fun trackBoughtCanceled(bundleKey: String) {
            trackEventAndData("bought_promo_photoPuzzles_cancelled", mapOf("bundle_key" to bundleKey).toJson())
        }

        /**
         * The three private overloads differ only in what goes with the event name: nothing, a
         * sender id, or a nullable data string.
         */
        private fun track(event: String) {
            trackService.trackEvent(event).enqueue(mDefaultCallback)
        }

        private fun track(event: String, senderId: Long) {
            trackService.trackEvent(event, senderId).enqueue(mDefaultCallback)
        }

        private fun trackEventAndData(event: String, data: String?) {
            trackService.trackEvent(event, data).enqueue(mDefaultCallback)
        }
    }
}
