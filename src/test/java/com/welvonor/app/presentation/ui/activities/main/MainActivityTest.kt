/*
 * Checks the main screen through its bottom bar and its entry points. The tab test seeds a like so
 * the notification badge reads 1, visits every tab in turn, pushes a counters message over the
 * test socket and presses back twice. Other tests recreate the activity after choosing a tab, feed
 * it a cancelled location result, open local links and start main from push intents of several
 * types. Small helpers read a tab's badge text, open a link and wait for its screen, and collect
 * the names of started activities.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.app.Activity
import com.welvonor.app.MainAreaTest
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.notifications.NotificationDataHelper
import com.welvonor.app.data.model.pojo.notifications.PushNotification
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment
import com.welvonor.app.presentation.ui.fragments.dialog.DialogFragment
import com.welvonor.app.presentation.ui.fragments.finder.fullscreen.FullScreenFinderFragment
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyboard.StoryBoardFragment
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout
import com.welvonor.server.like
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen: its tabs, badges from the server and the socket, local links, push extras and the double back. */
class MainActivityTest : MainAreaTest() {

    private fun MainActivity.bar() = findViewById<BottomBarLayout>(R.id.bottomBar)

    /**
     * The texts found in the tab item are joined with ", ", so the badge check equals "1" only
     * when that is the tab's one text.
     */
    private fun MainActivity.badge(tab: TabControl) = texts(bar().getTabItem(tab)).joinToString()

    /**
     * Kept across calls because reading the next started activity removes it from Robolectric's
     * queue; a name seen once stays visible to later checks.
     */
    private var startedNames = mutableListOf<String?>()

    /** Whether the app has started an activity of this type. */
    private fun started(type: Class<*>): Boolean {
        // Drains every activity started since the last call, stopping at the first null.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { startedNames.add(it.component?.className) }
        return type.name in startedNames
    }

    /**
     * Opens the link, waits for the given condition and then asserts it, so a screen that never
     * shows fails with the link in the message.
     */
    private fun MainActivity.open(link: String, shows: () -> Boolean) {
        openLink(link)
        waitFor(shows)
        assertTrue("hily://local/$link opens its screen", shows())
    }

    @Test
    fun tabsOpenTheirScreensCountersShowAsBadgesAndBackTwiceExits() {
        val me = signedInUser()
        server.like(seeded("Anna"), me)
        val main = startMain()
        // Anna's like, seeded on the server, should show as a notification count of 1 once main
        // loads.
        waitFor { main.badge(TabControl.NOTIFICATION) == "1" }
        assertEquals("1", main.badge(TabControl.NOTIFICATION))

        // Each pair is a tab and the fragment type that must be resumed after clicking it; the
        // bar's current tab must also follow the click.
        val screens = listOf(TabControl.MESSAGES to DialogFragment::class.java, TabControl.STORY to StoryBoardFragment::class.java,
            TabControl.NOTIFICATION to CenterTabsFragment::class.java, TabControl.ME to MeFragment::class.java,
            TabControl.FINDER to FullScreenFinderFragment::class.java)
        for ((tab, screen) in screens) {
            main.bar().getTabItem(tab).performClick()
            waitFor { main.fragments().any { screen.isInstance(it) && it.isResumed } }
            assertEquals(tab, main.bar().currentTab)
            assertTrue("$tab shows ${screen.simpleName}", main.fragments().any { screen.isInstance(it) && it.isResumed })
        }

        waitFor { server.socket.connected(me) }
        // The payload carries a messages count of 3, and only the messages badge is checked
        // afterwards.
        server.socket.send(me, mapOf("type" to "counters", "payload" to """{"messages":3,"notifications":-1,"finder":-1,"me":-1}"""))
        waitFor { main.badge(TabControl.MESSAGES) == "3" }
        assertEquals("3", main.badge(TabControl.MESSAGES))

        // The second press comes straight after the first; the first keeps the activity open and
        // shows the exit toast.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun afterARotationOnATabOnlyThatTabIsHighlightedAndTappingAnotherMovesTheHighlight() {
        signedInUser()
        val screen = Robolectric.buildActivity(MainActivity::class.java, startMain().intent).setup()
        screen.get().bar().getTabItem(TabControl.ME).performClick()
        waitFor { screen.get().fragments().any { it is MeFragment && it.isResumed } }
        // recreate() saves the activity's state and restores it into a new instance, as a rotation
        // would.
        val turned = screen.recreate().get()
        waitFor { turned.fragments().any { it is MeFragment && it.isResumed } }
        val tabs = listOf(TabControl.FINDER, TabControl.MESSAGES, TabControl.STORY, TabControl.NOTIFICATION, TabControl.ME)
        // After the restore, the list of active tabs must be ME alone.
        assertEquals(listOf(TabControl.ME), tabs.filter { turned.bar().getTabItem(it).isActive })
        turned.bar().getTabItem(TabControl.MESSAGES).performClick()
        assertEquals(listOf(TabControl.MESSAGES), tabs.filter { turned.bar().getTabItem(it).isActive })
    }

