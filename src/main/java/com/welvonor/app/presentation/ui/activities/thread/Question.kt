package com.welvonor.app.presentation.ui.activities.thread

/**
 * question { condition }.yes { ... }.otherwise { ... }: the condition is read once, then yes runs
 * when it holds and otherwise when it does not. otherwise may be left out.
 */
internal inline fun question(condition: () -> Boolean): QuestionAnswer = QuestionAnswer(condition())

internal class QuestionAnswer(val isYes: Boolean) {

    inline fun yes(block: () -> Unit): QuestionAnswer {
        if (isYes) block()
        return this
    }

    inline fun otherwise(block: () -> Unit) {
        if (!isYes) block()
    }
}
