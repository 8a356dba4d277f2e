/*
 * Opens MainActivity with a survey deep link that carries the survey JSON in its "data" extra,
 * then answers the screens through the container fragment's own buttons. The first test walks a
 * radio screen, a text screen and a thanks screen with nextBtn. The second finishes a one-question
 * survey with singleBtn. In both tests a button is clicked only after it turns enabled, and the
 * server's survey list is read once it is not empty.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.server.surveys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UxSurveyContainerFragmentTest : ServerTest() {

    /**
     * Screens chain by "next" ids from root 1: radio 1, then text 2, then thanks 3. Each radio
     * answer names its own next screen too, and maxDepth equals the three screens.
     */
    private val survey = """{"surveyId":7,"root":1,"maxDepth":3,"screens":[
        {"type":"radio","id":1,"next":2,"title":"How do you like the app?","answers":[{"id":11,"text":"Love it","next":2},{"id":12,"text":"Not much","next":2}]},
        {"type":"text","id":2,"next":3,"title":"Anything to add?","placeholder":"Your thoughts","isSkippable":true},
        {"type":"thanks","id":3,"title":"Thank you!"}]}"""

    @Test
    fun aSurveyLinkShowsItsScreensAndTheAnswersReachTheServer() {
        signedInUser()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/survey")).putExtra("data", survey)
        val main = startApp(MainActivity::class.java, link)
        waitFor { main.shown<UxSurveyContainerFragment>()?.view?.withText("Love it") != null }
        val container = main.shown<UxSurveyContainerFragment>()!!
        assertTrue(container.requireView().tapText("Love it"))
        // The test expects the button to be enabled by the pick and waits for that before
        // clicking.
        waitFor { container.nextBtn.isEnabled }
        container.nextBtn.performClick()
        waitFor { container.requireView().withText("Anything to add?") != null }
        // The text screen is marked skippable, but the test types into it so that this text can be
        // found among the answers sent.
        container.requireView().find<EditText>()!!.setText("More people nearby, please")
        waitFor { container.nextBtn.isEnabled }
        container.nextBtn.performClick()
        waitFor { server.state.surveys.isNotEmpty() }
        // single() also checks that the whole survey arrived as exactly one record.
        val result = server.state.surveys.single()
        assertEquals("7", result["id"])
        // The answers are checked as a raw string: the radio pick as "answer_id":11 and the typed
        // text verbatim. If the check fails, the whole string is the failure message.
        assertTrue(result["answers"]!!, result["answers"]!!.contains("\"answer_id\":11") && result["answers"]!!.contains("More people nearby, please"))
    }

    @Test
    fun aOneQuestionSurveyIsFinishedWithItsDoneButton() {
        signedInUser()
        // With only one question before the thanks screen, the test expects the survey to be
        // finished through singleBtn rather than nextBtn.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/survey")).putExtra("data", """{"surveyId":8,"root":1,"maxDepth":2,"screens":[
            {"type":"radio","id":1,"next":2,"title":"How do you like the app?","answers":[{"id":11,"text":"Love it","next":2}]},
            {"type":"thanks","id":2,"title":"Thank you!"}]}""")
        val main = startApp(MainActivity::class.java, link)
        waitFor { main.shown<UxSurveyContainerFragment>()?.view?.withText("Love it") != null }
        val container = main.shown<UxSurveyContainerFragment>()!!
        assertTrue(container.requireView().tapText("Love it"))
        // As with nextBtn, the test waits until picking the answer has enabled the button.
        waitFor { container.singleBtn.isEnabled }
        container.singleBtn.performClick()
        waitFor { server.state.surveys.isNotEmpty() }
        assertEquals("8", server.state.surveys.single()["id"])
    }
}
