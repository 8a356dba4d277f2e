/*
 * Lists what the autobot presenter asks its screen to do: show the loaded questions, a question's
 * sub-questions, an action answer or an error, and close itself.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.autobot.ActionPayload
import com.welvonor.app.data.model.pojo.thread.autobot.AutobotResponse
import com.welvonor.app.data.model.pojo.thread.autobot.Question
import com.welvonor.app.viper.View

interface AutobotView: View {

    fun showMainUi(response: AutobotResponse)

    fun showSubQuestions(question: Question)

    fun showActionAnswer(answer: ActionPayload)

    fun showError(e: ErrorResponse)

    fun onClose()
}
