/*
 * Models a cancellation survey question read by Gson, with the JSON "data" field mapped to
 * questionData; each option can open an Additional follow-up whose own options nest further.
 */
package com.welvonor.app.data.model.pojo.feedback

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import java.io.Serializable

data class CancellationSurveyQuestionResponse(
    @SerializedName("data")
    val questionData: QuestionData
) : BaseModel(), Serializable {

    /**
     * Accepts every instance without checking any field.
     */
    override fun validate(): Boolean = true

    data class QuestionData(
        var header: String,
        var subheader: String,
        val act: String,
        val trackOnShow: TrackClick?,
        val options: ArrayList<QuestionOptions>
    ): Serializable

    data class QuestionOptions(
        val optId: Int,
        val value: String,
        val emoji: String,
        val act: String,
        val trackOnClick: TrackClick?,
        val additional: Additional?
    ): Serializable

    /**
     * Every nested type implements Serializable, so the whole tree, including these ArrayLists,
     * can be serialized together.
     */
    data class Additional(
        val header: String,
        val trackOnShow: TrackClick?,
        val trackOnClickClose: TrackClick?,
        var trackOnClickContinue: TrackClick?,
        val subheader: String,
        val options: ArrayList<QuestionOptions>?,
        val price: String?,
        val sku: String
    ): Serializable

    /**
     * Shared by show, click and close events; data may be null.
     */
    data class TrackClick(
        val key: String,
        val data: String?
    ): Serializable
}
