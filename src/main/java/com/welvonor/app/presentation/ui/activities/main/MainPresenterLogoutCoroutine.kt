/*
 * Leaves the main screen after logout: it opens the login screen, closes the main view and clears
 * the app icon badge count, returning ShortcutBadger's result.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.app.Activity
import com.welvonor.app.auth.LoginFactory
import me.leolin.shortcutbadger.ShortcutBadger

internal class MainPresenterLogoutCoroutine(private val presenter: MainPresenter) {
    suspend fun invokeSuspend(): Boolean {
        // The presenter's router must be an Activity, or this cast throws.
        LoginFactory.openLogin(presenter.router as Activity)
        presenter.mvpView?.closeActivity()
        return ShortcutBadger.removeCount(presenter.context)
    }
}
