/*
 * Loads the top-picks list and sends chat requests to picked users, either as an ice breaker or as
 * a typed message. Results go to a Retrofit callback that the caller supplies. Both requests
 * attach a fresh random id from SocketConnection and the PAGE_VIEW constant, which also serves as
 * the page-view event in the nested Analytics class. Analytics sends the screen's click events
 * through TrackService, and their results go to the shared mDefaultCallback.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.viper.Interactor

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Callback

class TopPicksInteractor @Inject constructor(
        var apiService: ApiService,
        val trackService: TrackService) : Interactor<DialogResponse.TopPicksResponse>() {

    val analytics = Analytics(trackService)

    override fun getApiObservable(): Observable<DialogResponse.TopPicksResponse> {
        return apiService.getTopPicks()
    }

    /**
     * Uses the six-argument sendChatRequest: the target is the pick's id, the message is empty,
     * and the ice breaker's id is sent as a string along with the fixed 7.
     */
    fun sendIceBreaker(topPicks: DialogResponse.TopPicks, iceBreaker: IceBreaker, chatRequestApiCallback: Callback<ResponseBody>) {
        apiService.sendChatRequest(topPicks.id, "", iceBreaker.id.toString(), SocketConnection.getRandomId(), 7, Analytics.PAGE_VIEW).enqueue(chatRequestApiCallback)
    }

    /**
     * Sends the typed message to userId through the four-argument overload; a new random id is
     * drawn on each call.
     */
    fun sendChatRequest(userId: Long, message: String, chatRequestApiCallback: Callback<ResponseBody>) {
        apiService.sendChatRequest(userId, message, SocketConnection.getRandomId(), Analytics.PAGE_VIEW).enqueue(chatRequestApiCallback)
    }

    /**
     * Each method sends one fixed event name, most with the user id as data.
     */
    class Analytics(private val trackService: TrackService) {

        fun trackPageView() {
            trackService.trackEvent(PAGE_VIEW).enqueue(mDefaultCallback)
        }

        fun trackMessages(userId: Long) {
            trackService.trackEvent("click_messages_topPicks", userId).enqueue(mDefaultCallback)
        }

        fun trackSendIceBreaker(userId: Long) {
            trackService.trackEvent("click_topPicks_startConversation_sendIcebreaker", userId).enqueue(mDefaultCallback)
        }

        fun trackSendChatRequestMessage(userId: Long) {
            trackService.trackEvent("click_topPicks_startConversation_sendMessage", userId).enqueue(mDefaultCallback)
        }

        fun trackClose() {
            trackService.trackEvent("click_topPicks_startConversation_close").enqueue(mDefaultCallback)
        }

        fun trackNextProfile(userId: Long) {
            trackService.trackEvent("click_topPicks_startConversation_nextProfile", userId).enqueue(mDefaultCallback)
        }

        fun trackPreviousProfile(userId: Long) {
            trackService.trackEvent("click_topPicks_startConversation_previousProfile", userId).enqueue(mDefaultCallback)
        }

        fun trackChooseProfile(userId: Long) {
            trackService.trackEvent("click_topPicks_startConversation_chooseProfile", userId).enqueue(mDefaultCallback)
        }

        companion object {
            /**
             * Used both as the page-view event name and as an argument in both chat requests, so
             * changing it affects both.
             */
            const val PAGE_VIEW = "pageview_topPicks_startConversation"
        }
    }
}
