/*
 * Follows the share paths for an invite and for a profile. The invite screen's Others button and a
 * profile's more button each create a link on the test server and open a share sheet with it. The
 * link's recorded feature and data are checked, along with the tracked events. The invite screen
 * is reached by calling the Me presenter directly. Last, the profile link is opened as an
 * ACTION_VIEW intent in a new MainActivity, which must land on Anna's profile.
 */
package com.welvonor.app.presentation.ui.fragments.me.invite

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shareSheet
import com.welvonor.app.presentation.ui.fragments.stories.sharedLink
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.tracked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The invite screen and a profile's share make a Branch link and open the share sheet with it. */
class InviteFragmentTest : ServerTest() {

    @Test
    fun theInviteScreenAndAProfileShareOpenTheShareSheetWithTheirLink() {
        signedInUser("Sam", "male", 30)
        val main = openLink("me")
        waitFor { main.shown<MeFragment>()?.view != null }
        // the Me list's invite row calls this; the list the presenter builds has no such row
        main.shown<MeFragment>()!!.mPresenter.inviteFriends()
        waitFor { main.shown<InviteFragment>()?.view != null }
        val invite = main.shown<InviteFragment>()!!.requireView()
        // The description formatted with 50 must be among the visible texts, and the failure
        // message lists those texts.
        assertTrue(invite.shownTexts().toString(), main.getString(R.string.invite_description_text, 50) in invite.shownTexts())
        invite.findViewById<View>(R.id.btnOthers).performClick()
        // sharedLink is the URL the share sheet received. Links are looked up by that URL, so a
        // missing entry gives null and the assertion fails.
        assertEquals("friend_invite", server.state.links[shareSheet().sharedLink]?.get("feature"))
        waitFor { tracked("pageview_inviteFriends") && tracked("click_inviteFriends_other") }
        assertTrue(tracked("pageview_inviteFriends") && tracked("click_inviteFriends_other"))

        val anna = seeded("Anna")
        val profile = openLink("profile?user_id=$anna")
        // The more button is tapped only once it is shown on the loaded profile.
        waitFor { profile.shown<ProfileFragment>()?.view?.findViewById<View>(R.id.btnMore)?.isShown == true }
        profile.shown<ProfileFragment>()!!.requireView().findViewById<View>(R.id.btnMore).performClick()
        val link = shareSheet().sharedLink
        val shared = server.state.links[link]!!
        assertEquals("user_share", shared["feature"])
        // The link's data is checked as text, with the id quoted as a string value.
        assertTrue(shared.toString(), "\"user_id\":\"$anna\"" in shared["data"]!!)
        // The share event is matched by its action and by any value equal to Anna's id as text.
        waitFor { server.state.tracked.any { it["action"] == "click_shareProfile" && anna.toString() in it.values } }
        assertTrue(server.state.tracked.any { it["action"] == "click_shareProfile" && anna.toString() in it.values })

        // the shared link, opened as a browser does, opens Anna's profile
        val opened = startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitFor { opened.shown<ProfileFragment>()?.view?.shownTexts()?.any { "Anna" in it } == true }
        assertTrue(opened.shown<ProfileFragment>()?.view?.shownTexts().toString(), opened.shown<ProfileFragment>()!!.requireView().shownTexts().any { "Anna" in it })
    }
}
