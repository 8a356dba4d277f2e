/*
 * Runnable that calls performClose on the MoreBtnClickConfirm handler's presenter.
 */
package com.welvonor.app.presentation.ui.fragments.profile

internal class MoreBtnCloseRunnable(private val handler: MoreBtnClickConfirm) : Runnable {
    override fun run() {
        handler.presenter.performClose()
    }
}
