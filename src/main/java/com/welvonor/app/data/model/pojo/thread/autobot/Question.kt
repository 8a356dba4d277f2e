/*
 * Holds a question's id, type, labels and a list of nested sub-questions.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

data class Question(
        var id: Long?,
        var type: Long?,
        var label: String?,
        var trackLabel: String?,
        var items: ArrayList<SubQuestion>?
)
