package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.Router

/**
 * The answer to an action on an event card (unblur, expire a match). onResponse hears whether the
 * server accepted it. When it did not, the card's own follow-up runs instead: onSendPreviusMessage
 * if given (e.g. drop the card and open the chat), otherwise fallback.
 */
internal class InteractionRequestListener(
    private val middleware: Router,
    private val fallback: (() -> Unit)? = null,
    private val onSendPreviusMessage: (() -> Unit)? = null,
    private val onResponse: (Boolean) -> Unit
) : RequestListener() {

    override fun onSuccess(responseObject: String?) {
        onResponse(true)
    }

    override fun onFailure(error: ErrorResponse?) {
        onResponse(false)
        (onSendPreviusMessage ?: fallback)?.invoke()
    }

    override fun onCancelled() = onFailure(null)
}
