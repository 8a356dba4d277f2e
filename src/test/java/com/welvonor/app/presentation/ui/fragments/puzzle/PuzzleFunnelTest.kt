/*
 * Covers the photo puzzle reached from the messages tab for a user who liked the signed-in one.
 * openPuzzle seeds the liker's quiz answer and the like, opens the puzzle, and checks its
 * question, so each test starts from the same screen. A right answer opens a chat whose message
 * reaches the server and closes the puzzle. A wrong answer offers a retry that first leads to a
 * paid promo, which billing leaves unpaid. Once the server holds one bought answer, the retry
 * spends it and the right answer makes a match.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.welvonor.app.MainExtrasTest
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelPromoFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.app.tree
import com.welvonor.server.like
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The photo puzzle of a user who liked me: the right answer opens the chat, trying again takes bought answers. */
class PuzzleFunnelTest : MainExtrasTest() {

    /** Main with the messages list, its puzzle item tapped (Anna liked me; her first quiz answer is "Night"). */
    private fun openPuzzle(): MainActivity {
        val me = signedInUser()
        val anna = seeded("Anna")
        // This setting is the seeded quiz answer that the puzzle compares the tapped choice
        // against.
        server.state.settings[anna] = mutableMapOf("quiz.1" to "2")
        server.like(anna, me)
        val main = startMain()
        main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.MESSAGES).performClick()
        // The puzzle entry sits in the dialog list's header, so the list must be resumed before
        // that header is searched.
        waitFor { main.fragment<DialogFragment>()?.isResumed == true }
        // The list may rebind its header between a wait and a click, so the click is made on the view just found.
        waitFor { main.findViewById<View>(R.id.ivPuzzles)?.takeIf { it.isShown }?.performClick() == true }
        waitFor { main.shows("Anna is interested in you") }
        assertTrue(main.shows("Morning or night?"))
        return main
    }

    @Test
    fun theRightAnswerOpensTheChatWithThatUser() {
        val main = openPuzzle()
        val anna = seeded("Anna")
        assertTrue(click(main.window.decorView, "Night"))
        // The message input is found by its hint, not by an id, so a changed hint text makes
        // first() throw.
        val input = main.window.decorView.tree().filterIsInstance<EditText>().first { it.hint == "Write a message" }
        waitFor { input.isShown }
        input.setText("Hi Anna, night it is")
        (input.parent as ViewGroup).getChildAt(1).performClick()
        // Both conditions are awaited together, so the assertions below see the state after the
        // send and after the puzzle closed.
        waitFor { server.state.messages.any { it["to"] == anna } && main.fragment<PuzzleFunnelFragment>() == null }
        // single() also fails if more than one message went to that user.
        assertEquals("Hi Anna, night it is", server.state.messages.single { it["to"] == anna }["m"])
        assertTrue(main.fragment<PuzzleFunnelFragment>() == null)
    }

    @Test
    fun aWrongAnswerIsTriedAgainOnlyWithBoughtAnswers() {
        val main = openPuzzle()
        // The signed-in user's id comes from the only account, and single() fails if setup created
        // more than one.
        val me = server.state.accounts.single().userId
        assertTrue(click(main.window.decorView, "Morning"))
        waitFor { main.shows("Try once more") }
        assertTrue(click(main.window.decorView, "Try once more"))
        // The wait is on the $1.99 price inside the promo fragment's view, not on the fragment
        // alone, so the click below finds a bound price.
        waitFor { main.fragment<PuzzleFunnelPromoFragment>()?.view?.let { texts(it).contains("$1.99") } == true }
        assertTrue(click(main.fragment<PuzzleFunnelPromoFragment>()!!.requireView(), "$1.99"))
        waitFor { server.state.tracked.any { it["action"] == "bought_promo_photoPuzzles_failed" } }
        assertTrue("buying answers goes through billing, which answers unpaid",
            server.state.tracked.any { it["action"] == "bought_promo_photoPuzzles_failed" })

        // Grants one bought answer directly in the server settings, skipping billing. getOrPut
        // creates the user's settings map when there is none.
        server.state.settings.getOrPut(me) { mutableMapOf() }["puzzleAnswers"] = "1"
        assertTrue(click(main.window.decorView, "Try once more"))
        waitFor { main.shows("Night") }
        // The retry spends the granted answer, so the count goes from 1 to 0 once the question
        // shows again.
        assertEquals("0", server.state.settings[me]!!["puzzleAnswers"])
        assertTrue(click(main.window.decorView, "Night"))
        // Success after the retry is checked as a match on the server, not through the chat
        // screen.
        waitFor { server.state.matched(me, seeded("Anna")) }
        assertTrue("the right answer starts the chat", server.state.matched(me, seeded("Anna")))
    }
}
