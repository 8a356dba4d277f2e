/*
 * Runs the like block only for a successful result; failures are ignored and the body is never
 * read.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.util.Result

import okhttp3.ResponseBody

internal class ResponseSuccessCallback(
    private val likeBlock: () -> Unit
) : Function1<Result<ResponseBody?>, Unit> {
    override fun invoke(response: Result<ResponseBody?>) {
        if (response.isSuccess) likeBlock()
    }
}
