/*
 * Checks paging and the paid extend action of the expired-matches list. The test seeds twelve
 * matched users with past expiry times, opens the messages tab, follows the see-expired link and
 * scrolls the grid to load the rest. It then checks the order and that the second page was fetched
 * once. Last, it checks that tapping an item asks the shop and opens a promo.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui

import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.auth.settle
import com.welvonor.app.launch
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.app.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Expired matches page through `next`. */
class ExpiredMatchesFragmentTest : ServerTest() {

    @Test
    fun expiredMatchesPageInThroughNext() {
        val me = signedInUser()
        // Insertion order is kept, so the final check compares the grid with the order in which
        // the users were made.
        val expires = LinkedHashMap<Long, Long>()
        repeat(12) { i ->
            val id = server.state.addUser("Match$i", "female", 25 + i)["id"] as Long
            match(me, id)
            // The expiry is i + 1 hours before now in milliseconds: i = 0 gives now minus
            // 3,600,000.
            expires[id] = System.currentTimeMillis() - (i + 1) * 3_600_000L
        }
        server.state.user(me)!!["matchExpires"] = expires
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomBarLayout>(R.id.bottomBar).getTabItem(TabControl.MESSAGES).performClick()
        var see: android.view.View? = null
        // The lambda stores the match in see and returns whether there was one.
        waitFor { see = views(main.window.decorView).firstOrNull { it.id == R.id.tvSeeExpiredMatches && it.isShown }; see != null }
        // the header shows them as expired (the server's times are in seconds), with no time left
        val shown = { id: Int -> views(main.window.decorView).filter { it.id == id && it.isShown } }
        waitFor { shown(R.id.ivExpiredIcon).isNotEmpty() }
        assertTrue(shown(R.id.ivExpiredIcon).isNotEmpty() && shown(R.id.tvExpireTime).isEmpty())
        see!!.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is ExpiredMatchesFragment && it.view != null } }
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ExpiredMatchesFragment>().single()
        val list = views(fragment.requireView()).filterIsInstance<RecyclerView>().first()
        val items = (list.adapter as ExpiredMatchesAdapter).items
        // Counts distinct items, so a page loaded twice does not raise it.
        fun users() = items.distinct().size
        waitFor { users() >= 10 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // After the jump to the last item, a further 5,000 px scroll pushes the list to its end.
        list.scrollBy(0, 5_000)
        waitFor { users() == 12 }
        // Lets more work run so that a repeated page request would be counted below.
        settle()
        // the grid holds each user once: the second page was asked for once
        assertEquals(expires.keys.toList(), items.map { it.user!!.id })
        // The first page holds 10, so the second starts at offset 10.
        assertEquals(1, server.state.requests.count { it.path == "expiredmatches" && it.param("offset") == "10" })

        // extending one is paid: the stand-in answers 1019 to a user without VIP, and the app shows promo 43
        list.scrollToPosition(1)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        views(list.findViewHolderForAdapterPosition(1)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment } }
        val promo = main.supportFragmentManager.fragments.filterIsInstance<com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment>().single()
        assertEquals(43, promo.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        assertTrue(server.state.requests.any { it.path == "shop/expiredmatch" })
    }
}
