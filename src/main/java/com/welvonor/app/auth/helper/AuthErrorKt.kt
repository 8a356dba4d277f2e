/*
 * Turns an AuthError into an ErrorResponse or a Throwable whose message is the text looked up from
 * errorId and whose cause is kept. With a null Context there is no text to look up, so the code
 * falls back to the generic app ErrorResponse or to a bare Throwable, and both the message and the
 * cause are lost.
 */
@file:JvmName("AuthErrorKt")

package com.welvonor.app.auth.helper

import android.content.Context
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.utils.ui.string

fun AuthError.toErrorResponse(ctx: Context?): ErrorResponse {
    if (ctx == null) {
        return ErrorResponse.getAppErrorResponse()
    }

    val errorMsg = ctx.string(errorId).toString()
    return ErrorResponse.getTextErrorResponse(errorMsg).also { error ->
        error.originalError = Throwable(errorMsg, cause)
    }
}

fun AuthError.toThrowable(ctx: Context?): Throwable {
    if (ctx == null) {
        return Throwable()
    }

    val errorMsg = ctx.string(errorId).toString()
    return Throwable(errorMsg, cause)
}
