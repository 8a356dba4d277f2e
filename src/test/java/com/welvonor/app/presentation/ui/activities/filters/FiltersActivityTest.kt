/*
 * Walks the onboarding filter questionnaire that the server supplies as a start screen, two linked
 * questions, their answers and a final screen. Each answer points to the next question by id, so
 * any answer to question 1 leads to question 2. Answers to question 2 have no follow-up, so that
 * question ends at the final screen. The test then checks that main opens next, that each
 * question's continue click was tracked with the chosen answer key, and that the server stored one
 * key per question.
 */
package com.welvonor.app.presentation.ui.activities.filters

import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FiltersActivityTest : ServerTest() {

    @Test
    fun `the onboarding questions show their answers, send the choices and lead to main`() {
        val id = signedInUser("Sam", "male", 30)
        val media = "${server.url}/media"
        // Question 1 lists answers 11 and 12, both with nextQuestionId 2. Question 2 allows
        // several choices and lists 21 and 22 with no next id, so tapping Done after 26-35 leads
        // to the final screen.
        server.state.funnel["regQuestion"] = mapOf(
            "startScreen" to mapOf("visible" to true, "key" to "filtersOnStart", "title" to "Let's find your match",
                "subTitle" to "Two questions", "buttonText" to "Start", "nextQuestionId" to 1, "image" to "$media/ffcc00/start.png"),
            "questions" to listOf(
                mapOf("id" to 1, "key" to "filtersOnStart_LookingFor", "title" to "What are you looking for?",
                    "answerIds" to listOf(11, 12), "buttonText" to "Next"),
                mapOf("id" to 2, "key" to "filtersOnStart_Age", "title" to "Which ages?", "multiSelect" to true,
                    "answerIds" to listOf(21, 22), "buttonText" to "Done")),
            "answers" to listOf(
                mapOf("id" to 11, "key" to "ltr", "title" to "A relationship", "image" to "$media/ff0000/11.png", "nextQuestionId" to 2),
                mapOf("id" to 12, "key" to "friends", "title" to "Friends", "image" to "$media/00ff00/12.png", "nextQuestionId" to 2),
                mapOf("id" to 21, "key" to "age_18_25", "title" to "18-25", "image" to "$media/0000ff/21.png"),
                mapOf("id" to 22, "key" to "age_26_35", "title" to "26-35", "image" to "$media/00ffff/22.png")),
            "finalScreen" to mapOf("key" to "filtersOnStart_final", "title" to "Looking for your matches", "delay" to 1))

        val filters = startApp(FiltersActivity::class.java)
        waitFor { filters.shows("Let's find your match") }
        filters.tap("Start")
        waitFor { filters.shows("What are you looking for?") }
        assertTrue(filters.shows("Friends"))
        filters.tap("A relationship")
        filters.tap("Next")
        waitFor { filters.shows("Which ages?") }
        filters.tap("26-35")
        filters.tap("Done")
        waitFor { filters.shows("Looking for your matches") }

        assertEquals(trail(filters), MainActivity::class.java.name, nextStarted()?.component?.className)
        // Maps each tracked action ending in _continue to its data; if an action repeats,
        // associate keeps only its last entry.
        val sent = server.state.tracked.filter { it["action"]?.endsWith("_continue") == true }.associate { it["action"] to it["data"] }
        assertTrue(sent.toString(), sent["click_filtersOnStart_LookingFor_continue"]!!.contains("ltr"))
        assertTrue(sent.toString(), sent["click_filtersOnStart_Age_continue"]!!.contains("age_26_35"))
        assertEquals(mapOf("filtersOnStart_LookingFor" to "ltr", "filtersOnStart_Age" to "age_26_35"), server.state.filters[id])
    }
}
