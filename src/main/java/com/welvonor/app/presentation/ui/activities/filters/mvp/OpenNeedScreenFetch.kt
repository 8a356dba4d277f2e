/*
 * Asks meInteractor for the user and picks the next screen from the reply: a non-null trial kasha
 * opens that kasha, while a missing user or kasha, a non-trial kasha, or a failure opens the main
 * activity.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.viper.InteractorCallback

class OpenNeedScreenFetch(private val presenter: FiltersPresenter) {

    operator fun invoke() {
        // The callback is set before fetch is called so that the reply reaches this handler.
        presenter.meInteractor.callback = object : InteractorCallback<UserResponse> {
            override fun onSuccess(model: UserResponse?, onMore: Boolean) {
                val kasha = model?.user?.kasha
                when {
                    kasha != null && KashaFactory.isKashaTrial(kasha) -> presenter.openKasha(kasha)
                    else -> presenter.openMainActivity()
                }
            }

            override fun onFailure(throwable: Throwable) {
                presenter.openMainActivity()
            }
        }

        presenter.meInteractor.fetch(false, true)
    }
}
