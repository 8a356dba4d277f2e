/*
 * Tests the support bot screen from launch to answer. It starts the container activity for the bot
 * with an opening question, builds that started activity from the intent the app recorded, and
 * waits for the topic list. It then taps a topic, then a question, and checks that the answer
 * shows and that the questions were requested from the server.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AutobotFragmentTest : ServerTest() {

    @Test
    fun theSupportBotShowsItsQuestionsAndAnAnswer() {
        signedInUser()
        // As the support bot's thread opens its questions.
        FragmentContainerActivity.newInstanceAutobot(app, "How can we help?")
        // The socket service is bound before the screen is built, ahead of loading its questions.
        bindSocketService()
        val bot = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val screen = bot.window.decorView
        waitFor { screen.withText("Payments") != null }
        assertTrue(screen.withText("How can we help?") != null && screen.tapText("My account"))
        waitFor { screen.withText("How do I delete my account?") != null }
        // The tapped question differs from the one waited for before, so two questions of the
        // chosen topic are expected to be shown.
        assertTrue(screen.tapText("How do I change my email?"))
        waitFor { screen.withText("Open Settings, then Email, and type the new address.") != null }
        assertTrue(server.state.requests.any { it.path == "support/questions" })
    }
}
