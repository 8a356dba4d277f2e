/*
 * Handles a quick reply typed under a picture-style notification. The reply text comes from the
 * RemoteInput results, and the sender and notification ids come from intent extras. If the text
 * equals the value of one of the icebreakers carried in the intent, that icebreaker is sent by its
 * id; otherwise the text goes out as a plain thread message. Each send first enqueues a tracking
 * event. Whether the request succeeds or fails, it then cancels the original notification.
 */
package com.welvonor.app.data.fcm.replies

import android.content.Intent

import androidx.core.app.RemoteInput

import com.welvonor.app.data.fcm.creators.PreconditionValue
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor

import dagger.android.AndroidInjection

class NotificationBigPictureReplyIntentSrevice : BaseNotificationReplyService("BigPictureReplyGcmReceiver") {

    /**
     * Context label passed with every tracking call and send request made by this service.
     */
    private val ctx = "push_fast_reply_Mutual"

    private var replyNotify: PushNotification? = null

    override fun onHandle(intent: Intent?) {
        AndroidInjection.inject(this)
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        if (remoteInput != null) {
            val reply: CharSequence? = remoteInput.getCharSequence(EXTRA_REPLY)
            // Both ids default to 0 when the extra is absent. The intent is dereferenced only
            // after RemoteInput returned results for it.
            val senderId = intent!!.getIntExtra("sender_id", 0)
            val notifyId = intent.getIntExtra("notify_id", 0)
            val iceBreakers =
                intent.getParcelableArrayListExtra<PushNotification.FastReplies>("icebreakers")
            if (reply != null) {
                replyNotify =
                    generateReplyNotification(notifyId, reply.toString(), PreconditionValue.PICTURE.style)
                // Stays false when no icebreaker value equals the text exactly, or when the
                // matching entries have no id, and that routes the text to sendThreadMessage. For
                // example, a reply of "Hi!" does not match an icebreaker value "hi!".
                var isIcebreaker = false
                if (iceBreakers != null && iceBreakers.isNotEmpty()) {
                    // A reply matching a suggested icebreaker is sent as that icebreaker
                    for (iceBreaker in iceBreakers) {
                        if (iceBreaker.value == reply.toString()) {
                            iceBreaker.id?.let {
                                sendIceBreakerMessage(senderId, notifyId, it)
                                isIcebreaker = true
                            }
                        }
                    }
                }

                if (!isIcebreaker) sendThreadMessage(senderId, notifyId, reply.toString())
            }
        }
    }

    /**
     * The notification is cancelled in both callbacks, so it is removed whether or not the server
     * accepted the message.
     */
    private fun sendThreadMessage(senderId: Int, notifyId: Int, message: String) {
        trackService.trackEventAndCtx("click_PushFastReply_sendMessage", notifyId.toLong(), ctx)
            .enqueue(Interactor.mDefaultCallback)
        apiService.sendThread(senderId.toLong(), message, SocketConnection.randomId, 1, ctx)
            .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(response: String) {
                    notificationServiceImpl.cancel(notifyId)
                }

                override fun onFailure(error: ErrorResponse) {
                    notificationServiceImpl.cancel(notifyId)
                }
            }))
    }

    /**
     * Sends the icebreaker by its id rather than its text. The tracking event carries both the
     * icebreaker id and the sender id.
     */
    private fun sendIceBreakerMessage(senderId: Int, notifyId: Int, iceBreakerId: Long) {
        trackService.trackEventAndCtx(
            "click_PushFastReply_icebreaker",
            iceBreakerId.toString(),
            senderId.toLong(),
            ctx
        ).enqueue(Interactor.mDefaultCallback)
        apiService.sendIceBreaker(senderId.toLong(), iceBreakerId.toString(), SocketConnection.randomId, 7, ctx)
            .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(response: String) {
                    notificationServiceImpl.cancel(notifyId)
                }

                override fun onFailure(error: ErrorResponse) {
                    notificationServiceImpl.cancel(notifyId)
                }
            }))
    }
}
