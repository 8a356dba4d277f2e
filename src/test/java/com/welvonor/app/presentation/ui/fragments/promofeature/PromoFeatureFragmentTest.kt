package com.welvonor.app.presentation.ui.fragments.promofeature

import com.welvonor.app.ServerTest
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.shows
import com.welvonor.app.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PromoFeatureFragmentTest : ServerTest() {

    @Test
    fun `the funnel's new feature shows and its action opens the deep link`() {
        signedInUser("Sam", "male", 30)
        server.state.funnel["promoFeature"] = mapOf("featureName" to "stories", "title" to "Stories are here",
            "descr" to "Show your day", "sections" to listOf(mapOf("title" to "Record", "text" to "Up to 15 seconds")),
            "button" to mapOf("label" to "Try it", "deepLink" to "hily://local/stories_tab?deepLinkType=PROMO_FEATURE"))

        val main = startApp(MainActivity::class.java)
        waitFor { main.shows("Stories are here") }
        assertTrue(main.shows("Up to 15 seconds"))
        main.tap("Try it")
        assertEquals("hily://local/stories_tab?deepLinkType=PROMO_FEATURE", nextStarted()?.dataString)
    }
}
