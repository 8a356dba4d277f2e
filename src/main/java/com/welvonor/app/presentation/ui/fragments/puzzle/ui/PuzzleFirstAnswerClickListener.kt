package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.view.View

import com.welvonor.app.data.model.pojo.dialog.DialogResponse

internal class PuzzleFirstAnswerClickListener(private val puzzleAnswer: DialogResponse.PuzzleQuiz.PuzzleAnswer,
                                         private val ui: PuzzleFunnelUI,
                                         private val puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem) : View.OnClickListener {

    /**
     * Sends the chosen answer with the profile user id and question id. Nothing is sent while the
     * delegate is null.
     */
    override fun onClick(v: View?) {
        ui.delegate?.presenter?.sendAnswer(puzzleItem.user.id, puzzleAnswer.id, puzzleItem.question.id)
    }
}
