/*
 * Copies the interactor's checkUserType callback result into the presenter's isOwnerUser flag.
 */
package com.welvonor.app.presentation.ui.fragments.profile

internal class AttachViewJob(private val presenter: ProfilePresenter) {
    fun run() {
        presenter.interactor.checkUserType {
            presenter.isOwnerUser = it
        }
    }
}
