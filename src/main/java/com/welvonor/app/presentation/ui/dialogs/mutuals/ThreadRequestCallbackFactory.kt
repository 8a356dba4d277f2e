/*
 * On each call, builds a Retrofit callback for a message-sending request, adapted through
 * MiddlewareResponse from a success and failure listener. Both branches act only while the
 * fragment is added and visible, so a dismissed dialog gets no notification or toast.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast

import okhttp3.ResponseBody

import retrofit2.Callback

/**
 * Creates the callback for sending a message: on success shows a "message sent" notification and
 * clears the fragment stack, on failure shows an error toast
 */
class ThreadRequestCallbackFactory(private val fragment: MutualFullScreenDialogFragment) : () -> Callback<ResponseBody?> {

    override fun invoke(): Callback<ResponseBody?> {
        return MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String?) {
                if (fragment.isAdded && fragment.isVisible) {
                    // The notification needs the mutual's user, and the !! throws if the mutual or
                    // its user is null when the success arrives.
                    fragment.notificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotificationForThread("message_sent_success",
                            fragment.getString(R.string.message_sent), fragment.mutual!!.user!!))
                    val router = fragment.activity as? Router
                    // The stack is cleared only when the activity is a Router; the notification is
                    // added either way.
                    router?.clearStackFragment()
                }
            }

            override fun onFailure(error: ErrorResponse) {
                // The toast is shown only when the activity is not null.
                if (fragment.isAdded && fragment.isVisible) fragment.activity?.showErrorToast(error)
            }
        })
    }
}
