/*
 * Shows a short toast with the general error text through the presenter's context and returns it;
 * callers need a Looper thread.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.widget.Toast
import com.welvonor.app.R

internal class MainPresenterLogoutToastCoroutine(private val presenter: MainPresenter) {
    suspend fun invokeSuspend(): Toast {
        return Toast.makeText(presenter.context, presenter.context.getString(R.string.general_error), Toast.LENGTH_SHORT).apply { show() }
    }
}
