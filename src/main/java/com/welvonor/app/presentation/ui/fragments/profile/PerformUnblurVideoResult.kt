/*
 * On a successful unblur result, clears the fragment stack and refetches; otherwise shows the
 * error on the view when one exists.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.util.Result

suspend fun performUnblurVideoResult(presenter: ProfilePresenter, unblurResult: Result<*>) {
    if (unblurResult.isSuccess) {
        presenter.router?.clearStackFragment()
        presenter.interactor.fetch()
    } else {
        presenter.mvpView?.showError(unblurResult.errorOrNull())
    }
}
