/*
 * Tests the finder's filter sheet through its on-screen rows and checks the results against the
 * test server's stored state. In the first test the user drags the age range bar, turns on "Online
 * now" and taps "Done". The test then checks that the server saved both filters, that the finder
 * reloads its cards, and that the reopened sheet shows the saved range. The second test seeds a
 * saved filter so that a reset option appears. It then taps a section that leads to a promo
 * request and resets. The tap and rangeBar helpers search the sheet's view tree directly instead
 * of using resource ids.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velnetia.rangeseekbar.widgets.RangeSeekbar
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.touch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The finder's filter sheet: it shows the filters, a change is saved, the cards follow it and the reopened sheet shows it; reset, and premium without VIP. */
class FinderFilterBottomSheetDialogTest : MainAreaTest() {

    /** Taps the row of the sheet whose text holds [text]. */
    private fun tap(root: View, text: String): Boolean {
        // Searches depth first and skips any view that is not shown, so rows on hidden pages or in
        // collapsed sections can never match. It returns the first TextView in child order whose
        // text contains [text] as a substring, so "Done" would also match a longer label that
        // contains it.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && text in v.text.toString() -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var view = find(root) ?: return false
        // The matched text usually sits inside a row whose click listener is on a container, so
        // the loop climbs to the nearest clickable ancestor. It stops at the root, whose parent is
        // not a View, and then performClick reports false if no listener ran there.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view.performClick()
    }

    @Test
    fun aChangeIsSavedAndTheCardsFollowIt() {
        val me = signedInUser()
        val main = startMain()
        waitFor { main.shows("Mia") }
        main.touch(main.findViewById<View>(R.id.btnFilters))
        waitFor { main.shows("Online now") && main.shows("Education") }
        assertTrue(main.shows("Online now") && main.shows("Education"))

        // The bar is located by type rather than by id, and !! fails the test at once if the sheet
        // holds no RangeSeekbar.
        drag(rangeBar(main.window.decorView)!!, -0.25f)
        assertTrue(tap(main.window.decorView, "Online now"))
        assertTrue(tap(main.window.decorView, "Done"))
        waitFor { server.state.filters[me]?.get("online") == "1" }
        assertEquals("1", server.state.filters[me]?.get("online"))
        val age = server.state.filters[me]?.get("age")
        // The age filter is stored as "min,max", so an unchanged "18,99" would mean the drag never
        // reached the saved filter.
        assertTrue("the moved range reached the server: $age", age != null && age != "18,99")
        // More than one finder GET means the cards were fetched again after the save, and the
        // offline user must then drop out of them.
        waitFor { calls("GET", "finder").size > 1 && !main.shows("Mia") }
        assertFalse("offline Mia leaves the cards", main.shows("Mia"))

        // Reopened right after the save, the sheet shows the saved range and offers to reset it.
        main.findViewById<View>(R.id.btnFilters).performClick()
        val reset = main.getString(R.string.reset_all)
        // The sheet shows the saved range with " - " between its ends; for example, a stored
        // "25,99" is expected on screen as "25 - 99".
        waitFor { main.shows(reset) && main.shows(age!!.replace(",", " - ")) }
        assertTrue(main.shows(reset) && main.shows(age!!.replace(",", " - ")))
    }

    /**
     * Unlike find in tap, this search ignores visibility and returns the first RangeSeekbar in
     * depth-first child order, or null if there is none.
     */
    private fun rangeBar(v: View): RangeSeekbar? = v as? RangeSeekbar
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { rangeBar(g.getChildAt(it)) }.firstOrNull() }

    @Test
    fun aPremiumSectionWithoutVipAsksForItsPromoAndResetClearsTheFilters() {
        val me = signedInUser()
        // A filter already saved on the server gives the sheet something to reset, and the test
        // waits for the reset label before going on.
        server.state.filters[me] = mutableMapOf("online" to "1")
        val main = startMain()
        waitFor { main.shows("Anna") }
        main.findViewById<View>(R.id.btnFilters).performClick()
        val reset = main.getString(R.string.reset_all)
        waitFor { main.shows(reset) && main.shows("Education") }
        assertTrue(tap(main.window.decorView, "Education"))
        waitFor { calls("GET", "shop/promo").any { it.param("purchaseContext") == "16" } }
        assertTrue(calls("GET", "shop/promo").any { it.param("purchaseContext") == "16" })
        // Without VIP the tapped section must stay inactive, so its "active" label must not appear
        // anywhere on the screen.
        assertFalse("the section stays off", main.shows(main.getString(R.string.active)))

        assertTrue(tap(main.window.decorView, reset))
        // isNullOrEmpty accepts either a removed entry or an empty map, so either form of clearing
        // on the server passes.
        waitFor { server.state.filters[me].isNullOrEmpty() }
        assertTrue("reset clears the saved filters", calls("DELETE", "sympathy/filters").isNotEmpty() && server.state.filters[me].isNullOrEmpty())
    }
}
