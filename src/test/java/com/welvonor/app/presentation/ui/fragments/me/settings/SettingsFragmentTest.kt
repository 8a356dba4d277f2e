/*
 * Tests the settings screens against the test server. Stealth needs a vipTo in the future: without
 * one, the tap opens a purchase promo and the switch stays off; with one, a second tap turns it on
 * and saves it. Notification switches are saved as string flags per user in server.state.settings
 * and read back by a fresh screen. The main push switch disables the others when turned off and
 * asks for consent before turning back on. The blacklist shows a seeded block and removes it.
 * findSwitch is the shared depth-first search for the first CompoundButton inside a row.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.content.DialogInterface
import androidx.appcompat.widget.SwitchCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SettingsFragmentTest : ServerTest() {

    @Test
    fun stealthNeedsVipAndIsSavedWithIt() {
        val id = signedInUser()
        val main = openLink("settings")
        // The wait also covers the notifications load, so the checks that follow do not race the
        // first request.
        waitFor { main.shown<SettingsFragment>()?.view != null && server.state.requests.any { it.path == "user/notifications" } }
        val settings = main.shown<SettingsFragment>()!!.requireView()
        val stealth = settings.findViewById<SwitchCompat>(R.id.switchStealth)
        settings.findViewById<android.view.View>(R.id.stealthView).performClick()
        waitFor { main.shown<DynamicPromoFragment>() != null }
        // The promo must carry purchase context 9 in its arguments.
        assertEquals(9, main.shown<DynamicPromoFragment>()!!.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        assertFalse(stealth.isChecked)
        // != true also accepts an unset flag, which reads as null.
        assertTrue(server.state.user(id)!!["isStealthEnabled"] != true)

        // The settings and stealth views captured earlier are used again after the pop, so they
        // must be the instances still on screen.
        main.supportFragmentManager.popBackStackImmediate()
        server.state.user(id)!!["vipTo"] = System.currentTimeMillis() / 1000 + 3600 // the test buys a month
        settings.findViewById<android.view.View>(R.id.stealthView).performClick()
        waitFor { stealth.isChecked }
        assertTrue(stealth.isChecked)
        assertEquals(true, server.state.user(id)!!["isStealthEnabled"])
    }

    @Test
    fun notificationSwitchesAreSavedAndReadBack() {
        val id = signedInUser()
        val main = openLink("settings")
        waitFor { server.state.requests.any { it.path == "user/notifications" } && main.shown<SettingsFragment>() != null }
        main.shown<SettingsFragment>()!!.requireView().findViewById<android.view.View>(R.id.notificationSettings).performClick()
        waitFor { main.shown<NotificationSettingsFragment>()?.view?.withText("Likes") != null }
        // tapText's result is asserted, so it must report true for the Likes row.
        assertTrue(main.shown<NotificationSettingsFragment>()!!.requireView().tapText("Likes"))
        // Flags are stored as strings: turning Likes off saves push_likes as "false".
        waitFor { server.state.settings[id]?.get("push_likes") == "false" }
        assertEquals("false", server.state.settings[id]?.get("push_likes"))

        // A new start reads the saved switch back from the server.
        val again = openLink("settings")
        // Two GETs are needed, the first screen's and this one's, so the switch state shown comes
        // from the server.
        waitFor { again.shown<SettingsFragment>() != null && server.state.requests.count { it.path == "user/notifications" && it.method == "GET" } >= 2 }
        again.shown<SettingsFragment>()!!.requireView().findViewById<android.view.View>(R.id.notificationSettings).performClick()
        waitFor { again.shown<NotificationSettingsFragment>()?.view?.withText("Likes") != null }
        var row = again.shown<NotificationSettingsFragment>()!!.requireView().withText("Likes")!!
        // Climbs from the label to the nearest ancestor that holds a switch, which is the row.
        while (findSwitch(row) == null) row = row.parent as android.view.View
        assertFalse(findSwitch(row)!!.isChecked)
    }

    @Test
    fun theMainSwitchOpenedByLinkTurnsTheOthersOffAndWaitsForConsentToTurnOn() {
        val id = signedInUser()
        val main = openLink("notification_settings")
        waitFor { main.shown<NotificationSettingsFragment>()?.view?.withText("Likes") != null }
        val screen = main.shown<NotificationSettingsFragment>()!!.requireView()
        // Same climb as in the test above, starting from the title; the !! throws if the title is
        // not shown.
        fun switchOf(title: String): android.widget.CompoundButton {
            var row = screen.withText(title)!!
            while (findSwitch(row) == null) row = row.parent as android.view.View
            return findSwitch(row)!!
        }
        switchOf("All notifications").performClick()
        // Turning the main switch off saves push_all as "false" and disables the other switches
        // rather than only unchecking them.
        waitFor { server.state.settings[id]?.get("push_all") == "false" && !switchOf("Likes").isEnabled }
        assertFalse("the other push switches are off with the main one", switchOf("Likes").isEnabled)

        // Turning it on asks for consent first; declining leaves it off here and on the server.
        switchOf("All notifications").performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After consent is declined, settle lets any pending request run, so the checks see
        // whether push_all changed.
        settle()
        assertEquals("false", server.state.settings[id]?.get("push_all"))
        assertFalse(switchOf("All notifications").isChecked)
    }

    @Test
    fun blacklistShowsBlockedUsersAndUnblocks() {
        val id = signedInUser()
        val anna = server.state.users.values.first { it["name"] == "Anna" }["id"] as Long
        // A block is a (blocker, blocked) pair, here the user blocking Anna.
        server.state.blocks += id to anna
        val main = openLink("blacklist")
        waitFor { main.shown<BlacklistFragment>()?.view?.withText("Anna") != null }
        val anne = main.shown<BlacklistFragment>()!!.requireView().withText("Anna")!!
        (anne.parent as android.view.View).findViewById<android.view.View>(R.id.remove).performClick()
        // The remove button sits beside the name under the same parent. Unblocking empties the
        // server's blocks.
        waitFor { server.state.blocks.isEmpty() }
        assertTrue(server.state.blocks.isEmpty())
        // The row disappears only after the list refreshes, so that is waited for separately.
        waitFor { main.shown<BlacklistFragment>()!!.requireView().withText("Anna") == null }
        assertTrue(main.shown<BlacklistFragment>()!!.requireView().withText("Anna") == null)
    }

    private fun findSwitch(view: android.view.View): android.widget.CompoundButton? {
        // Returns the view itself when it is a switch; otherwise the children are searched in
        // order and the first hit wins.
        if (view is android.widget.CompoundButton) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findSwitch(view.getChildAt(i))?.let { return it }
        // A leaf that is not a switch yields null.
        return null
    }
}
