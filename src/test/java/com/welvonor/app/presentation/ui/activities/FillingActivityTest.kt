/*
 * Walks through the profile-filling wizard opened from the Me tab. The row there starts
 * FillingActivity for a result, and the wizard asks only for fields missing from the owner's
 * record. Each answer is saved on the test server as its page is left, and the result page's
 * button closes the wizard with a result that moves the main screen to the finder tab. Started
 * activities are built by hand from the intent the main screen recorded, and their result is
 * handed back with receiveResult. The second test skips to the result page, recreates the activity
 * and checks that the restored button still returns the finder result.
 */
package com.welvonor.app.presentation.ui.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.me.edit.TextEditorFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FillingActivityTest : ServerTest() {

    @Test
    fun theWizardAsksTheMissingFieldsSavesThemAndEndsInTheFinder() {
        val id = signedInUser()
        // about is filled before the wizard opens, so its page must not appear.
        server.state.user(id)!!["about"] = "Hi there" // already filled: not asked
        val main = openLink("me")
        val row = main.getString(R.string.me_filling)
        waitFor { main.shown<MeFragment>()?.view?.withText(row) != null }
        main.shown<MeFragment>()!!.requireView().tapText(row)
        // Robolectric records the start instead of running it; the request code shows it was
        // started for a result.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(FillingActivity.REQUEST_CLOSE_FILLING_ACTIVITY, started.requestCode)
        val filling = Robolectric.buildActivity(FillingActivity::class.java, started.intent).setup().get()
        val root = filling.window.decorView
        waitFor { root.withText("Job") != null }
        assertNull("a filled field is not asked", root.withText("About me"))

        // A text page: its editor saves the answer and the next page (a choice) follows.
        val pages = filling.findViewById<ViewPager>(R.id.viewPager)
        // Tapping the card opens the text editor for the current page.
        filling.findViewById<View>(R.id.card).performClick()
        waitFor { filling.shown<TextEditorFragment>()?.view != null }
        val editor = filling.shown<TextEditorFragment>()!!.requireView()
        editor.findViewById<EditText>(R.id.edit).setText("Gardener")
        editor.findViewById<View>(R.id.btnNext).performClick()
        // Leaving the text page saves the job, and the pager moves to page 1.
        waitFor { pages.currentItem == 1 }
        assertEquals("Gardener", server.state.user(id)!!["job"])
        // On choice pages a tap saves and advances. "Never" is stored as "1" and "Someday" as "2",
        // so the server keeps codes rather than the labels.
        assertTrue(root.tapText("Never"))
        waitFor { pages.currentItem == 2 }
        assertEquals("1", server.state.user(id)!!["smoking"])
        assertTrue(root.tapText("Someday"))
        waitFor { pages.currentItem == 3 }
        assertEquals("2", server.state.user(id)!!["kids"])
        // After job, smoking and kids, the result page is the last one: index count - 1, here 3.
        assertEquals("the result page shows", pages.adapter!!.count - 1, pages.currentItem)

        // The button finishes the wizard with the finder code; passing that code back to the main
        // screen by hand stands in for the system delivering the result.
        filling.shown<FillingResultFragment>()!!.requireView().findViewById<View>(R.id.btnMeet).performClick()
        assertTrue(filling.isFinishing)
        assertEquals(FillingActivity.REQUEST_CLOSE_FILLING_ACTIVITY_FINDER, shadowOf(filling).resultCode)
        shadowOf(main).receiveResult(started.intent, shadowOf(filling).resultCode, Intent())
        val tabs = main.window.decorView.find<BottomBarLayout>()!!
        waitFor { tabs.currentTab == TabControl.FINDER }
        assertEquals(TabControl.FINDER, tabs.currentTab)
        // With every field filled, the server reports the profile as 100 percent done.
        assertEquals(100, server.state.user(id)!!["profileProgress"])
    }

    @Test
    fun afterATurnOnTheResultPageItsButtonStillLeadsToTheFinder() {
        signedInUser()
        val main = openLink("me")
        val row = main.getString(R.string.me_filling)
        waitFor { main.shown<MeFragment>()?.view?.withText(row) != null }
        main.shown<MeFragment>()!!.requireView().tapText(row)
        val started = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(FillingActivity::class.java, started.intent).setup()
        waitFor { screen.get().window.decorView.withText("Job") != null }
        val pages = screen.get().findViewById<ViewPager>(R.id.viewPager)
        // Pressing skip count - 1 times moves from page 0 to the last page, whatever the number of
        // questions.
        repeat(pages.adapter!!.count - 1) { screen.get().findViewById<View>(R.id.btnSkip).performClick() }
        assertEquals(pages.adapter!!.count - 1, pages.currentItem)

        // the phone turns on the result page: Android restores its pages from their saved state
        val turned = screen.recreate().get()
        val turnedPages = turned.findViewById<ViewPager>(R.id.viewPager)
        // The restored pager and result page may appear only after recreate returns, so the test
        // waits until the result fragment's view is shown.
        waitFor { turnedPages.adapter != null && turned.shown<FillingResultFragment>()?.view?.isShown == true }
        turned.shown<FillingResultFragment>()!!.requireView().findViewById<View>(R.id.btnMeet).performClick()
        assertTrue(turned.isFinishing)
        assertEquals(FillingActivity.REQUEST_CLOSE_FILLING_ACTIVITY_FINDER, shadowOf(turned).resultCode)
    }
}
