package com.welvonor.app.presentation.ui.fragments.me.statistics

import com.welvonor.app.ServerTest
import com.welvonor.app.graph.GraphView
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.withText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

        server.state.likes += server.state.users.values.first { it["name"] == "Anna" }["id"] as Long to id
        val again = openLink("statistics")
        waitFor { again.shown<StatisticsTabFragment>()?.view?.find<GraphView>() != null }
        assertNotNull(again.shown<StatisticsTabFragment>()!!.requireView().find<GraphView>())
    }
}
