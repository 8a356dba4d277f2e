/*
 * Callback for a request that returns a raw ResponseBody, updating the snapchat filling fragment.
 * On success it shows the unlink button in place of the link button, drops input focus and passes
 * the entered text on; on failure it shows the error view.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.text.Editable
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import okhttp3.ResponseBody

class SendSnapListener(val editable: Editable, val fragment: FillingSnapChatFragment, val visible: Int) : RequestModelListener<ResponseBody> {
    override fun onSuccess(result: ResponseBody) {
        fragment.linkButton.gone()
        fragment.unLinkButton.visible()
        fragment.snapInputText.clearFocus()
        fragment.updateUnlockFields(false)
        // The text is read from the editable when the response arrives, not when the request
        // started.
        fragment.updateOwnerUser(false, editable.toString())
    }

    override fun onFailure(errorResponse: ErrorResponse) {
        fragment.snapInputError.visible()
        // Re-enabled so the user can edit the value and try again.
        fragment.snapInputText.isEnabled = true
    }

}
