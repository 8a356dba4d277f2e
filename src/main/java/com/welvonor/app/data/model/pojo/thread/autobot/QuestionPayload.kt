/*
 * A Payload that carries only a question id.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

data class QuestionPayload(var questionId: Long?) : Payload
