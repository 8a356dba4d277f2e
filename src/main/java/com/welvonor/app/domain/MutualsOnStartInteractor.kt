/*
 * Drives a flow that pages through mutual matches and lets the user send them an icebreaker or a
 * first message. The base Interactor pulls pages through getApiObservable, which uses a fixed page
 * size and the cursor in lessId. Both send methods reduce the server's answer to a single Boolean
 * for the caller. Analytics, built from the same TrackService, queues one tracking event per user
 * action, each tagged with the other user's id.
 */
package com.welvonor.app.domain

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.mutual.MutualOnStartResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor
import io.reactivex.Observable
import javax.inject.Inject

class MutualsOnStartInteractor @Inject constructor(
        val apiService: ApiService,
        val trackService: TrackService
) : Interactor<MutualOnStartResponse>() {

    companion object {
        /**
         * Page size passed with every mutuals request.
         */
        const val LIMIT = 6
    }

    /**
     * Paging cursor; null requests the first page, and the caller sets it before asking for the
     * next one.
     */
    var lessId: Long? = null

    override fun getApiObservable(): Observable<MutualOnStartResponse> = apiService.getMutualsOnStart(LIMIT, lessId)

    val analytics = Analytics(trackService)

    /**
     * The icebreaker id is sent as a string with a fresh random id from SocketConnection; any
     * failure, whatever its cause, reaches onSend as false.
     */
    fun sendIceBreaker(userId: Long, icebreakerId: Int, onSend: (Boolean) -> Unit) {
        apiService.sendIceBreaker(userId, icebreakerId.toString(), SocketConnection.getRandomId(), 7, "pageview_mutualsOnStart").enqueue(
                MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(message: String) = onSend(true)
                    override fun onFailure(error: ErrorResponse) = onSend(false)
                })
        )
    }

    fun sendThread(userId: Long, text: String, onSend: (Boolean) -> Unit) {
        // Same request shape as sendIceBreaker but with type 1 and free text, and the same
        // true/false mapping.
        apiService.sendThread(userId, text, SocketConnection.getRandomId(), 1, "pageview_mutualsOnStart").enqueue(
                MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(message: String) = onSend(true)
                    override fun onFailure(error: ErrorResponse) = onSend(false)
                })
        )
    }


    /**
     * Nested rather than inner, so it holds no reference to the interactor and needs only a
     * TrackService.
     */
    class Analytics(private val trackService: TrackService) {

        fun trackPageView(senderId: Long) = trackService.trackEvent("pageview_mutualsOnStart", senderId).enqueue(mDefaultCallback)
        fun trackOnClose(senderId: Long) = trackService.trackEvent("click_mutualsOnStart_close", senderId).enqueue(mDefaultCallback)
        fun trackSendIceBreaker(senderId: Long) = trackService.trackEvent("click_mutualsOnStart_icebreaker", senderId).enqueue(mDefaultCallback)
        fun trackSendMessage(senderId: Long) = trackService.trackEvent("click_mutualsOnStart_sendMessage", senderId).enqueue(mDefaultCallback)
        fun trackSwipe(senderId: Long) = trackService.trackEvent("click_mutualsOnStart_swipe", senderId).enqueue(mDefaultCallback)
        fun trackOnNext(senderId: Long) = trackService.trackEvent("pageview_mutualsOnStart_next", senderId).enqueue(mDefaultCallback)
        fun trackOpenProfile(senderId: Long) = trackService.trackEvent("click_mutualsOnStart_openProfile", senderId).enqueue(mDefaultCallback)

    }
}
