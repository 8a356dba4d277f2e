/*
 * Tests the compatibility quiz opened by in-app link for another user, through three visits. On
 * the first visit the test answers every question in QUIZ with its first option and checks each
 * POST. The quiz then closes. On the second visit the other user has not answered yet, so the quiz
 * only fetches and closes. The third visit comes after seeding the other user's answers and must
 * show the result with its percentage ring.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility

import com.welvonor.app.MainExtrasTest
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar
import com.welvonor.server.QUIZ
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The compatibility quiz with a user: my questions first (1024), then waiting on theirs (1025), then the result, its ring filled to the percentage. */
class CompatQuizTest : MainExtrasTest() {

    @Test
    fun myAnswersGoFirstThenTheOtherUsersAndThenTheResultShows() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val main = startMain()

        main.open("start_quiz?user_id=$anna")
        // Each QUIZ entry pairs a question id with the question text and its answer options, and
        // the first option is tapped every time.
        for ((id, question) in QUIZ) {
            waitFor { main.shows(question.first) }
            assertTrue(click(main.window.decorView, question.second[0]))
            // The test waits for each answer to be posted before the next question, so the posts
            // come in QUIZ order.
            waitFor { calls("POST", "compatibility/questions").any { it.int("question_id") == id } }
        }
        waitFor { main.fragment<CompatQuizFragment>() == null }
        // Every answer id is "1", the id expected for each question's first option.
        assertEquals(QUIZ.map { "${it.first}" to "1" }, calls("POST", "compatibility/questions").map { it.param("question_id") to it.param("answer_id") })
        assertTrue("the quiz closes once answered", main.fragment<CompatQuizFragment>() == null)

        // Anna has not answered yet (1025): the quiz has nothing more to ask and closes again.
        main.open("start_quiz?user_id=$anna")
        // After the second visit, both the questions and the result have been fetched twice in
        // total.
        waitFor { calls("GET", "compatibility/questions").size == 2 && main.fragment<CompatQuizFragment>() == null }
        assertEquals(2, calls("GET", "compatibility/result").size)
        assertTrue(main.fragment<CompatQuizFragment>() == null)

        // The other user's answers are stored in settings keys named quiz.N. Against my 1, 1, 1
        // they give 1, 2, 1, so two of three are alike. 2/3 is 66.7%, and the ring shows 66.
        server.state.settings[anna] = mutableMapOf("quiz.1" to "1", "quiz.2" to "2", "quiz.3" to "1")
        main.open("start_quiz?user_id=$anna")
        waitFor { main.shows("2 of 3 answers alike") && main.window.decorView.find<CompatQuizProgressBar>()?.textProgress == "66" }
        assertTrue(main.shows("2 of 3 answers alike"))
        assertEquals("the ring shows the percentage", "66", main.window.decorView.find<CompatQuizProgressBar>()!!.textProgress)
        assertTrue(main.shows(QUIZ[0].second.first))
        // The last result request is made by the signed-in user, not by the user the quiz is
        // about.
        assertEquals(me, calls("GET", "compatibility/result").last().userId)
    }
}
