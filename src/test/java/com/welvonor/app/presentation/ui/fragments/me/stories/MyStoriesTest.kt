/*
 * Tests the own-stories screen with two stories seeded on the server, the second carrying two
 * views and one reaction. The screen is opened by deep link and its view and reaction counts are
 * checked. The test then marks reactions read through the options menu, sets the shown story as
 * the profile video and deletes it, checking after each action the server state it changed.
 * findImageButton locates the options button by the drawable it was built from, because that
 * button is found by its image rather than by an id.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesPagerRecyclerAdapter.ItemView
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shown
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.findRow
import com.welvonor.app.presentation.ui.fragments.stories.windows
import com.welvonor.server.addStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyStoriesTest : ServerTest() {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun ownStoriesShowTheirStatsAndAreMarkedReadSetAsProfileVideoAndDeleted() {
        val me = signedInUser()
        // The returned story maps are kept so later steps can read and change their "views",
        // "reactions" and "readReactions" entries in place.
        val first = server.state.addStory(me, clip(), "first")
        val second = server.state.addStory(me, clip(), "second")
        // Anna and Mia make two views, while only Anna's entry sits in reactions, so the screen
        // must show 2 views and 1 reaction. The value 5 stored for Anna is not a count.
        val anna = seeded("Anna")
        (second["views"] as MutableSet<Long>).addAll(listOf(anna, seeded("Mia")))
        (second["reactions"] as MutableMap<Long, Int>)[anna] = 5

        val main = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/my_stories?deepLinkType=IN_APP")))
        var screen: View? = null
        // Waits until one of the fragment's visible texts starts with the views label, keeping the
        // fragment's view in screen for the later steps.
        waitFor { main.shown(MyStoriesFragment::class.java)?.view?.also { screen = it }?.shownTexts()?.any { it.startsWith(main.getString(R.string.views)) } == true }
        val texts = screen!!.shownTexts()
        // Expects each label and its count joined by one space; the texts list serves as the
        // failure message.
        assertTrue(texts.toString(), "${main.getString(R.string.views)} 2" in texts && "${main.getString(R.string.reactions)} 1" in texts)

        // mark reactions read from the options
        (screen as android.view.ViewGroup).findImageButton(R.drawable.ic_story_more).performClick()
        // The options appear in a separate window, so all of the activity's windows are searched
        // for the mark-all-read row.
        waitFor { main.windows().any { main.getString(R.string.mark_all_read) in it.shownTexts() } }
        main.windows().first { main.getString(R.string.mark_all_read) in it.shownTexts() }.findRow(main.getString(R.string.mark_all_read)).performClick()
        // Marking reactions read adds Anna's id to the second story's readReactions set on the
        // server.
        waitFor { anna in (second["readReactions"] as Set<Long>) }
        assertTrue(server.state.requests.any { it.path == "stories/reactions/read" })

        // the shown story as the profile video, then deleted
        screen!!.findViewById<View>(ItemView.moderationViewBtn).performClick()
        waitFor { server.state.user(me)!!["profileStoryId"] != null }
        assertEquals(second["storyId"], server.state.user(me)!!["profileStoryId"])
        screen!!.findViewById<View>(ItemView.deleteViewBtn).performClick()
        waitFor { main.windows().any { main.getString(R.string.delete) in it.shownTexts() } }
        // Deletion asks for confirmation in another window, and the story is removed only after
        // that window's delete row is tapped.
        main.windows().first { main.getString(R.string.delete) in it.shownTexts() }.findRow(main.getString(R.string.delete)).performClick()
        waitFor { second !in server.state.stories }
        // Only the first story is left, and it is unchanged.
        assertEquals(listOf(first), server.state.stories)
    }
}

/**
 * Depth-first search of the view tree for an ImageButton whose drawable Robolectric records as
 * created from the given resource id; the first match in child order wins. A nested group without
 * a match throws, and runCatching turns that into null so the search moves on to the next sibling.
 * Only the outermost call lets the error surface when nothing matches.
 */
private fun android.view.ViewGroup.findImageButton(drawable: Int): View =
    (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull { child ->
        when {
            child is android.widget.ImageButton && org.robolectric.Shadows.shadowOf(child.drawable).createdFromResId == drawable -> child
            child is android.view.ViewGroup -> runCatching { child.findImageButton(drawable) }.getOrNull()
            else -> null
        }
    } ?: error("no button shows $drawable")
