package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment

/**
 * Does nothing unless the delegate is a PuzzleFunnelFragment with a presenter.
 */
internal suspend fun PuzzleFunnelUI.closePuzzleQuiz() {
    (delegate as? PuzzleFunnelFragment)?.presenter?.closePuzzleQuiz()
}
