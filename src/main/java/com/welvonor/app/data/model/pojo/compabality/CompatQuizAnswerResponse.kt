package com.welvonor.app.data.model.pojo.compabality

import com.welvonor.app.data.model.pojo.BaseModel

/**
 * Reply to one answered question: the remaining questions, the result so far, the original text
 * of the answered question, and whether the notify card should open.
 */
data class CompatQuizAnswerResponse(
    val original: String? = null,
    val questions: ArrayList<CompatQuizQuestionsResponse.Question> = arrayListOf(),
    val result: CompatibilityQuizResultResponse? = null,
    val isNeedOpenNotifyCard: Boolean = false
) : BaseModel() {

    override fun validate(): Boolean = true
}
