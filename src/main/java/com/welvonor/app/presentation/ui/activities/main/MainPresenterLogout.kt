/*
 * Logs out on the server with the stored access token. Only if that succeeds does it clear the
 * database, preferences and Branch session and show success on the main dispatcher; any failure or
 * unsuccessful result shows failure instead.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.util.main
import com.welvonor.app.domain.middleware.MiddlewareCoroutineResponse
import io.branch.referral.Branch
import kotlinx.coroutines.withContext

suspend fun MainPresenter.performLogout() {
    try {
        val auth = databaseHelper.getAuth()
        val response = authService.logout(auth?.accessToken).execute()
        val logoutResult = MiddlewareCoroutineResponse.getResult(response)

        if (logoutResult.isSuccess) {
            databaseHelper.clearAllDB()
            preferencesHelper.clearAll()
            Branch.getInstance().logout()
            withContext(main) { showLogoutSuccess() }
        } else {
            throw Throwable()
        }
    } catch (throwable: Throwable) {
        withContext(main) { showLogoutFailure() }
    }
}
