/*
 * Seeds a match with Mia and sets the funnel flag "onStartMutuals" before the main activity
 * launches. It then expects exactly one MutualsOnStartFragment whose texts mention Mia, and a
 * request to "activity/mutual". Both the match and the flag are put in place before launch, since
 * the screen shows when the app opens.
 */
package com.welvonor.app.presentation.ui.fragments.mutual

import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import com.welvonor.app.texts
import org.junit.Assert.assertTrue
import org.junit.Test

/** The funnel's mutuals on start show the new matches when the app opens. */
class MutualsOnStartFragmentTest : ServerTest() {

    @Test
    fun newMatchesShowOnStartWhenTheFunnelSaysSo() {
        val me = signedInUser()
        match(me, seeded("Mia"))
        server.state.funnel["onStartMutuals"] = true
        val main = launch(MainActivity::class.java)
        // The texts are joined into one string, so "Mia" may also be found inside a longer text.
        waitFor { main.supportFragmentManager.fragments.any { it is MutualsOnStartFragment && it.view != null && "Mia" in texts(it.requireView()).joinToString() } }
        val screen = main.supportFragmentManager.fragments.filterIsInstance<MutualsOnStartFragment>().single().requireView()
        assertTrue(texts(screen).toString(), "Mia" in texts(screen).joinToString())
        assertTrue(server.state.requests.any { it.path == "activity/mutual" })
    }
}
