/*
 * Tests the stories board on a tall screen. boardTexts reduces the vertical feed to "card:<name>"
 * entries plus the other shown texts, and hotRow and lastHot reach the hot stories row at feed
 * position 1 and its last-hot tile. The first test checks the default gender filtering of cards
 * and that the last-hot tile opens a promo instead of loading hot stories without VIP. It then
 * checks that the filter sheet saves gender and city settings and refilters the feed, and that
 * with VIP set and the app started again the tile loads hot stories. The second test checks a
 * gender tap when the saved filter is empty.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryHorizontalRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.StoryBoardFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.findRow
import com.welvonor.app.presentation.ui.fragments.stories.openStories
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shown
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories.HotStoriesFragment
import com.welvonor.server.addStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * RecyclerView lays out only the children that fit, and boardTexts reads only laid-out children,
 * so this screen height decides which cards can be found.
 */
@Config(qualifiers = "h1600dp")
class StoryBoardTest : ServerTest() {

    /** The names on the feed's cards, and what else the board shows. */
    private fun MainActivity.boardTexts(): List<String> {
        // Only attached children of the feed are read, so cards outside the layout do not appear
        // in the result.
        val feed = shown(StoryBoardFragment::class.java)!!.requireView().findViewById<RecyclerView>(com.welvonor.app.huawei.R.id.recyclerVertical)
        // Each card with a shown name view gives one "card:<name>" entry. Any other item, such as
        // the own row, contributes all its shown texts.
        return (0 until feed.childCount).map { feed.getChildAt(it) }.flatMap { card ->
            card.findViewById<android.widget.TextView>(R.id.name)?.takeIf { it.isShown }?.let { listOf("card:${it.text}") } ?: card.shownTexts()
        }
    }

    /**
     * The hot row is taken as adapter position 1 of the feed. The cast throws if no holder is
     * bound there or another holder type sits in that position.
     */
    private fun StoryBoardFragment.hotRow() = requireView().findViewById<RecyclerView>(com.welvonor.app.huawei.R.id.recyclerVertical)
        .findViewHolderForAdapterPosition(1) as StoryRecyclerAdapter.HorizontalRecyclerVH


    /** The last hot story's tile, which opens them all, once the row shows it. */
    private fun StoryBoardFragment.lastHot() = hotRow().recycler.let { row ->
        (0 until row.childCount).map { row.getChildAt(it) }.lastOrNull { row.getChildViewHolder(it) is StoryHorizontalRecyclerAdapter.ItemLastHotVH }
    }

    @Test
    fun boardShowsGroupsAndRecordEntryFollowsItsFilterAndHotStoriesNeedVip() {
        val me = signedInUser("Sam", "male", 30)
        server.state.funnel["storiesFilterEnabled"] = true
        server.state.funnel["isHotStories"] = true
        // Three seeded users each get one story with the same clip bytes, so only the names tell
        // their cards apart.
        listOf("Anna", "Lena", "Jonas").forEach { server.state.addStory(seeded(it), clip()) }

        val main = startApp(MainActivity::class.java)
        val board = openStories(main)
        // The wait is on one card only. The read that follows takes a fresh snapshot, which may
        // include more cards.
        waitFor { "card:Lena" in main.boardTexts() }
        val texts = main.boardTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("card:Anna", "card:Lena", main.getString(R.string.stories_you))))
        // Before the filter changes, the feed for this male searcher must leave out the seeded
        // man's card.
        assertFalse("Sam looks for women", "card:Jonas" in texts)

        // hot stories: the last one opens them all, which needs VIP
        waitFor { board.lastHot() != null }
        board.lastHot()!!.performClick()
        waitFor { main.shown(DynamicPromoFragment::class.java) != null }
        // The promo receives its purchase context as a fragment argument, and the hot stories
        // entry must pass 37.
        assertEquals(37, main.shown(DynamicPromoFragment::class.java)!!.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        // Without VIP, no hot stories request may go out.
        assertTrue(server.state.requests.none { it.path == "stories/hot" })
        main.onBackPressed()
        waitFor { main.shown(DynamicPromoFragment::class.java) == null }

        // the filter: men too, and only the own city
        board.requireView().findViewById<View>(R.id.btnFilter).performClick()
        var sheet: StoryBoardFilterBottomSheetDialog? = null
        waitFor { main.shown(StoryBoardFilterBottomSheetDialog::class.java)?.also { sheet = it }?.requireView()?.shownTexts()?.contains("Men") == true }
        // tap reads the sheet captured by the wait above, and findRow climbs from the matched text
        // to its clickable parent.
        fun tap(text: String) = sheet!!.requireView().findRow(text).performClick()
        tap("Men")
        // A saved storyFilter is awaited before the city tap, so the two setting updates reach the
        // server in order.
        waitFor { server.state.settings[me]?.get("storyFilter") != null }
        tap("My city")
        waitFor { server.state.settings[me]?.get("storyGeoFilter") == "2" }
        // The saved filter is a comma-separated list. Comparing it as a set of ints ignores order,
        // so both "2,1" and "1,2" pass.
        assertEquals(setOf(1, 2), server.state.settings[me]!!["storyFilter"]!!.split(',').map { it.toInt() }.toSet())
        tap(main.getString(R.string.done))
        // Done must both close the sheet and rebuild the feed with the new filter before the
        // assertions run.
        waitFor { main.shown(StoryBoardFilterBottomSheetDialog::class.java) == null && "card:Jonas" in main.boardTexts() }
        val filtered = main.boardTexts()
        assertTrue(filtered.toString(), filtered.containsAll(listOf("card:Anna", "card:Jonas")))
        // With only the own city selected, the card of the seeded user from another city must drop
        // out even though her gender now matches.
        assertFalse("Lena lives in Potsdam", "card:Lena" in filtered)

        // with VIP (as after a purchase) and the app opened again, the last hot story opens them all
        server.state.user(me)!!["vipTo"] = System.currentTimeMillis() / 1000 + 3600
        // A second main activity is started, so the board is built with the VIP state already in
        // place.
        val again = startApp(MainActivity::class.java)
        val vipBoard = openStories(again)
        waitFor { vipBoard.lastHot() != null }
        vipBoard.lastHot()!!.performClick()
        // With VIP, the tile loads hot stories from the server instead of opening the promo.
        waitFor { server.state.requests.any { it.path == "stories/hot" } }
        assertTrue(again.shown(HotStoriesFragment::class.java) != null)
    }

    @Test
    fun aGenderCheckedWhileNoneIsSelectedReachesTheServer() {
        val me = signedInUser("Sam", "male", 30)
        server.state.funnel["storiesFilterEnabled"] = true
        // An empty storyFilter string in a linked map makes the filter start with no gender
        // selected.
        server.state.settings[me] = linkedMapOf("storyFilter" to "")

        val main = startApp(MainActivity::class.java)
        val board = openStories(main)
        board.requireView().findViewById<View>(R.id.btnFilter).performClick()
        var sheet: StoryBoardFilterBottomSheetDialog? = null
        waitFor { main.shown(StoryBoardFilterBottomSheetDialog::class.java)?.also { sheet = it }?.requireView()?.shownTexts()?.contains("Men") == true }
        sheet!!.requireView().findRow("Men").performClick()
        // Checking one gender from none must save exactly "1", with no leading comma or empty
        // entry.
        waitFor { server.state.settings[me]?.get("storyFilter") == "1" }
        assertEquals("1", server.state.settings[me]?.get("storyFilter"))
    }
}
