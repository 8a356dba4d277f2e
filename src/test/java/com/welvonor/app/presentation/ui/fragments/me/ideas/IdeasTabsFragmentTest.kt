/*
 * Checks the ideas screen opened by link against two ideas seeded on the server by Anna, one with
 * her vote and one without. tab finds each IdeasFragment by its order, and position maps a title
 * to its adapter position by climbing from the text to the RecyclerView's direct child. votes
 * reads an idea's map from user id to +1 or −1, which traces an upvote, a downvote and the removal
 * of a vote. Last, the create screen is tried empty and then filled, and only the server's ideas
 * and requests are checked.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas

import android.view.View
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.presentation.ui.adapters.recycle.IdeasFragmentRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import com.welvonor.app.presentation.ui.fragments.me.fragments
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.server.ideas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IdeasTabsFragmentTest : ServerTest() {

    @Suppress("UNCHECKED_CAST")
    private fun votes(title: String) = server.state.ideas.first { it["title"] == title }["votes"] as Map<Long, Int>

    @Test
    fun ideasShowInOrderTakeVotesAndANewOne() {
        val id = signedInUser()
        // Anna is picked from the server's seeded users by name, and her id authors both ideas.
        val anna = server.state.users.values.first { it["name"] == "Anna" }["id"] as Long
        server.state.ideas += mutableMapOf<String, Any?>("id" to server.state.newId(), "title" to "Dark mode", "description" to "Easier at night",
            "author" to anna, "votes" to mutableMapOf(anna to 1))
        server.state.ideas += mutableMapOf<String, Any?>("id" to server.state.newId(), "title" to "Voice notes", "description" to "Talk instead",
            "author" to anna, "votes" to mutableMapOf<Long, Int>())
        val main = openLink("idea")
        // The server's tabs: the most voted ideas, then the newest.
        fun tab(order: String) = main.fragments().filterIsInstance<IdeasFragment>().firstOrNull { it.order == order }?.view?.findViewById<RecyclerView>(R.id.recycler)
        waitFor { tab("top")?.adapter is IdeasFragmentRecyclerAdapter }
        val screen = main.shown<IdeasTabsFragment>()!!.requireView()
        val list = tab("top")!!
        assertTrue(screen.withText("Top") != null && screen.withText("New") != null && tab("new") != null)
        fun position(text: String): Int {
            // A title that is not on screen yields -1. Otherwise the loop climbs parents up to the
            // list's direct child, whose adapter position is returned.
            var view: View = list.withText(text) ?: return -1
            while (view.parent !== list) view = view.parent as View
            return list.getChildAdapterPosition(view)
        }
        waitFor { list.withText("Dark mode") != null }
        val dark = position("Dark mode")
        // Scrolls to the last item so a lower idea gets bound. The Dark mode position was read
        // before scrolling, while its row was still attached.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.withText("Voice notes") != null }
        // Dark mode, with one vote, must come before Voice notes, with none. Positions 0 and 1
        // pass, while -1 for a missing Dark mode falls outside the range and fails.
        assertTrue("the idea with more votes comes first", dark in 0 until position("Voice notes"))
        val voice = list.withText("Voice notes")!!

        // Climbs from the title to the first ancestor that contains an upvote button, which is the
        // idea's row.
        fun row(title: View): View { var v = title; while (v.findViewById<View>(R.id.upvote) == null) v = v.parent as View; return v }
        row(voice).findViewById<View>(R.id.upvote).performClick()
        waitFor { votes("Voice notes")[id] == 1 }
        // Traced: up gives 1, then down switches it to -1, and a second down removes this user's
        // entry. The map ends empty because no one else voted.
        row(voice).findViewById<View>(R.id.downvote).performClick()
        waitFor { votes("Voice notes")[id] == -1 }
        row(voice).findViewById<View>(R.id.downvote).performClick()
        waitFor { votes("Voice notes").isEmpty() }
        assertTrue(votes("Voice notes").isEmpty())

        // An empty idea is refused on the screen; a filled one reaches the server.
        screen.findViewById<View>(R.id.create).performClick()
        waitFor { main.shown<IdeasCreateFragment>()?.view != null }
        val create = main.shown<IdeasCreateFragment>()!!.requireView()
        create.findViewById<View>(R.id.btn_create).performClick()
        // settle lets pending work run, so any POST the empty form sent would have arrived before
        // none is asserted.
        settle()
        assertTrue(server.state.requests.none { it.path == "ideas" && it.method == "POST" })
        create.findViewById<EditText>(R.id.ed_input).setText("Photo filters")
        create.findViewById<EditText>(R.id.ed_desc).setText("Make my photos look better")
        create.findViewById<View>(R.id.btn_create).performClick()
        waitFor { server.state.ideas.any { it["title"] == "Photo filters" } }
        assertEquals(id, server.state.ideas.first { it["title"] == "Photo filters" }["author"])
    }
}
