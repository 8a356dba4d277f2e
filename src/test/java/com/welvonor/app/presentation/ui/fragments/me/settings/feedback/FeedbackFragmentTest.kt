/*
 * Drives the feedback screen and the rate-the-app dialog end to end against the test server, then
 * checks what the server records. Typed feedback is sent from the screen first. Two
 * "showRateTheApp" messages are then pushed over the user's socket to raise the rating dialog
 * twice. A low rating leads on to a written review that is stored as feedback, and a high rating
 * starts a view intent for the store page. Each rateDialog call must be given the previous dialog,
 * so that its wait cannot match the dialog that is already shown.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.feedback

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.server.feedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class FeedbackFragmentTest : ServerTest() {

    /**
     * Pushes a native rate prompt to the user's socket and waits for a new dialog that holds a
     * rating bar. Passing the previous dialog as after makes the wait skip it, because
     * getLatestDialog keeps returning that dialog until another one appears. When after is null,
     * any rating dialog qualifies.
     */
    private fun rateDialog(id: Long, after: Dialog?): Dialog {
        server.socket.send(id, mapOf("type" to "showRateTheApp", "rateType" to "native"))
        waitFor { ShadowDialog.getLatestDialog()?.let { it !== after && it.findViewById<RatingBar>(R.id.ratingBar) != null } == true }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun feedbackAndRatingsReachTheServerAndAHighRatingOpensTheStore() {
        val id = signedInUser()
        val main = openLink("give_feedback")
        waitFor { main.shown<FeedbackFragment>()?.view != null }
        val screen = main.shown<FeedbackFragment>()!!.requireView()
        screen.findViewById<EditText>(R.id.input).setText("Please add a dark mode")
        screen.findViewById<View>(R.id.btnSend).performClick()
        waitFor { server.state.feedback.isNotEmpty() }
        // Feedback from the screen is stored with topic "1"; the review written in the rate dialog
        // below is stored with topic "3".
        assertEquals(listOf("1", "Please add a dark mode"), server.state.feedback.single().let { listOf(it["topic"], it["text"]) })

        // A low rating asks for a review, which is sent. (The rate dialog shows only in a focused window.)
        val root = main.window.decorView.javaClass.getMethod("getViewRootImpl").invoke(main.window.decorView)
        // Marks the window as focused by calling windowFocusChanged(true) on the decor view's
        // root. The root and that method are hidden APIs, so both are reached by reflection.
        root.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(root, true)
        // The push needs a live socket as well as window focus, so both are awaited before the
        // first prompt.
        waitFor { server.socket.connected(id) && main.hasWindowFocus() }
        assertTrue(server.socket.connected(id) && main.hasWindowFocus())
        val low = rateDialog(id, null)
        low.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        // With a rating of 2, the first submit keeps the dialog open and leads to the review field
        // filled below; the second submit then sends that text.
        low.findViewById<View>(R.id.submit).performClick()
        low.findViewById<EditText>(R.id.edit).setText("Too few people nearby")
        low.findViewById<View>(R.id.submit).performClick()
        waitFor { server.state.feedback.size == 2 }
        assertEquals(listOf("3", "Too few people nearby"), server.state.feedback.last().let { listOf(it["topic"], it["text"]) })

        // A high rating opens the store page.
        val high = rateDialog(id, low)
        high.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        high.findViewById<View>(R.id.submit).performClick()
        // nextStartedActivity returns the intent most recently started through the application
        // shadow. The expected store link is built from the app's own package name.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}
