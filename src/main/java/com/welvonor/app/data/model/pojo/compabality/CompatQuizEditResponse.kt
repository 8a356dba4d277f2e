/*
 * Holds required and additional quiz questions using CompatQuizQuestionsResponse.Question; both
 * lists are nullable and default to null.
 */
package com.welvonor.app.data.model.pojo.compabality

import com.welvonor.app.data.model.pojo.BaseModel

data class CompatQuizEditResponse(
    var required: ArrayList<CompatQuizQuestionsResponse.Question>? = null,
    var additional: ArrayList<CompatQuizQuestionsResponse.Question>? = null
) : BaseModel() {
    override fun validate(): Boolean {
        return true
    }
}
