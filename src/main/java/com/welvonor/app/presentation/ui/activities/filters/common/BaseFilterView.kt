/*
 * Declares what each filter step view offers: the controller it reports to, a mutable set of
 * chosen answers with a joined key form, and hooks for add and remove animations.
 */
package com.welvonor.app.presentation.ui.activities.filters.common

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.activities.filters.FilterController

interface BaseFilterView {

    val filterController: FilterController

    var selectedAnswers: HashSet<FunnelResponse.RegQuestions.Answer>
    val selectedAnswersKeys: String

    fun selectAnswer(answer: FunnelResponse.RegQuestions.Answer)
    fun unselectAnswer(answer: FunnelResponse.RegQuestions.Answer)

    fun playAddAnimation(onAnimationStart: () -> Unit) {
        onAnimationStart()
    }

    /**
     * The default plays nothing, so start and then end run at once and callers get their end
     * callback without an override.
     */
    fun playRemoveAnimation(onAnimationStart: () -> Unit, onAnimationEnd: () -> Unit) {
        onAnimationStart()
        onAnimationEnd()
    }
}
