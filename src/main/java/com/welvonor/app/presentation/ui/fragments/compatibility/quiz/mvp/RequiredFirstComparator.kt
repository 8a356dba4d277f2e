/*
 * Sorts quiz questions so required ones come first. compareValues on the negated flag puts false,
 * meaning required, before true. For example, a required question against an optional one gives
 * -1.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import kotlin.comparisons.compareValues

private class RequiredFirstComparator : Comparator<CompatQuizQuestionsResponse.Question> {
    override fun compare(firstQuestion: CompatQuizQuestionsResponse.Question,
                         secondQuestion: CompatQuizQuestionsResponse.Question): Int {
        return compareValues(!firstQuestion.isRequired, !secondQuestion.isRequired)
    }

}
