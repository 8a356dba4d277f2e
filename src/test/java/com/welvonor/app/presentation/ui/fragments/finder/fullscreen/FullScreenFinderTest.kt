/*
 * Exercises the finder's card stack against a test server. Each test signs in, seeds users and
 * server state, opens the main area and then drags cards, taps buttons or cuts the network. A drag
 * of -0.8 records a skip and a drag of 0.8 records a like, as the server's skips and likes sets
 * show. Each check first waits for the server or the fragment list to change, then asserts the
 * same condition so that a failure reports it. Promo screens are identified by the purchaseContext
 * the app sends to shop/promo.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.finder.FinderAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The finder: the seeded users as cards, skips and likes on the server, a match, rollback's paywall, say-hi, the badges and a lost network. */
class FullScreenFinderTest : MainAreaTest() {

    private fun promo() = "ARG_TAG_PURCHASE_CONTEXT"

    @Test
    fun cardsSkipAndLikeReachTheServerAndALikeBackMakesAMatch() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val mia = seeded("Mia")
        // A like from Mia is already waiting, so the second drag right makes a match; the test
        // expects that drag to land on her card.
        server.state.likes.add(mia to me)
        val main = startMain()
        waitFor { main.shows("Anna") }
        assertTrue(main.shows("Lena"))
        assertFalse("no man among the cards of a man looking for women", main.shows("Jonas"))
        val stack = main.findViewById<View>(R.id.stackView)

        drag(stack, -0.8f)
        waitFor { (me to anna) in server.state.skips }
        assertTrue((me to anna) in server.state.skips)

        drag(stack, 0.8f)
        waitFor { server.state.matched(me, mia) }
        assertTrue(server.state.matched(me, mia))
        waitFor { main.fragments().any { it::class.java.simpleName.contains("Mutual") } }
        assertTrue("the match shows", main.fragments().any { it::class.java.simpleName.contains("Mutual") })
    }

    /** Opens the finder, skips Anna's card and taps rollback. */
    private fun skipAnnaAndRollBack(me: Long, anna: Long) {
        val main = startMain()
        waitFor { main.shows("Anna") }
        drag(main.findViewById(R.id.stackView), -0.8f)
        waitFor { (me to anna) in server.state.skips }
        main.findViewById<View>(R.id.btnRollback).performClick()
    }

    @Test
    fun rollbackReachesTheServerAndWithoutVipUndoesNothing() {
        val me = signedInUser()
        val anna = seeded("Anna")
        skipAnnaAndRollBack(me, anna)
        waitFor { calls("POST", "sympathy/rollback").isNotEmpty() }
        // single requires exactly one rollback call, and it must carry Anna's id as text.
        assertEquals("$anna", calls("POST", "sympathy/rollback").single().param("user_id"))
        assertTrue("no rollback without VIP", (me to anna) in server.state.skips)
        waitFor { calls("GET", "shop/promo").any { it.param("purchaseContext") == "3" } }
        assertTrue("its promo is asked for", calls("GET", "shop/promo").any { it.param("purchaseContext") == "3" })
    }

    @Test
    fun aLostNetworkReachesTheFinder() {
        signedInUser()
        val main = startMain()
        waitFor { main.shows("Anna") }
        val stack = main.findViewById<RecyclerView>(R.id.stackView)
        // A null active network plus the connectivity broadcast is how the test makes the app see
        // the loss.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { (stack.adapter as FinderAdapter).currentList.firstOrNull()?.type == 0 }
        // The whole list must collapse to one item of type 0, not just start with one.
        assertEquals(listOf(0), (stack.adapter as FinderAdapter).currentList.map { it.type })
    }

    @Test
    fun theDailyLikeLimitKeepsLikesOffTheServerAndShowsItsPromo() {
        val me = signedInUser()
        val anna = seeded("Anna")
        val mia = seeded("Mia")
        // A limit of 1, with none used and an end an hour ahead: the first like passes and the
        // second hits the limit.
        server.state.funnel["limitedLikes"] = mapOf("limited" to true, "currentCount" to 0, "maxCount" to 1,
            "endTs" to System.currentTimeMillis() / 1000 + 3600)
        val main = startMain()
        waitFor { main.shows("Anna") }
        val stack = main.findViewById<View>(R.id.stackView)
        drag(stack, 0.8f)
        waitFor { (me to anna) in server.state.likes }
        assertTrue((me to anna) in server.state.likes)

        drag(stack, 0.8f)
        waitFor { main.fragment<DynamicPromoFragment>()?.isVisible == true }
        assertTrue("the like promo shows", main.fragment<DynamicPromoFragment>()?.isVisible == true)
        assertTrue("the like promo is asked for", calls("GET", "shop/promo").any { it.param("purchaseContext") == "24" })
        // Mia's missing like shows the limit stopped the second drag before it reached the server.
        assertFalse("the limit keeps the second like off the server", (me to mia) in server.state.likes)
    }

    @Test
    fun aVipRollbackUndoesTheSkip() {
        val me = signedInUser()
        // VIP runs one day ahead, 86400 seconds from now.
        server.state.user(me)!!["vipTo"] = System.currentTimeMillis() / 1000 + 86400
        val anna = seeded("Anna")
        skipAnnaAndRollBack(me, anna)
        waitFor { (me to anna) !in server.state.skips }
        assertFalse((me to anna) in server.state.skips)
    }

    @Test
    fun theBadgesOpenTheirScreensAndSayHiWavesAndLikes() {
        val me = signedInUser()
        val anna = seeded("Anna")
        // Gives Anna's card every badge the test taps: the card button, the elixir label, a quiz
        // compatibility action and a visible social account.
        server.state.user(anna)!!.putAll(mapOf("cardButton" to 101, "topLabel" to "elixir", "compatibility" to mapOf("action" to "quiz"),
            "socialAccounts" to mapOf("snap" to mapOf("accountName" to "anna.snap", "isVisible" to true))))
        // The signed-in user's own account is hidden, which the snap badge check relies on.
        server.state.user(me)!!["socialAccounts"] = mapOf("snap" to mapOf("isVisible" to false))
        val main = startMain()
        waitFor { main.shows("Anna") }
        val stack = main.findViewById<RecyclerView>(R.id.stackView)
        // The last laid-out child is taken as Anna's card; its views are tapped in turn below.
        val card = stack.layoutManager!!.getChildAt(stack.childCount - 1)!!
        card.findViewById<View>(R.id.cardElixirBadge).performClick()
        waitFor { calls("GET", "shop/promo").any { it.param("purchaseContext") == "25" } }
        assertTrue("the elixir badge asks for its promo", calls("GET", "shop/promo").any { it.param("purchaseContext") == "25" })
        card.findViewById<View>(R.id.quizProgressBar).performClick()
        waitFor { main.fragment<CompatQuizFragment>() != null }
        assertTrue("the compatibility badge opens the quiz", main.fragment<CompatQuizFragment>() != null)

        card.findViewById<View>(R.id.imageSnapChat).performClick()
        waitFor { main.fragments().any { it is CornerDialogFragment } }
        assertTrue("without a Snapchat of my own, the snap badge asks me to add one", main.fragments().any { it is CornerDialogFragment })

        card.findViewById<View>(R.id.message).performClick()
        // Both the wave call and the like must arrive before the checks.
        waitFor { calls("POST", "messages/wave").isNotEmpty() && (me to anna) in server.state.likes }
        assertEquals("$anna", calls("POST", "messages/wave").single().param("user_id"))
        assertTrue("say-hi ends in a like", (me to anna) in server.state.likes)
    }
}
