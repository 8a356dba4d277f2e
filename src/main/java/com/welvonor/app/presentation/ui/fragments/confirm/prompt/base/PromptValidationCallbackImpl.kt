/*
 * Implementation of PromptValidationCallback whose methods do nothing, for callers that need a
 * callback but ignore both outcomes.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.base

import com.welvonor.app.data.model.pojo.error.ErrorResponse

class PromptValidationCallbackImpl : PromptValidationCallback {
    override fun<T> onSuccess(data: T?) {}
    override fun onFailed(errorResponse: ErrorResponse) {}
}
