package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.view.View
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.openStories
import com.welvonor.app.presentation.ui.fragments.stories.playableClips
import com.welvonor.app.presentation.ui.fragments.stories.reactions.StorySelectReactionsFragment
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shown
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.findRow
import com.welvonor.app.presentation.ui.fragments.stories.windows
import com.welvonor.server.addStory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoryViewTest : ServerTest() {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aStoryPlaysAndItsViewReactionCommentAndReportReachTheServer() {
        val me = signedInUser()
        playableClips()
        val anna = seeded("Anna")
        val first = server.state.addStory(anna, clip(), "morning")
        server.state.addStory(seeded("Mia"), clip())

        val main = startApp(MainActivity::class.java)
        val board = openStories(main)
        waitFor { "Anna" in board.requireView().shownTexts() }
        board.requireView().findRow("Anna").performClick()
        var viewer: View? = null
        waitFor { main.shown(StoryViewFragment::class.java)?.view?.also { viewer = it }?.shownTexts()?.contains("morning") == true }
        waitFor { me in (first["views"] as Set<Long>) }
        assertTrue("the view reached the server", me in (first["views"] as Set<Long>))

        // react with love
        viewer!!.findViewById<View>(R.id.btnLike).performClick()
        var picker: StorySelectReactionsFragment? = null
        waitFor { main.shown(StorySelectReactionsFragment::class.java)?.also { picker = it }?.view != null }
        picker!!.requireView().findRow(main.getString(R.string.love)).performClick()
        waitFor { (first["reactions"] as Map<Long, Int>)[me] == 5 }
        assertEquals(5, (first["reactions"] as Map<Long, Int>)[me])

        // a comment to a user Sam hasn't matched is paid: the server refuses it
        viewer!!.findViewById<EditText>(R.id.etMsg).setText("Lovely lake!")
        viewer!!.findViewById<View>(com.welvonor.app.huawei.R.id.btnSend).performClick()
        waitFor { server.state.requests.any { it.path == "stories/comment" } }
        assertEquals("Lovely lake!", server.state.requests.last { it.path == "stories/comment" }.param("msg"))
        assertTrue(server.state.messages.isEmpty())

        // report
        viewer!!.findViewById<View>(R.id.btnMore).performClick()
        waitFor { main.windows().any { it.findViewById<View>(R.id.lineBlockUser)?.isShown == true } }
        main.windows().first { it.findViewById<View>(R.id.lineBlockUser) != null }.findViewById<View>(R.id.lineBlockUser).performClick()
        waitFor { server.state.complaints.isNotEmpty() }
        assertEquals(first["storyId"].toString(), server.state.complaints.single()["story_id"])
    }
}
