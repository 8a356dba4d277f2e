/*
 * Tests the card click, the visit event, like and unlike, the like-limit promo, the report flow
 * that blocks the user, and how a match's like button opens the chat. openCard taps the top card
 * in the finder stack and waits for the profile showing the seeded bio. more scrolls the profile
 * list to its end so that buttons placed there can be clicked. Every test seeds its users and
 * server state before startMain.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.server.like
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Another user's profile, opened from a finder card: details, like (and its daily limit) and unlike, message; report and block from it (its share is tested with the invite screen's). */
class ProfileFragmentTest : MainAreaTest() {

    /**
     * Clicks the last child of the stack's layout manager, which is drawn last and so lies on top.
     * It then waits for a resumed profile showing the seeded bio text.
     */
    private fun MainActivity.openCard(name: String): ProfileFragment {
        waitFor { shows(name) }
        val stack = findViewById<RecyclerView>(R.id.stackView)
        stack.layoutManager!!.getChildAt(stack.childCount - 1)!!.performClick()
        waitFor { fragment<ProfileFragment>()?.isResumed == true && shows("Climbing, coffee and long walks") }
        return fragment<ProfileFragment>()!!
    }

    /**
     * These buttons sit at the list's end, so the list is scrolled to its last item, and the
     * button must be shown before it is clicked.
     */
    private fun ProfileFragment.more(button: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { requireView().findViewById<View>(button)?.isShown == true }
        requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun aProfileShowsItsDetailsAndLikeAndUnlikeReachTheServer() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val main = startMain()
        val profile = main.openCard("Anna")
        assertTrue(main.shows("Climbing, coffee and long walks"))
        // An event with owner Anna, user me and type 3 records the visit.
        assertTrue("the visit reaches Anna's centre", server.state.events.any { it["owner"] == anna && it["user"] == me && it["type"] == 3 })

        main.findViewById<View>(R.id.fabLike).performClick()
        waitFor { (me to anna) in server.state.likes }
        assertTrue((me to anna) in server.state.likes)

        // The link opens a second profile of Anna. The wait below demands a new, resumed instance
        // so that the earlier one is not matched.
        main.openLink("profile?user_id=$anna")
        waitFor { main.fragment<ProfileFragment>()?.let { it !== profile && it.isResumed } == true }
        main.fragment<ProfileFragment>()!!.more(R.id.btn_unlike)
        // An unlike both removes the like and closes the profile, so both are awaited together.
        waitFor { (me to anna) !in server.state.likes && main.fragment<ProfileFragment>() == null }
        assertFalse((me to anna) in server.state.likes)
        assertTrue("the unlike closes the profile", main.fragment<ProfileFragment>() == null)
    }

    @Test
    fun atTheDailyLikeLimitTheLikeOffersItsPromo() {
        val me = signedInUser()
        val anna = seeded("Anna")
        // With currentCount equal to maxCount (1 of 1) and the limit ending an hour from now, the
        // like is at its daily limit.
        server.state.funnel["limitedLikes"] = mapOf("limited" to true, "currentCount" to 1, "maxCount" to 1,
            "endTs" to System.currentTimeMillis() / 1000 + 3600)
        val main = startMain()
        main.openCard("Anna")
        main.findViewById<View>(R.id.fabLike).performClick()
        waitFor { main.fragment<DynamicPromoFragment>()?.isResumed == true }
        assertEquals(24, main.fragment<DynamicPromoFragment>()?.requireArguments()?.getInt("ARG_TAG_PURCHASE_CONTEXT"))
        // The like goes to the promo and never reaches the server.
        assertFalse((me to anna) in server.state.likes)
    }

    @Test
    fun aReportSendsPlaceUserAndReasonAndBlacklistsTheUser() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val main = startMain()
        // The block button leads to the report screen that lists the reasons.
        main.openCard("Anna").more(R.id.btn_block)
        waitFor { main.fragment<ReportProfileFragment>() != null && main.shows(main.getString(R.string.looks_like_spam)) }
        assertTrue(click(main.window.decorView, main.getString(R.string.looks_like_spam)))
        waitFor { main.shows(main.getString(R.string.confirm)) }
        assertTrue(click(main.window.decorView, main.getString(R.string.confirm)))
        waitFor { (me to anna) in server.state.blocks && server.state.complaints.isNotEmpty() }
        val complaint = server.state.complaints.single()
        // The complaint carries its ids as strings; "101" is the type id sent for the spam reason
        // chosen above.
        assertEquals(listOf(anna.toString(), "101"), listOf(complaint["user_id"], complaint["type_id"]))
        assertTrue(complaint["place_id"] != null)
        assertTrue((me to anna) in server.state.blocks)
        waitFor { main.fragment<ProfileFragment>() == null && !main.shows("Anna") }
        assertFalse("Anna leaves the finder", main.shows("Anna"))
    }

    @Test
    fun aMatchsMessageOpensTheChat() {
        val me = signedInUser()
        val anna = seeded("Anna")
        // Likes in both directions make Anna a match, and for a match the same fabLike button
        // starts ThreadActivity.
        server.like(anna, me)
        server.like(me, anna)
        val main = startMain()
        main.openLink("profile?user_id=$anna")
        waitFor { main.fragment<ProfileFragment>()?.isResumed == true && main.shows("Climbing, coffee and long walks") }
        val profile = main.fragment<ProfileFragment>()!!.requireView()
        profile.findViewById<View>(R.id.fabLike).performClick()
        var thread: android.content.Intent? = null
        // Polls nextStartedActivity until an intent appears, keeping it in thread.
        waitFor { org.robolectric.Shadows.shadowOf(app).nextStartedActivity?.also { thread = it } != null }
        assertEquals(ThreadActivity::class.java.name, thread?.component?.className)
    }
}
