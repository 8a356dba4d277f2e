/*
 * Shows an unblur result's error on a non-null profile view.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.util.Result
import okhttp3.ResponseBody

fun ProfileView?.showUnblurError(result: Result<ResponseBody?>) {
    this?.showError(result.errorOrNull())
}
