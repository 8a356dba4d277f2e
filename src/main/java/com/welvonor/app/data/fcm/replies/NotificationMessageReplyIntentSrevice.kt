/*
 * Handles a quick reply typed under a message-style notification. It tracks the click, builds the
 * local reply notification and sends the text as a thread message. The outcome decides what the
 * user sees: on success the reply notification, which reuses the incoming notification id, is
 * shown; on failure the original notification is cancelled.
 */
package com.welvonor.app.data.fcm.replies

import android.content.Intent

import androidx.core.app.RemoteInput

import com.welvonor.app.data.fcm.creators.PreconditionValue
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.viper.Interactor

import dagger.android.AndroidInjection

class NotificationMessageReplyIntentSrevice : BaseNotificationReplyService("MessageReplyGcmReceiver") {

    private val ctx: String = "push_fast_reply_Message"

    override fun onHandle(intent: Intent?) {
        AndroidInjection.inject(this)
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        if (remoteInput != null) {
            val reply: CharSequence? = remoteInput.getCharSequence(EXTRA_REPLY)
            // Defaults to 0 when the extra is missing.
            val notifyId = intent!!.getIntExtra("notify_id", 0)
            if (reply != null) {
                trackService.trackEventAndCtx(
                    "click_PushFastReply_sendMessage", notifyId.toLong(), ctx
                ).enqueue(Interactor.mDefaultCallback)
                // Null when the reply text is empty. In that case a successful send shows nothing
                // and leaves the original notification as it was.
                val replyNotify =
                    generateReplyNotification(notifyId, reply.toString(), PreconditionValue.MESSAGE.style)

                apiService.sendThread(
                    notifyId.toLong(),
                    reply.toString(),
                    SocketConnection.randomId,
                    1,
                    ctx
                ).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(response: String) {
                        replyNotify?.let { notificationServiceImpl.show(it) }
                    }

                    override fun onFailure(error: ErrorResponse) {
                        notificationServiceImpl.cancel(notifyId)
                    }
                }))
            }
        }
    }
}
