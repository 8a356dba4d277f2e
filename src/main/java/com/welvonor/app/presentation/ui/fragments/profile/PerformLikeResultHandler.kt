/*
 * Runs successLikeBlock for every like result, success or failure alike, and ignores the response
 * body.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.util.Result
import okhttp3.ResponseBody

class PerformLikeResultHandler(val successLikeBlock: () -> Unit) : (Result<ResponseBody>) -> Unit {

    override fun invoke(result: Result<ResponseBody>) {
        successLikeBlock.invoke()
    }
}
