/*
 * Shows an I/O failure on a non-null profile view as an API error response.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import java.io.IOException

fun ProfileView?.showUnblurIoError(iOException: IOException) {
    this?.showError(ErrorResponse.getApiErrorResponse(iOException))
}
