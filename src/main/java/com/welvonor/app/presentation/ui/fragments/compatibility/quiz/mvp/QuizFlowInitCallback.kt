package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.util.CompatQuizFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QuizFlowInitCallback(
    private val presenter: CompatQuizPresenter,
    private val userId: Long?
) : (CompatQuizFlow) -> Unit {

    override fun invoke(qf: CompatQuizFlow) {
        // Stored before the coroutine launches, so quizFlow is already set when showQuizFlow
        // runs.
        presenter.quizFlow = qf
        presenter.launch(Dispatchers.Main) {
            presenter.showQuizFlow(userId)
        }
    }
}
