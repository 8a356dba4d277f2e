/*
 * Ends the filters flow after the user reply: it waits presenter.millisUntilFinished, then opens
 * the kasha when it is a trial, otherwise the main activity.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import kotlinx.coroutines.delay

class ProceedFinalStepCoroutine(private val presenter: FiltersPresenter, private val model: UserResponse?) {
    suspend operator fun invoke() {
        val kasha = model?.user?.kasha
        when {
            kasha != null && KashaFactory.isKashaTrial(kasha) -> {
                // The preload is called before the delay, so it is started before the kasha opens.
                presenter.preloadKashaVideo(kasha.oldKasha)
                delay(presenter.millisUntilFinished)
                if (!KashaFactory.isNewKasha(kasha)) {
                    presenter.openKasha(kasha)
                    return
                }

                presenter.openKasha(kasha)
            }
            else -> {
                // A null model, null user or non-trial kasha waits the same delay before the main
                // activity opens.
                delay(presenter.millisUntilFinished)
                presenter.openMainActivity()
            }
        }
    }
}
