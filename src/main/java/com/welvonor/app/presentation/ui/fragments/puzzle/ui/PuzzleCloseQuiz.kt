package com.welvonor.app.presentation.ui.fragments.puzzle.ui

/**
 * Does nothing while the delegate is null.
 */
internal suspend fun PuzzleFunnelUI.closePuzzleQuiz() {
    delegate?.presenter?.closePuzzleQuiz()
}
