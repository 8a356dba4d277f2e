/*
 * Tests the app's messages tab, a DialogFragment of this package that is not the platform dialog
 * class, against dialogs seeded on the test server. The list's content is read from
 * DialogRecyclerAdapter's currentList, and rows are scrolled into view before they are used. The
 * tests cover newest-first order with unread badges, and socket messages that move a dialog up or
 * add a new one on top. They also cover the empty state, delete and unmatch from the long-press
 * sheet, a real long press that must not open the chat, and search by name.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.callAs
import com.welvonor.app.launch
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.adapters.recycle.dialog.DialogRecyclerAdapter
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.app.seeded
import com.welvonor.app.texts
import com.welvonor.app.wrote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The MESSAGES tab. */
class DialogFragmentTest : ServerTest() {

    private fun openMessages(main: MainActivity): DialogFragment {
        main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.MESSAGES).performClick()
        // Opening the tab is done only once its fragment has a view, which the helpers below need.
        waitFor { main.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return messagesTab(main)
    }

    /**
     * single() fails if the activity holds more than one messages tab.
     */
    private fun messagesTab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    /** The row of [name], scrolled into view. */
    private fun row(list: RecyclerView, name: String): View {
        // The position is taken from the adapter's data, so a row is found even if it is not laid
        // out yet. It is then scrolled to, and the test waits until its ViewHolder exists.
        val position = (list.adapter as DialogRecyclerAdapter).currentList.indexOfFirst { it is DialogResponse.Dialog && it.user?.name == name }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns an empty list while the tab has no view or adapter yet, so the waits can poll this
     * before loading ends.
     */
    private fun dialogs(tab: DialogFragment) =
        (tab.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? DialogRecyclerAdapter)
            ?.currentList?.filterIsInstance<DialogResponse.Dialog>() ?: emptyList()

    private fun names(tab: DialogFragment) = dialogs(tab).map { it.user!!.name }

    @Test
    fun theDialogsShowNewestFirstWithUnreadMarksAndASocketMessageMovesItsDialogUp() {
        val me = signedInUser()
        val (anna, mia, lena) = listOf("Anna", "Mia", "Lena").map { seeded(it) }
        listOf(anna, mia, lena).forEach { match(me, it) }
        // The latest message sets the order: Mia's at 10 minutes ago, then Anna's at 29. Lena has
        // no message, so she comes last.
        wrote(anna, me, "Hi from Anna", minutesAgo = 30)
        wrote(anna, me, "Still there?", minutesAgo = 29)
        wrote(me, mia, "Hello Mia", minutesAgo = 10)
        val main = launch(MainActivity::class.java)
        // the tab's list loads beside the first tab, and opening the tab loads it anew: its rows are new ones
        val tab = messagesTab(main)
        waitFor { names(tab).size == 3 }
        val loaded = dialogs(tab)
        openMessages(main)
        // The rows are compared by identity, so equal data from the first load does not count as
        // the reload.
        waitFor { dialogs(tab).none { row -> loaded.any { it === row } } }
        assertEquals(listOf("Mia", "Anna", "Lena"), names(tab))
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val annaRow = row(list, "Anna")
        waitFor { "Still there?" in texts(annaRow) }
        assertTrue(texts(annaRow).toString(), "Still there?" in texts(annaRow))
        // The badge counts Anna's two unread messages.
        assertEquals("2", annaRow.findViewById<android.widget.TextView>(R.id.textBadge).text.toString())
        assertEquals(View.VISIBLE, annaRow.findViewById<View>(R.id.textBadge).visibility)

        // a message that comes over the socket moves its dialog up
        waitFor { server.socket.connected(me) }
        // The message is posted as Anna through the server, which delivers it over the socket, so
        // the socket must be connected first.
        callAs(anna, "POST", "messages/thread", "user_id" to me, "text" to "Back again")
        waitFor { names(tab).firstOrNull() == "Anna" }
        assertEquals(listOf("Anna", "Mia", "Lena"), names(tab))
    }

    @Test
    fun aSocketMessageFromAUserWithoutADialogAddsTheirDialogOnTop() {
        val me = signedInUser()
        val (anna, mia, lena) = listOf("Anna", "Mia", "Lena").map { seeded(it) }
        listOf(anna, mia).forEach { match(me, it) }
        wrote(anna, me, "Hi from Anna", minutesAgo = 30)
        wrote(mia, me, "Hi from Mia", minutesAgo = 20)
        val main = launch(MainActivity::class.java)
        val tab = messagesTab(main)
        waitFor { names(tab).size == 2 }
        val loaded = dialogs(tab)
        openMessages(main)
        waitFor { dialogs(tab).none { row -> loaded.any { it === row } } }
        assertEquals(listOf("Mia", "Anna"), names(tab))

        // Lena has no row yet: her first message over the socket adds her dialog above the others
        match(me, lena)
        waitFor { server.socket.connected(me) }
        callAs(lena, "POST", "messages/thread", "user_id" to me, "text" to "Hi, I am Lena")
        waitFor { "Lena" in names(tab) }
        assertEquals(listOf("Lena", "Mia", "Anna"), names(tab))
    }

    @Test
    fun withoutDialogsTheEmptyStateShows() {
        signedInUser()
        val tab = openMessages(launch(MainActivity::class.java))
        val empty = tab.requireView().findViewById<View>(R.id.emptyView)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(server.state.requests.any { it.path == "messages" })
    }

    /** Long-presses the row of [name], picks [option] in the sheet and confirms with the button saying [confirm]. */
    private fun remove(tab: DialogFragment, name: String, option: Int, confirm: Int) {
        val main = tab.requireActivity()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        row(list, name).performLongClick()
        var sheet: View? = null
        // The lambda stores the option view it finds and returns whether one was found, so the
        // waited-for view can be used after the wait.
        waitFor { sheet = main.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(option) }.firstOrNull(); sheet != null }
        sheet!!.performClick()
        val label = main.getString(confirm)
        var button: View? = null
        waitFor {
            // The confirm button is searched in every fragment's view, as a TextView with the
            // exact label and a click listener.
            button = main.supportFragmentManager.fragments.mapNotNull { it.view }.flatMap { com.welvonor.app.views(it) }
                .firstOrNull { it is android.widget.TextView && it.text.toString() == label && it.hasOnClickListeners() }
            button != null
        }
        button!!.performClick()
    }

