/*
 * Handles the result of resending a comment. Success behaves as in the first-attempt callback: the
 * input is cleared, and every response type except chatRequest queues a "Message sent"
 * notification. Any failure, whatever its code, queues one generic failure notification and then
 * clears the input, so no promo or logging path exists here.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.welvonor.app.data.model.pojo.comment.CommentResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter

class StoryViewPresenterSendCommentRetryCallback(
    private val presenter: StoryViewPresenter,
    private val clearInputListener: (() -> Unit)
) : RequestModelListener<CommentResponse> {

    override fun onSuccess(response: CommentResponse) {
        clearInputListener.invoke()
        when (response.type) {
            "chatRequest" -> { }
            "message" -> {
                presenter.notificationCenter.addJsonObject(
                    InAppNotificationCenter.getMessageSentNotification(
                        "message_sent_success",
                        "Message sent"
                    )
                )
            }
            else -> {
                presenter.notificationCenter.addJsonObject(
                    InAppNotificationCenter.getMessageSentNotification(
                        "message_sent_success",
                        "Message sent"
                    )
                )
            }
        }
    }

    override fun onFailure(error: ErrorResponse?) {
        presenter.notificationCenter.addJsonObject(
            InAppNotificationCenter.getMessageSentNotification(
                "message_sent_failed",
                "Failed to send message"
            )
        )
        // Clearing here means the typed text is dropped even though the resend failed.
        clearInputListener.invoke()
    }
}
