/*
 * Checks that the statistics tab shows to-do prompts such as "Verify your profile", and no graph,
 * for a user who has no likes or story views. Once the server holds a like and a viewed story,
 * opening the deep link again shows a graph on both the profile page and the stories page. The
 * second test recreates the activity through Robolectric's controller. It then compares how many
 * requests the profile and stories statistics endpoints received afterwards, so every restored
 * page must load its own data again.
 */
package com.welvonor.app.presentation.ui.fragments.me.statistics

import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.graph.GraphView
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.fragments
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.server.addStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

class StatisticsTabFragmentTest : ServerTest() {

    @Test
    fun profileStatisticsShowToDosUntilThereIsAGraph() {
        val id = signedInUser()
        val main = openLink("statistics")
        waitFor { main.shown<StatisticsTabFragment>()?.view?.withText("Verify your profile") != null }
        val screen = main.shown<StatisticsTabFragment>()!!.requireView()
        assertNotNull(screen.withText("Verify your profile"))
        assertNull(screen.find<GraphView>())

        val anna = seeded("Anna")
        // After this like and the story view below, the server holds data for both pages. The
        // screen is reached through a new openLink call rather than by reusing the first one.
        server.state.likes += anna to id
        // addStory returns the stored story map. Its "views" entry is cast to a mutable set of ids
        // so that a viewer can be added in place.
        @Suppress("UNCHECKED_CAST")
        (server.state.addStory(id, clip())["views"] as MutableSet<Long>) += anna
        val again = openLink("statistics")
        waitFor { again.shown<StatisticsTabFragment>()?.view?.find<GraphView>() != null }
        assertNotNull(again.shown<StatisticsTabFragment>()!!.requireView().find<GraphView>())

        // The stories' page: a graph of the views of the owner's stories.
        assertTrue(again.shown<StatisticsTabFragment>()!!.requireView().tapText(again.getString(R.string.stories)))
        // Searches all of the activity's fragments for the statistics page whose story flag is set
        // and returns its graph, or null while that page or its graph is missing.
        fun stories() = again.fragments().filterIsInstance<StatisticProfileFragment>().firstOrNull { it.story }?.view?.find<GraphView>()
        waitFor { stories() != null }
        assertNotNull(stories())
    }

    @Test
    fun thePagesATurnRecreatesAskForTheirOwnStatistics() {
        signedInUser()
        val main = openLink("statistics")
        waitFor { main.shown<StatisticsTabFragment>()?.view?.withText("Verify your profile") != null }
        assertTrue(main.shown<StatisticsTabFragment>()!!.requireView().tapText(main.getString(R.string.stories)))
        // The resource key is used exactly as it is spelled. The empty-stories text shows because
        // this user owns no stories.
        val empty = main.getString(R.string.stat_epmty_story_title)
        waitFor { main.shown<StatisticsTabFragment>()?.view?.withText(empty) != null }

        // the phone turns: Android recreates the activity and its fragments, the stories' page among them,
        // from their saved state; each page asks for its own statistics again
        fun asked(what: String) = server.state.requests.count { it.path == "user/statistics/$what" }
        // Both counts are taken before the recreate, so the comparison covers only requests made
        // by the recreated screens.
        val before = asked("profile") to asked("stories")
        // ShadowActivity keeps its ActivityController in a private field named controller, read
        // here by reflection. Calling recreate on it destroys the activity and builds a new one
        // from the saved state.
        val controller = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(main)) as ActivityController<*>
        val turned = controller.recreate().get() as MainActivity
        waitFor { turned.shown<StatisticsTabFragment>()?.view?.withText(empty) != null }
        assertNotNull(turned.shown<StatisticsTabFragment>()!!.requireView().withText(empty))
        // Lets pending work finish before counting, so late requests are included.
        settle()
        // Example: if the recreated profile page asks once, the stories page must also ask exactly
        // once. A restored stories page that skips its request leaves its delta at 0, and the test
        // fails.
        assertEquals("stories' pages asked as often as the profile's", asked("profile") - before.first, asked("stories") - before.second)
    }
}
