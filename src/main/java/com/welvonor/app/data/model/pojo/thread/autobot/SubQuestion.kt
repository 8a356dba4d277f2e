/*
 * A question-tree node with nested items, a text parent id and an optional answer.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

data class SubQuestion(
        var id: Long?,
        var type: Long?,
        var label: String?,
        var trackLabel: String?,
        var parentId: String?,
        var items: ArrayList<SubQuestion>?,
        var answer: Answer?
)
