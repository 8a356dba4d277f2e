/*
 * Handles the user reply at the final step: on success it passes the model to
 * ProceedFinalStepCoroutine in a coroutine launched on the presenter, and on failure it opens the
 * main activity directly.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.viper.InteractorCallback
import kotlinx.coroutines.launch

class ProceedFinalStepCallback(private val presenter: FiltersPresenter) : InteractorCallback<UserResponse> {
    override fun onSuccess(model: UserResponse?, onMore: Boolean) {
        presenter.launch {
            ProceedFinalStepCoroutine(presenter, model).invoke()
        }
    }

    override fun onFailure(throwable: Throwable) {
        presenter.openMainActivity()
    }
}
