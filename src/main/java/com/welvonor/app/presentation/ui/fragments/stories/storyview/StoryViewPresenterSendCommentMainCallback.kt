/*
 * Handles the result of the first attempt to post a comment on a story. On success it clears the
 * input through the supplied lambda and queues a "Message sent" in-app notification unless the
 * response type is chatRequest. On failure it branches on the server error code. Some codes open a
 * promo through the presenter's promo factory. The others log the error to AnalyticsLogger, queue
 * a failure notification, or both. Every notification goes through the presenter's
 * notificationCenter, so the presenter must be ready when the request returns.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.google.gson.Gson
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.comment.CommentResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter

/**
 * Holds the story and the presenter the request was made for. story.user is read only when the
 * error code is 1020.
 */
class StoryViewPresenterSendCommentMainCallback(
    val presenter: StoryViewPresenter,
    val clearInputListener: (() -> Unit),
    val story: StoryResponse.Story,
    val commentMessage: String,
    val retryCallback: StoryViewPresenterSendCommentRetryCallback
) : RequestModelListener<CommentResponse> {

    /**
     * The input is cleared before the type check, so it is cleared on every success, including
     * chatRequest.
     */
    override fun onSuccess(response: CommentResponse) {
        clearInputListener.invoke()
        // A chatRequest response gets no notification. A message response and any other type,
        // including null, get the same success notification.
        when (response.type) {
            "chatRequest" -> {}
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
        // A null error or a null inner error makes the code null, which falls through to the else
        // branch.
        when (error?.error?.code) {
            // These codes open a promo offer instead of a notification
            1019, 1020, 1017 -> {
                var user: User? = null
                // For 1020 the promo shows the story author
                if (error?.error?.code == 1020) {
                    with(story.user) {
                        // Builds a minimal User holding only the author's name and small avatar
                        // URL. For 1019 and 1017 the user stays null.
                        user = User().apply {
                            name = this@with.name
                            avatar = Image(this@with.avatar.urlS)
                        }
                    }
                }
                // router!! throws if the presenter has no router set. The failure listener is
                // built around this callback.
                presenter.promoFactory.showPromo(presenter.router!!, 32, presenter.interactor.analytic.screenName,
                    error?.error?.promo, user,
                    SendCommentFailureListener(this))
            }
            // Code 1006 both logs the serialized error and shows the generic failure notification.
            1006 -> {
                AnalyticsLogger.logException(
                    Throwable(
                        Gson().toJson(
                            error?.error,
                            ErrorResponse.Error::class.java
                        )
                    )
                )
                presenter.notificationCenter.addJsonObject(
                    InAppNotificationCenter.getMessageSentNotification(
                        "message_sent_failed",
                        "Failed to send message"
                    )
                )
            }
            // Code 1018 uses the report-style notification with a fixed text rather than the
            // message-style one.
            1018 -> presenter.notificationCenter.addJsonObject(
                InAppNotificationCenter.getReportNotification(
                    "message_sent_failed",
                    "User blacklisted you"
                )
            )
            // Code 1021 shows the server's own message when it is present, and otherwise the
            // generic text.
            1021 -> presenter.notificationCenter.addJsonObject(
                InAppNotificationCenter.getMessageSentNotification(
                    "message_sent_failed",
                    error?.error?.message ?: "Failed to send message"
                )
            )
            else -> {
                // An unlisted code is logged with the error as JSON when the inner error exists,
                // or with a fixed text when it is null. It then gets the generic failure
                // notification.
                if (error?.error != null) {
                    AnalyticsLogger.logException(Throwable(
                        Gson().toJson(error.error, ErrorResponse.Error::class.java)))
                } else {
                    AnalyticsLogger.logException(Throwable("Undefined error code"))
                }
                presenter.notificationCenter.addJsonObject(
                    InAppNotificationCenter.getMessageSentNotification(
                        "message_sent_failed",
                        "Failed to send message"
                    )
                )
            }
        }
    }
}
