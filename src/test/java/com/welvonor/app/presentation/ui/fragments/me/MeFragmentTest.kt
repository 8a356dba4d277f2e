/*
 * Walks the Me tab: the owner's name, the elixir button's promo, each entry row and its screen,
 * the quiz row and settings. The screen opens through a local me link. Helpers search every
 * fragment, child fragments included, and the visible view tree for text. Each entry is opened and
 * then popped off the back stack, so the next one starts from the Me screen.
 */
package com.welvonor.app.presentation.ui.fragments.me

import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.server.QUIZ
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MeFragmentTest : ServerTest() {

    @Test
    fun meTabShowsTheOwnerAndOpensItsEntries() {
        val id = signedInUser("Sam", "male", 30)
        // Answers every quiz question with 1 under a quiz. key, so the quiz row shows all of them
        // answered.
        server.state.settings[id] = QUIZ.associate { (question, _) -> "quiz.$question" to "1" }.toMutableMap()
        val main = openLink("me")
        waitFor { main.shown<MeFragment>()?.view?.withText("Sam") != null }
        val me = main.shown<MeFragment>()!!.requireView()
        assertTrue("the owner's name shows", me.withText("Sam") != null)

        val list = me.findViewById<RecyclerView>(R.id.recycler)
        // Scrolls one position at a time, 100 ms apart, until the row's text shows or the items
        // run out. It then taps the row and returns the newest matching fragment.
        fun opens(row: Int, screen: Class<out Fragment>): Fragment {
            for (position in 0 until list.adapter!!.itemCount) {
                if (list.withText(main.getString(row)) != null) break
                list.scrollToPosition(position)
                settle(100)
            }
            // tapText is false when the text is missing or no clickable view holds it.
            assertTrue("row ${main.getString(row)} shows", me.tapText(main.getString(row)))
            waitFor { main.fragments().any { screen.isInstance(it) } }
            val shown = main.fragments().last { screen.isInstance(it) }
            // Popped at once so the next row is looked for on the Me screen.
            main.supportFragmentManager.popBackStackImmediate()
            return shown
        }
        // No subscription: the elixir button ends on promo 42.
        me.findViewById<android.view.View>(R.id.btnElixir).performClick()
        waitFor { main.shown<DynamicPromoFragment>() != null }
        assertEquals(42, main.shown<DynamicPromoFragment>()!!.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        main.supportFragmentManager.popBackStackImmediate()
        opens(R.string.me_features, FeaturesFragment::class.java)
        opens(R.string.visitors_me, CenterVisitorsFragment::class.java)
        opens(R.string.me_verification, VerificationFragment::class.java)
        opens(R.string.me_statistics_toolbar, StatisticsTabFragment::class.java)
        opens(R.string.ideas, IdeasTabsFragment::class.java)
        // The owner has answered the quiz: its row counts the answers and opens them to edit.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // All answered shows as N/N, where N is the number of QUIZ entries.
        waitFor { me.withText("${QUIZ.size}/${QUIZ.size}") != null }
        assertTrue("the quiz row shows", me.tapText("${QUIZ.size}/${QUIZ.size}"))
        waitFor { main.shown<CompatQuizEditFragment>()?.view?.withText(QUIZ[0].second.first) != null }
        assertTrue(main.shown<CompatQuizEditFragment>()?.view?.withText(QUIZ[0].second.first) != null)
        main.supportFragmentManager.popBackStackImmediate()

        me.findViewById<android.view.View>(R.id.settings).performClick()
        waitFor { main.shown<SettingsFragment>() != null }
        // Any user/me request during the test satisfies this.
        assertTrue(server.state.requests.any { it.path == "user/me" })
    }
}
