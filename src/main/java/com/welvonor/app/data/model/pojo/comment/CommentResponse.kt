/*
 * Carries a type string read by Gson, with companion constants for two known type values; validate
 * always passes.
 */
package com.welvonor.app.data.model.pojo.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

class CommentResponse : BaseModel() {

    companion object {
        const val COMMENT_TYPE_CHAT_REQUEST = "chatRequest"
        const val COMMENT_TYPE_MESSAGE = "message"
    }

    /**
     * Expose only has an effect if Gson is built with excludeFieldsWithoutExposeAnnotation.
     */
    @SerializedName("type")
    @Expose
    val type = ""

    override fun validate(): Boolean {
        return true
    }

}
