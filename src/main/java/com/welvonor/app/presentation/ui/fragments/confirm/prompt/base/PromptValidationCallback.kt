/*
 * A prompt step hands this hook to its listener: onSuccess may carry typed data, and onFailed
 * carries an ErrorResponse.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.base

import com.welvonor.app.data.model.pojo.error.ErrorResponse

interface PromptValidationCallback {
    fun<T> onSuccess(data: T? = null)
    fun onFailed(errorResponse: ErrorResponse)
}
