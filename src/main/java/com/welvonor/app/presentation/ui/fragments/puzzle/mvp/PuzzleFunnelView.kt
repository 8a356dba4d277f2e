/*
 * Display contract the puzzle funnel drives: set up and show a puzzle item, report errors with or
 * without a message, then show the wrong-answer state, a retry container, or a message input with
 * ice breakers for a user.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.mvp

import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.viper.View

import java.util.ArrayList

interface PuzzleFunnelView : View {
    fun initPuzzleContent(puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem)
    fun showError()
    fun showError(error: String?)
    fun showPuzzleQuestion(puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem)
    fun showWrongAnswer()
    fun showTryAgainContainer(userId: Long)
    fun showMessageInputContainer(userId: Long, iceBreakers: ArrayList<IceBreaker>)
}
