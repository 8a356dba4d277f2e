/*
 * Trial listener used when sending a comment needs an unlock. Each success route (purchase,
 * subscribe and onSuccessVideo) resends the comment using the story id, message and retry callback
 * stored on the callback. A failed purchase shows an error toast, cancel queues a
 * message-sent-failed in-app notification, and featureContext reports 4.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

class SendCommentFailureListener(private val callback: StoryViewPresenterSendCommentMainCallback) :
    OnTrialListenerImpl() {
    override fun onSuccessPurchase() {
        callback.presenter.interactor.sendCommentForStory(
            callback.story.storyId,
            callback.commentMessage,
            callback.retryCallback
        )
    }

    override fun onSuccessSubscribe() {
        callback.presenter.interactor.sendCommentForStory(
            callback.story.storyId,
            callback.commentMessage,
            callback.retryCallback
        )
    }

    override fun onFailedPurchase(error: ErrorResponse?) {
        // error is asserted non-null here. If its inner error is null, no toast appears. Otherwise
        // the text is detailMessage, falling back to general_error when that is null.
        if (error!!.error != null) {
            UiUtils.showErrorToast(
                callback.presenter.context,
                ErrorResponse.getTextErrorResponse(
                    if (error.error!!.detailMessage != null) error.error!!.detailMessage
                        ?: callback.presenter.context.getString(R.string.general_error)
                    else callback.presenter.context.getString(
                        R.string.general_error
                    )
                )
            )
        }
    }

    override fun onCancelClick() {
        callback.presenter.notificationCenter.addJsonObject(
            InAppNotificationCenter.getMessageSentNotification(
                "message_sent_failed",
                "Failed to send message"
            )
        )
    }

    override fun onSuccessVideo() {
        callback.presenter.interactor.sendCommentForStory(
            callback.story.storyId,
            callback.commentMessage,
            callback.retryCallback
        )
        // Only the video route also clears the comment input, and it does so after the resend call
        // has been made.
        callback.clearInputListener.invoke()
    }

    override val featureContext get() = 4
}
