package com.welvonor.app.presentation.ui.fragments.me.invite

import android.view.View
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.MeFragment
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settle
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.stories.seeded
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.tracked
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * J55: the invite screen and a profile's share ask Branch for a link. Branch can't reach its service here (and the
 * build has no Branch key): it answers with its long-link fallback and an error, and the share helper, as written,
 * shares only a link that came without an error, so no share sheet opens.
 */
class InviteFragmentTest : ServerTest() {

    @Test
    fun theInviteScreenAndAProfileShareAreTrackedAndBranchsOfflineFallbackOpensNoShareSheet() {
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET) // as Android does at install
        signedInUser("Sam", "male", 30)
        val main = openLink("me")
        waitFor { main.shown<MeFragment>()?.view != null }
        // the Me list's invite row calls this; the list the presenter builds has no such row
        main.shown<MeFragment>()!!.mPresenter.inviteFriends()
        waitFor { main.shown<InviteFragment>()?.view != null }
        val invite = main.shown<InviteFragment>()!!.requireView()
        assertTrue(invite.shownTexts().toString(), main.getString(R.string.invite_description_text, 50) in invite.shownTexts())
        invite.findViewById<View>(R.id.btnOthers).performClick()
        waitFor { tracked("pageview_inviteFriends") && tracked("click_inviteFriends_other") }
        settle()
        assertNull(shadowOf(app).nextStartedActivity)

        val anna = seeded("Anna")
        val profile = openLink("profile?user_id=$anna")
        waitFor { profile.shown<ProfileFragment>()?.view?.findViewById<View>(R.id.btnMore)?.isShown == true }
        profile.shown<ProfileFragment>()!!.requireView().findViewById<View>(R.id.btnMore).performClick()
        waitFor { server.state.tracked.any { it["action"] == "click_shareProfile" && anna.toString() in it.values } }
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
