package com.welvonor.app.presentation.ui.activities.splash

import com.welvonor.app.data.model.pojo.auth.AuthResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LogoutCallback(private val presenter: SplashPresenter) : Callback<AuthResponse> {

    override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
        clearAndOpenLogin()
    }

    override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
        clearAndOpenLogin()
    }

    private fun clearAndOpenLogin() {

        // Clearing is launched, not awaited, so login may open before the database and preferences
        // are empty; any HTTP status counts, and so does a failed call.
        presenter.launch {
            presenter.databaseHelper.clearAllDB()
            presenter.preferencesHelper.clearAll()
        }

        presenter.router!!.openLoginActivity()
    }

}
