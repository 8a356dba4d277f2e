/*
 * Holds the chosen answers in a plain HashSet and turns their keys into one comma-separated
 * string. It overrides neither animation hook, so both interface defaults apply.
 */
package com.welvonor.app.presentation.ui.activities.filters.common

import android.text.TextUtils
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.activities.filters.FilterController

class BaseFilterViewImpl(override val filterController: FilterController) : BaseFilterView {

    override var selectedAnswers: HashSet<FunnelResponse.RegQuestions.Answer> = HashSet()

    override fun selectAnswer(answer: FunnelResponse.RegQuestions.Answer) {
        selectedAnswers.add(answer)
    }

    override fun unselectAnswer(answer: FunnelResponse.RegQuestions.Answer) {
        selectedAnswers.remove(answer)
    }

    override val selectedAnswersKeys: String
        get() {
            // The order follows HashSet iteration, not the order of selection. Keys a and b may
            // come out as "b,a", and an empty set joins to an empty string.
            return selectedAnswers.map { it.key }
                    .toList()
                    .let { TextUtils.join(",", it) }
        }

}
