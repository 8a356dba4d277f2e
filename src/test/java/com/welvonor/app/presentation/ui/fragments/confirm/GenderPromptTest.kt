/*
 * Tests the looking-for-gender prompt that the server asks for through a per-user flag. The test
 * picks the user's own gender and both wanted genders, then continues. It checks that the
 * questions screen starts next and that the server stored the gender and both looking-for values.
 * It then starts the questions screen again and expects Continue to lead straight to the main
 * screen.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.nextStarted
import com.welvonor.app.shows
import com.welvonor.app.tap
import com.welvonor.app.trail
import org.junit.Assert.assertEquals
import org.junit.Test

class GenderPromptTest : ServerTest() {

    @Test
    fun `the looking-for prompt sends the chosen genders, leads to the questions and is not asked again`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["prompt"] = mapOf("lookingForGender" to true)
        // The registration questions' start screen is made visible, so the prompt leads to the
        // questions screen rather than to main.
        server.state.funnel["regQuestion"] = mapOf("startScreen" to mapOf("visible" to true, "title" to "Let's find your match"))

        val prompt = startApp(FragmentContainerActivity::class.java)
        waitFor { prompt.shows("Woman") }
        // A label with no index taps its first occurrence, which picks the user's own gender.
        // Index 1 taps the second occurrence, in the looking-for group.
        prompt.tap("Man")
        prompt.tap("Man", 1)
        prompt.tap("Woman", 1)
        prompt.tap("Continue")

        val next = nextStarted()
        // The failure message adds the tap trail, the started component and its extras, to show
        // where the flow went instead.
        assertEquals(trail(prompt) + "; then ${next?.component} ${next?.extras?.keySet()}", FiltersActivity::class.java.name, next?.component?.className)
        // The user's own gender is sent as "1", the number for Man named in the comment below.
        assertEquals("1", server.state.requests.last { it.path == "user" && it.method == "POST" }.param("gender"))
        // Both chosen genders reach the server, as the app numbers genders (Gender types: Man 1, Woman 2).
        assertEquals("1, 2", server.state.filters[id]?.get("looking_for_gender"))
        assertEquals(listOf(1, 2), server.state.user(id)!!["lookingForGender"])
        // Answered, the prompt is asked no more: the next start goes through the questions to main.
        val questions = startApp(FiltersActivity::class.java)
        waitFor { questions.shows("Continue") }
        questions.tap("Continue")
        assertEquals(trail(questions), MainActivity::class.java.name, nextStarted()?.component?.className)
    }
}
