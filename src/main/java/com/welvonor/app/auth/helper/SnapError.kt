/*
 * Snapchat sign-in failures; SnapApiError also records whether the failure was a network error,
 * plus the status code.
 */
package com.welvonor.app.auth.helper

import com.welvonor.app.R

sealed class SnapError private constructor(errId: Int) : AuthError(errId) {
    class SnapLogoutError : SnapError(R.string.common_ooops)
    class SnapFailedError : SnapError(R.string.puzzle_funnel_try_again_text_content)
    class SnapApiError(val isNetwork: Boolean, val statuscode: Int) : SnapError(R.string.common_ooops)
}
