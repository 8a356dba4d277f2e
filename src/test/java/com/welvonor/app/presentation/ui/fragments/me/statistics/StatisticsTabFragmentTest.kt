package com.welvonor.app.presentation.ui.fragments.me.statistics

import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.graph.GraphView
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.fragments
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.server.addStory
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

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
        server.state.likes += anna to id
        @Suppress("UNCHECKED_CAST")
        (server.state.addStory(id, clip())["views"] as MutableSet<Long>) += anna
        val again = openLink("statistics")
        waitFor { again.shown<StatisticsTabFragment>()?.view?.find<GraphView>() != null }
        assertNotNull(again.shown<StatisticsTabFragment>()!!.requireView().find<GraphView>())

        // The stories' page: a graph of the views of the owner's stories.
        assertTrue(again.shown<StatisticsTabFragment>()!!.requireView().tapText(again.getString(R.string.stories)))
        fun stories() = again.fragments().filterIsInstance<StatisticProfileFragment>().firstOrNull { it.story }?.view?.find<GraphView>()
        waitFor { stories() != null }
        assertNotNull(stories())
    }
}
