/*
 * Works out which compatibility quiz flow to show by calling the API and turning each outcome into
 * a CompatQuizFlow passed to completion, never returned directly. With no userId it loads the
 * question set. With a userId it first asks for that user's stored result, and on some error codes
 * it loads the question set in a second request. Every path, including the nested requests, ends
 * in exactly one completion call, and any failure it cannot map becomes an Error flow.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp

import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.util.CompatQuizFlow

/**
 * The answer arrives later through completion from the request listener, so the caller must not
 * expect quizFlow to be ready when this returns.
 */
internal fun CompatQuizPresenter.fetchQuizFlow(
    userId: Long?,
    completion: (CompatQuizFlow) -> Unit
) {
    // A null userId skips the result lookup and goes straight to the plain quiz.
    if (userId == null) {
        apiService.getCompatibilityQuiz().enqueue(
            MiddlewareResponse.getResponseListener(object : RequestModelListener<CompatQuizQuestionsResponse> {
                override fun onSuccess(response: CompatQuizQuestionsResponse?) {
                    if (response != null) {
                        // A null body becomes Error(null), and showQuizFlow shows its general
                        // error for a null message.
                        completion.invoke(CompatQuizFlow.QuizSimple(response))
                    } else {
                        completion.invoke(CompatQuizFlow.Error(null))
                    }
                }

                // The message is null if either the outer or the nested error object is missing.
                override fun onFailure(error: ErrorResponse?) =
                    completion.invoke(CompatQuizFlow.Error(error?.error?.message))
            })
        )
    } else {
        apiService.getCompatibilityQuizResult(userId).enqueue(
            MiddlewareResponse.getResponseListener(object : RequestModelListener<CompatibilityQuizResultResponse> {
                override fun onSuccess(response: CompatibilityQuizResultResponse?) {
                    if (response != null) {
                        // userId travels inside the flow because showQuizFlow uses it for
                        // analytics.
                        completion.invoke(CompatQuizFlow.QuizResult(response, userId))
                    } else {
                        completion.invoke(CompatQuizFlow.Error(null))
                    }
                }

                override fun onFailure(error: ErrorResponse?) {
                    // The server error code decides which quiz flow is shown instead of the result
                    when (error?.error?.code) {
                        // Here error cannot be null: a null error gives a null code and falls to
                        // else. The promo and message come from the error payload.
                        1017, 1019 -> completion.invoke(CompatQuizFlow.ShowPromo(error.error?.promo, userId, error.error?.message))
                        1024 -> {
                            // The outer error stays captured for its message in onSuccess. In
                            // onFailure below, error is that request's own parameter and hides the
                            // outer one.
                            apiService.getCompatibilityQuiz().enqueue(
                                MiddlewareResponse.getResponseListener(object : RequestModelListener<CompatQuizQuestionsResponse> {
                                    override fun onSuccess(response: CompatQuizQuestionsResponse?) {
                                        if (response != null) {
                                            // Progress picks the variant: requireCurrent 2 of
                                            // requireTotal 5 gives QuizWithNotification. 5 of 5,
                                            // or more, gives NotificationCard.
                                            if (response.requireCurrent < response.requireTotal) {
                                                completion.invoke(CompatQuizFlow.QuizWithNotification(response, userId, error.error?.message))
                                            } else {
                                                completion.invoke(CompatQuizFlow.NotificationCard(response, userId, error.error?.message))
                                            }
                                        } else {
                                            completion.invoke(CompatQuizFlow.Error(null))
                                        }
                                    }

                                    // Uses the second request's own error, not the 1024 error.
                                    override fun onFailure(error: ErrorResponse?) {
                                        completion.invoke(CompatQuizFlow.Error(error?.error?.message))
                                    }
                                })
                            )

                        }
                        // Unlike 1024, this code gives QuizWithResultCard whatever the quiz
                        // progress is.
                        1025 -> {
                            apiService.getCompatibilityQuiz().enqueue(
                                MiddlewareResponse.getResponseListener(object : RequestModelListener<CompatQuizQuestionsResponse> {
                                    override fun onSuccess(response: CompatQuizQuestionsResponse?) {
                                        if (response != null) {
                                            completion.invoke(CompatQuizFlow.QuizWithResultCard(response, userId, error.error?.message))
                                        } else {
                                            completion.invoke(CompatQuizFlow.Error(null))
                                        }
                                    }

                                    override fun onFailure(error: ErrorResponse?) {
                                        completion.invoke(CompatQuizFlow.Error(error?.error?.message))
                                    }
                                })
                            )
                        }
                        else -> completion.invoke(CompatQuizFlow.Error(null))
                    }
                }
            })
        )
    }
}
