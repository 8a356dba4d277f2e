package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.view.View

import com.welvonor.app.data.model.pojo.dialog.DialogResponse

internal class PuzzleSecondAnswerClickListener(private val puzzleAnswer: DialogResponse.PuzzleQuiz.PuzzleAnswer,
                                          private val ui: PuzzleFunnelUI,
                                          private val puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem) : View.OnClickListener {

    /**
     * Sends the picked answer together with the puzzle's user id and question id. The click is
     * ignored while the delegate is null.
     */
    override fun onClick(v: View?) {
        ui.delegate?.presenter?.sendAnswer(puzzleItem.user.id, puzzleAnswer.id, puzzleItem.question.id)
    }
}
