/*
 * Reacts to a quiz update by rebuilding the view's visible sections with this header's
 * compatibility value replaced by the new result, then handing that list back to the view. The
 * update runs in the presenter's scope after a short pause, and only while a view is still
 * attached. A null result, a missing compatibility or no view returns without launching anything.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import com.welvonor.app.data.model.pojo.profile.HeaderProfileInfo
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompatibilityProgressQuizListener(
    private val presenter: ProfilePresenter,
    private val adapterItem: HeaderProfileInfo) : CompatQuizFragment.QuizListener {

    override fun onQuizUpdate(result: Int?, completeAnswers: Int?, finishRequiredQuestions: Boolean?) {
        result?.let { resultValue ->
            val compatibility = adapterItem.compatibility ?: return
            val pattern = presenter.mvpView?.getAllVisibleSections() ?: return
            presenter.scope.launch {
                withContext(Dispatchers.IO) {
                    // The 300 ms pause runs off the main thread, so the view may detach meanwhile;
                    // that is why attachment is checked afterwards.
                    delay(300)
                }
                if (presenter.isViewAttached()) {
                    val info =
                        adapterItem.copy(compatibility = compatibility.copy(value = resultValue))
                    val arrayCopy = pattern.toMutableList()
                    val index = arrayCopy.indexOf(adapterItem)
                    val size = arrayCopy.size
                    // If the header is no longer in the list (index -1), the unchanged copy is
                    // still sent to the view.
                    if (index >= 0 && size > index) {
                        arrayCopy[index] = info
                    }
                    presenter.mvpView.onDataReady(arrayCopy)
                }
            }
        }
    }
}
