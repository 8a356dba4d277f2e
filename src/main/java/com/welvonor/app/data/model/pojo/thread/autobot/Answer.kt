/*
 * Holds an answer type and a loosely typed payload, which the two getters reparse through Gson as
 * an ActionPayload or QuestionPayload on every access.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

import com.google.gson.Gson

data class Answer(
        var answerType: Long?,
        var payload: Any?
) {
    companion object {
        const val TYPE_COMPLETE = 1
        const val TYPE_SUPPORT = 2
        const val TYPE_ANOTHER = 3
    }

    val actionPayload: ActionPayload?
        get() {
            val gson = Gson()
            // A String payload is parsed as JSON as it stands; any other value is serialized to
            // JSON first.
            val jsonInString = payload as? String ?: gson.toJson(payload)
            return gson.fromJson(jsonInString, ActionPayload::class.java)
        }

    val questionPayload: QuestionPayload?
        get() {
            val gson = Gson()
            val jsonInString = payload as? String ?: gson.toJson(payload)
            return gson.fromJson(jsonInString, QuestionPayload::class.java)
        }

}
