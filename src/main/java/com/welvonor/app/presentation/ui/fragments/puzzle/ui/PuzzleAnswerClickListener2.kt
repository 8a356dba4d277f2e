package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.view.View

import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment

internal class PuzzleAnswerClickListener2(private val puzzleAnswer: DialogResponse.PuzzleQuiz.PuzzleAnswer,
                                          private val ui: PuzzleFunnelUI,
                                          private val puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem) : View.OnClickListener {

    /**
     * Sends the picked answer together with the puzzle's user id and question id. The click is
     * ignored when the delegate is not a PuzzleFunnelFragment or has no presenter.
     */
    override fun onClick(v: View?) {
        (ui.delegate as? PuzzleFunnelFragment)?.presenter?.sendAnswer(puzzleItem.user.id, puzzleAnswer.id, puzzleItem.question.id)
    }
}
