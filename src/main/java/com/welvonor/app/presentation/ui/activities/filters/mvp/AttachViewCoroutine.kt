/*
 * Sets up the filters view on attach: it starts a media prefetch, then either shows the start
 * screen or goes to that screen's next question.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AttachViewCoroutine(private val presenter: FiltersPresenter) {

    operator fun invoke(scope: CoroutineScope) {
        // The result of async is never awaited, so the screen setup below runs at once.
        scope.async {
            AttachViewFetchCoroutine(presenter).invoke()
        }

        if (presenter.regQuestions.startScreen.visible) {
            presenter.router.setFiltersProgressVisibility(false)
            presenter.initStartScreen()
            presenter.trackPageViewStartScreen()
            return
        }
        presenter.router.setFiltersProgressVisibility(true)
        presenter.startNextQuestion(presenter.regQuestions.startScreen.nextQuestionId)
    }
}
