/*
 * Tests the activity centre tab, reached from the bottom bar or by in-app links, against likes,
 * visits and events seeded on the test server. It covers a blurred like that names nobody and only
 * asks for a paid unblur until VIP is granted, a like back, read all, and deleting an event from a
 * long-press dialog. It also covers the visitors screen with manual reading, and the notifications
 * link opening the All tab after a recreation. Rows are found by their text in the shown lists,
 * and dialog buttons are found inside the dialog's own window.
 */
package com.welvonor.app.presentation.ui.fragments.center

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.server.EVENT_VISIT
import com.welvonor.server.event
import com.welvonor.server.like
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The activity centre: likes, visits and my likes from the server; like back, a blurred like and its unblur, read all, delete and the visitors. */
class CenterTabsFragmentTest : MainAreaTest() {

    /** The row of the shown list that holds this text. */
    private fun MainActivity.row(text: String): View? {
        // Only shown RecyclerViews with the id recycler are collected, so lists on pager pages
        // that are not visible are left out.
        fun lists(v: View): List<RecyclerView> = when {
            !v.isShown -> emptyList()
            v is RecyclerView && v.id == R.id.recycler -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Only rows that are currently attached to a list are searched, so a row scrolled out of
        // view is not found. The text is matched as a substring of any text in the row.
        return lists(window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { row -> texts(row).any { text in it } }
    }

    private fun MainActivity.dialogButton(text: String) {
        // The test first waits for a dialog to be showing, because the dialog appears after the
        // tap that opens it.
        waitFor { fragments().filterIsInstance<DialogFragment>().any { it.dialog?.isShowing == true } }
        // If several dialogs are showing, the last one in the fragment list is used, which is the
        // one added most recently.
        val dialog = fragments().filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        // A dialog's views live in their own window, so the button is searched under that window's
        // decor view and not under the activity's.
        assertTrue(click(dialog.dialog!!.window!!.decorView, text))
    }

    @Test
    fun aLikeStaysBlurredAndNamelessWithoutVipAndAPaidUnblurRevealsIt() {
        val me = signedInUser()
        val anna = seeded("Anna")
        server.like(anna, me)
        val main = startMain()
        main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.NOTIFICATION).performClick()
        waitFor { main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)?.isShown == true }
        // The third tab of the centre is selected, where the like row is expected.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        waitFor { main.row("liked you") != null }
        assertFalse("a blurred like names nobody", texts(main.row("liked you")!!).any { "Anna" in it })
        main.row("liked you")!!.performClick()
        waitFor { calls("POST", "shop/unblur").isNotEmpty() }
        assertTrue(calls("POST", "shop/unblur").isNotEmpty())
        // Without VIP the tap only reaches the unblur purchase, so no event may be marked
        // unblurred and no like back may be stored.
        assertFalse("unblur is paid", server.state.events.any { it["unblurred"] == true })
        assertFalse((me to anna) in server.state.likes)

        // vipTo is in epoch seconds and is set one hour ahead, which makes the user VIP for the
        // rest of the test.
        server.state.user(me)!!["vipTo"] = System.currentTimeMillis() / 1000 + 3600
        // With VIP the first tap unblurs the like and the second one opens the profile, so the row
        // is tapped twice.
        main.row("liked you")!!.performClick()
        waitFor { server.state.events.any { it["unblurred"] == true } }
        main.row("liked you")!!.performClick()
        waitFor { main.fragment<ProfileFragment>()?.isResumed == true && main.shows("Anna") }
        assertTrue("the unblurred like opens Anna's profile", main.shows("Anna"))
    }

    @Test
    fun eventsShowAndLikeBackReadAllAndDeleteReachTheServer() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val mia = seeded("Mia")
        val lena = seeded("Lena")
        server.like(anna, me)
        server.event(me, EVENT_VISIT, mia)
        server.like(me, lena)
        val main = startMain()
        main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.NOTIFICATION).performClick()
        waitFor { main.row("visited your profile") != null && main.row("you liked") != null }
        assertTrue(main.row("visited your profile") != null && main.row("you liked") != null)

        // The action button on a visit row likes the visitor back, which the server stores as the
        // pair (me, visitor).
        main.row("visited your profile")!!.findViewById<View>(R.id.btnAction).performClick()
        waitFor { (me to mia) in server.state.likes }
        assertTrue("a like back reaches the server", (me to mia) in server.state.likes)

        main.findViewById<View>(R.id.btnReadAll).performClick()
        // Read all only takes effect once it is confirmed in its dialog, through the button with
        // the delete label.
        main.dialogButton(main.getString(R.string.delete))
        // Every event owned by the user must have read set to 1, with no event left out.
        waitFor { server.state.events.filter { it["owner"] == me }.all { it["read"] == 1 } }
        assertTrue(server.state.events.filter { it["owner"] == me }.all { it["read"] == 1 })

        // The event map is captured before the delete so that its removal can be checked by
        // identity in the server's event list.
        val lenaEvent = server.state.events.first { it["owner"] == me && it["user"] == lena }
        main.row("you liked")!!.performLongClick()
        main.dialogButton(main.getString(R.string.delete_popup_event_hide))
        waitFor { lenaEvent !in server.state.events && main.row("Lena") == null }
        assertFalse(lenaEvent in server.state.events)
        assertTrue("the deleted event leaves the list", main.row("Lena") == null)
    }

    @Test
    fun theVisitorsScreenShowsAVisitAndATapMarksItReadAndLikesBack() {
        val me = signedInUser()
        val mia = seeded("Mia")
        server.event(me, EVENT_VISIT, mia)
        // This funnel flag turns on manual reading, so the visit stays unread until its row is
        // tapped.
        server.state.funnel["centerManualReadEvents"] = true
        val main = startMain()
        main.openLink("visitors")
        waitFor { main.fragment<CenterVisitorsFragment>() != null && main.row("Mia") != null }
        val visit = server.state.events.single { it["owner"] == me && it["user"] == mia }
        main.row("Mia")!!.performClick()
        // A single tap on the visitor's row must both mark the visit read and store a like back.
        waitFor { visit["read"] == 1 && (me to mia) in server.state.likes }
        assertTrue("marked read", visit["read"] == 1)
        assertTrue((me to mia) in server.state.likes)
    }

    @Test
    fun afterATurnTheNotificationsLinkFromAnotherTabOpensTheAllTab() {
        signedInUser()
        // A second MainActivity is built from startMain's intent so that its ActivityController is
        // at hand for recreate().
        val screen = Robolectric.buildActivity(MainActivity::class.java, startMain().intent).setup()
        screen.get().findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.NOTIFICATION).performClick()
        waitFor { screen.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)?.isShown == true }
        screen.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        // The centre is left on its third tab before the recreation, so a link that reopened the
        // last tab would fail the check below.
        val turned = screen.recreate().get()
        val bar = turned.findViewById<BottomBarLayout>(R.id.bottomBar)
        bar.getTabItem(TabControl.STORY).performClick()
        waitFor { turned.fragments().any { it is StoryBoardFragment && it.isResumed } }
        turned.openLink("notifications")
        val tabs = turned.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        // The link must switch the bottom bar back to the centre and select position 0, the All
        // tab named in the assertion.
        waitFor { bar.currentTab == TabControl.NOTIFICATION && tabs.selectedTabPosition == 0 }
        assertTrue("the link shows the centre on its All tab", bar.currentTab == TabControl.NOTIFICATION && tabs.selectedTabPosition == 0)
    }
}
