/*
 * Holds a survey id and an optional list of per-screen answers, with Gson mapping each property to
 * the snake_case JSON key in its annotation.
 */
package com.welvonor.app.data.model.pojo.uxsurveys

import com.google.gson.annotations.SerializedName

data class UxSurveyAnswerResponse(
    @SerializedName("survey_id")
    val surveyId: Int,
    @SerializedName("answers")
    val answers: ArrayList<Answer>? = null,
) {
    data class Answer(
        @SerializedName("screen_id")
        val screenId: Int,
        @SerializedName("answer_id")
        val answerId: Int? = null,
        @SerializedName("text")
        val text: String,
    )
}