    @Test
    fun aLocationRequestThatComesBackWithoutDataLeavesTheMainScreenOpen() {
        signedInUser()
        val main = startMain()
        // Calls onActivityResult directly with RESULT_CANCELED and null data, the case where the
        // location request returns nothing.
        main.onActivityResult(MainActivity.REQUEST_LOCATION_CODE, Activity.RESULT_CANCELED, null)
        assertFalse(main.isFinishing)
    }

    @Test
    fun localLinksOpenTheirScreensAndAnUnknownOneIsTracked() {
        signedInUser()
        val anna = seeded("Anna")
        val main = startMain()
        main.open("profile?user_id=$anna") { main.fragment<ProfileFragment>()?.isResumed == true }
        main.open("settings") { main.fragment<SettingsFragment>()?.isResumed == true }
        main.open("my_stories") { main.fragment<MyStoriesFragment>()?.isResumed == true }
        // The notifications link switches tabs instead of opening a fragment, so the bar's current
        // tab is checked.
        main.open("notifications") { main.bar().currentTab == TabControl.NOTIFICATION }
        // A thread opens as its own activity, so it is checked through the started intents.
        main.open("thread?user_id=$anna") { started(ThreadActivity::class.java) }
        // An unknown link opens no screen; the only sign is a tracked unhandled_deepLink event
        // carrying the link.
        main.open("no_such_screen") { server.state.tracked.any { it["action"] == "unhandled_deepLink" && it["data"] == "no_such_screen" } }
    }

    @Test
    fun pushTypesOpenTheirScreens() {
        signedInUser()
        val anna = seeded("Anna")
        // Each push intent carries its type, Anna's id and a text built from the type. Types 13,
        // 5, 3 and 1 lead to the profile, the notifications tab, profile editing and a thread.
        fun push(type: Int) = NotificationDataHelper.createResultIntent(app, type, PushNotification(type, null, anna, "d$type"))

        val profile = startApp(MainActivity::class.java, push(13))
        waitFor { profile.fragment<ProfileFragment>()?.isResumed == true }
        assertTrue(profile.fragment<ProfileFragment>()?.isResumed == true)
        val notifications = startApp(MainActivity::class.java, push(5))
        waitFor { notifications.bar().currentTab == TabControl.NOTIFICATION }
        assertEquals(TabControl.NOTIFICATION, notifications.bar().currentTab)
        val edit = startApp(MainActivity::class.java, push(3))
        waitFor { edit.fragment<EditProfileFragment>()?.isResumed == true }
        assertTrue(edit.fragment<EditProfileFragment>()?.isResumed == true)
        // Type 1 starts ThreadActivity from main, so the drained started names are checked instead
        // of a fragment.
        startApp(MainActivity::class.java, push(1))
        waitFor { started(ThreadActivity::class.java) }
        assertTrue(started(ThreadActivity::class.java))
    }
}
