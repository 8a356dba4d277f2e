/*
 * Runs the cancellation survey twice for a signed-in user whose server prompt asks for cancel
 * questions. The first pass picks a listed reason, gets the discount offer and accepts it. It
 * checks that the screen finishes, that no purchase request is sent and that the reason click is
 * tracked. The second pass picks Other and sends free text, which the server stores as the user's
 * cancel_text setting.
 */
package com.welvonor.app.presentation.ui.activities.feedback

import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.shows
import com.welvonor.app.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CancellationSurveyActivityTest : ServerTest() {

    @Test
    fun `the survey shows the server's reasons, offers the discount and sends the reason and text`() {
        val id = signedInUser("Sam", "male", 30)
        server.state.user(id)!!["prompt"] = mapOf("showCancelQuestions" to true)

        val survey = startApp(CancellationSurveyActivity::class.java)
        waitFor { survey.shows("Too expensive") }
        assertTrue(survey.shows("Why are you leaving?"))

        survey.tap("Too expensive")
        waitFor { survey.shows("Stay with 50% off") }
        survey.tap(R.id.btnTrial)
        waitFor { survey.isFinishing }
        assertFalse(server.state.requests.any { it.path == "payments/huawei" })
        assertTrue(server.state.tracked.any { it["action"] == "click_cancelReason" && it["data"] == "Too expensive" })

        // A fresh start of the same activity, so the second pass begins again from the list of
        // reasons.
        val again = startApp(CancellationSurveyActivity::class.java)
        waitFor { again.shows("Other") }
        again.tap("Other")
        waitFor { again.shows("What should we do better?") }
        again.findViewById<EditText>(R.id.edit).setText("The app keeps me waiting")
        again.tap(R.id.btnNext)
        waitFor { server.state.settings[id]?.get("cancel_text") != null }
        assertEquals("The app keeps me waiting", server.state.settings[id]?.get("cancel_text"))
        assertTrue(again.isFinishing)
    }
}