    @Test
    fun deletingAndUnmatchingRemoveTheirDialogs() {
        val me = signedInUser()
        val (anna, mia, lena) = listOf("Anna", "Mia", "Lena").map { seeded(it) }
        listOf(anna, mia, lena).forEach { match(me, it) }
        server.state.funnel["realFinder"] = false
        wrote(anna, me, "Hi from Anna", minutesAgo = 30)
        wrote(mia, me, "Hi from Mia", minutesAgo = 20)
        val tab = openMessages(launch(MainActivity::class.java))
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { names(tab).size == 3 }

        remove(tab, "Anna", R.id.lineDeleteMessage, R.string.delete)
        // The wait also needs the DELETE request, so that the check below sees the server's state
        // after the delete.
        waitFor { "Anna" !in names(tab) && server.state.requests.any { it.method == "DELETE" && it.path == "messages" } }
        assertEquals(listOf("Mia", "Lena"), names(tab))
        // Deleting hides Anna's messages for the user rather than removing them: each one must
        // list the user in its hidden set.
        assertTrue(server.state.messages.filter { it["from"] == anna }.all { me in (it["hidden"] as Set<*>) })

        remove(tab, "Mia", R.id.lineUnmatchMessage, R.string.unmatch_popup_button)
        waitFor { "Mia" !in names(tab) }
        assertEquals(listOf("Lena"), names(tab))
        // Unmatching sends a DELETE for the like, with the unmatched user's id as user_id.
        assertTrue(server.state.requests.any { it.method == "DELETE" && it.path == "sympathy/like" && it.param("user_id") == mia.toString() })
    }

    @Test
    fun aLongPressOnADialogShowsItsOptionsWithoutOpeningTheChat() {
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        wrote(anna, me, "Hi from Anna", minutesAgo = 30)
        val tab = openMessages(launch(MainActivity::class.java))
        waitFor { names(tab).size == 1 }
        val main = tab.requireActivity()
        val annaRow = row(tab.requireView().findViewById(R.id.recyclerView), "Anna")
        // Draining the recorded activity starts here means that the check at the end sees only
        // starts made during the long press.
        generateSequence { shadowOf(app).nextStartedActivity }.count()

        // the finger rests on the row past the long-press timeout, then lifts
        val at = IntArray(2).also { annaRow.getLocationInWindow(it) }
        val x = at[0] + annaRow.width / 2f
        val y = at[1] + annaRow.height / 2f
        val down = SystemClock.uptimeMillis()
        MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0).also { main.window.decorView.dispatchTouchEvent(it) }.recycle()
        // The looper is advanced 200 ms past the long-press timeout, so the long press fires while
        // the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0).also { main.window.decorView.dispatchTouchEvent(it) }.recycle()
        waitFor { main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.lineDeleteMessage) != null } }
        assertTrue(main.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.lineDeleteMessage) != null })
        // After the long press the looper is idled one more second, to let any delayed chat start
        // be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the chat stays closed", generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ThreadActivity::class.java.name })
    }

    @Test
    fun searchFindsAUserByName() {
        val me = signedInUser()
        val (anna, mia) = listOf("Anna", "Mia").map { seeded(it) }
        listOf(anna, mia).forEach { match(me, it) }
        wrote(anna, me, "Hi from Anna", minutesAgo = 30)
        wrote(mia, me, "Hi from Mia", minutesAgo = 20)
        val main = launch(MainActivity::class.java)
        val tab = openMessages(main)
        waitFor { names(tab).size == 2 }
        tab.requireView().findViewById<View>(R.id.btnSearch).performClick()
        var search: View? = null
        waitFor { search = main.supportFragmentManager.fragments.firstOrNull { it is com.welvonor.app.presentation.ui.fragments.dialog.search.DialogSearchFragment }?.view; search != null }
        com.welvonor.app.views(search!!).filterIsInstance<android.widget.EditText>().single().setText("ann")
        // The wait needs both the search request for the typed query and Anna among the search
        // screen's texts.
        waitFor { server.state.requests.any { it.path == "messages/search" && it.param("q") == "ann" } && "Anna" in texts(search!!) }
        assertTrue(texts(search!!).toString(), "Anna" in texts(search!!))
        assertTrue("Mia" !in texts(search!!))
    }
}
