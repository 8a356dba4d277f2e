/*
 * View contract for editing quiz answers: it shows a prepared answers adapter and reports errors,
 * which may be null.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.mvp

import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter.CompatQuizAnswersEditAdapter
import com.welvonor.app.viper.View

interface CompatQuizEditView : View {

    fun showQuestions(questionsAdapter: CompatQuizAnswersEditAdapter)

    fun showError(throwable: Throwable?)
}
