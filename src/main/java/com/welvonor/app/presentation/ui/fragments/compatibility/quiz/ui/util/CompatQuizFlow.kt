/*
 * Models each state the compatibility quiz screen can be in, with each case carrying only the data
 * that state needs plus a tracking key. The keys are not unique per case: QuizWithNotification and
 * NotificationCard share the alert key, and QuizSimple uses the same key as
 * trackKeyWhenShowQuestion.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.util

import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.data.model.promo.PromoOffer

sealed class CompatQuizFlow {
    /**
     * Each case supplies its own key, so a key alone cannot tell which case produced it.
     */
    abstract val trackKey: String

    /**
     * Use this key to track question(s) if show it
     */
    val trackKeyWhenShowQuestion: String = TRACK_KEY_QUIZ_QUESTION

    object Undefined : CompatQuizFlow() {
        override val trackKey: String = "compatibilityQuizUndefined" // Do not make const
    }

    data class Error(var message: String?) : CompatQuizFlow() {
        /**
         * Declared in the body rather than the constructor, so trackKey takes no part in equals,
         * hashCode, copy or toString.
         */
        override val trackKey: String = "compatibilityQuizError" // Do not make const
    }

    data class ShowPromo(val promoOffer: PromoOffer?, val userId: Long, val apiErrorText: String?) : CompatQuizFlow() {
        override val trackKey: String = "compatibilityQuizShowPromo" // Do not make const
    }

    /**
     * Simple flow
     */
    data class QuizSimple(val quiz: CompatQuizQuestionsResponse) : CompatQuizFlow() {
        override val trackKey: String = TRACK_KEY_QUIZ_QUESTION
    }

    data class QuizWithNotification(
        val quiz: CompatQuizQuestionsResponse,
        val userId: Long,
        val apiErrorText: String?
    ) : CompatQuizFlow() {
        override val trackKey: String = TRACK_KEY_QUIZ_ALERT
    }

    data class NotificationCard(
        val quiz: CompatQuizQuestionsResponse,
        val userId: Long,
        val apiErrorText: String?
    ) : CompatQuizFlow() {
        override val trackKey: String = TRACK_KEY_QUIZ_ALERT
    }

    data class QuizWithResultCard(
        val quiz: CompatQuizQuestionsResponse,
        val userId: Long,
        val apiErrorText: String?
    ) : CompatQuizFlow() {
        /**
         * This result-card state uses a different key from QuizResult, which tracks the detailed
         * result view.
         */
        override val trackKey: String = TRACK_KEY_QUIZ_RESULT
    }

    data class QuizResult(val result: CompatibilityQuizResultResponse, val userId: Long) : CompatQuizFlow() {
        override val trackKey: String = TRACK_KEY_QUIZ_RESULT_DETAILS
    }

    companion object {
        const val TRACK_KEY_QUIZ_ALERT = "compatibilityQuizAlert"
        const val TRACK_KEY_QUIZ_QUESTION = "compatibilityQuizQuestions"
        const val TRACK_KEY_QUIZ_RESULT = "compatibilityQuizResult"
        const val TRACK_KEY_QUIZ_RESULT_DETAILS = "compatibilityQuizResultDetails"
    }
}
