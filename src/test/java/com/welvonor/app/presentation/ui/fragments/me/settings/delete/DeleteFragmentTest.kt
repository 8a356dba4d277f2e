/*
 * Walks the delete-account flow from settings. account opens the account screen once its reasons
 * are loaded, giveReasons picks a reason, writes a comment and sends it, and a password dialog
 * confirms. Success means the Auth activity is the next started activity, together with the user's
 * state on the server. The variants leave the flow with back before the server answers, send a
 * user with a mutual like through the last-chance screen, use a wrong password, deactivate and log
 * out, and reactivate a deactivated account, which restarts at the splash screen.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.signedInByEmail
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.server.feedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class DeleteFragmentTest : ServerTest() {

    /** Settings → account: the account screen with the server's reasons loaded. */
    private fun account(main: MainActivity): DeleteFragment {
        waitFor { main.shown<SettingsFragment>()?.view != null }
        main.shown<SettingsFragment>()!!.requireView().findViewById<View>(R.id.deleteProfileContainer).performClick()
        // A non-null questions marks the reasons as loaded, and only then is the screen returned.
        waitFor { main.shown<DeleteFragment>()?.questions != null }
        return main.shown<DeleteFragment>()!!
    }

    /** Picks the first reason, writes a comment and sends it; returns the confirm dialog, if one shows. */
    private fun giveReasons(main: MainActivity) {
        account(main).requireView().findViewById<View>(R.id.deleteAccount).performClick()
        waitFor { main.shown<DeleteSelectFragment>()?.view?.withText("I met someone") != null }
        val select = main.shown<DeleteSelectFragment>()!!.requireView()
        select.withText("I met someone")!!.performClick()
        select.findViewById<View>(R.id.accept).performClick()
        waitFor { main.shown<DeleteCommentFragment>()?.view != null }
        val comment = main.shown<DeleteCommentFragment>()!!.requireView()
        comment.findViewById<EditText>(R.id.input).setText("I found my partner here")
        comment.findViewById<View>(R.id.btnSend).performClick()
    }

    /** Gives the reasons, then types [password] into the confirmation dialog and confirms. */
    private fun deleteWithPassword(main: MainActivity, password: String) {
        giveReasons(main)
        confirmWithPassword(password)
    }

    /** Types [password] into the confirmation dialog and confirms. */
    private fun confirmWithPassword(password: String) {
        // The as? cast keeps the wait going while the latest dialog is another kind or has no
        // input field.
        waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.inputEditText != null }
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.inputEditText!!.setText(password)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * peek leaves the started intent queued, so repeated checks see the same one. Only the ending
     * of the class name is compared.
     */
    private fun authStarted() = shadowOf(app).peekNextStartedActivity()?.component?.className?.endsWith("AuthActivity") == true

    @Test
    fun deleteSendsReasonsAndPasswordAndEndsOnTheAuthScreen() {
        val id = signedInByEmail()
        val main = openLink("settings")
        deleteWithPassword(main, "secret123")
        waitFor { authStarted() }
        assertTrue("the auth screen opens", authStarted())
        // The chosen reason reaches the server as the comma-terminated list "1,".
        assertEquals("1,", server.state.user(id)!!["removeReasons"])
        assertEquals("I found my partner here", server.state.feedback.single()["text"])
        assertEquals("removed", server.state.user(id)!!["state"])
        // No account of this user may remain.
        assertTrue(server.state.accounts.none { it.userId == id })
    }

    /** Back, before the server has answered: the top screen of the delete flow closes. */
    private fun leave(main: MainActivity) {
        // executePendingTransactions applies the back navigation at once, so the top screen closes
        // before the server's answer is handled.
        main.onBackPressedDispatcher.onBackPressed()
        main.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun leavingTheConfirmedDeletionBeforeItsAnswerStillEndsOnTheAuthScreen() {
        val id = signedInByEmail()
        val main = openLink("settings")
        deleteWithPassword(main, "secret123")
        leave(main)
        waitFor { authStarted() }
        assertTrue("the auth screen opens", authStarted())
        assertEquals("removed", server.state.user(id)!!["state"])
    }

    @Test
    fun leavingTheLastChanceScreenBeforeTheDeletionAnswersStillEndsOnTheAuthScreen() {
        val id = signedInByEmail()
        val anna = server.state.users.values.first { it["name"] == "Anna" }["id"] as Long
        // Likes in both directions make the mutual pair that sends the flow through the
        // last-chance screen.
        server.state.likes += setOf(id to anna, anna to id)
        val main = openLink("settings")
        giveReasons(main)
        waitFor { main.shown<DeleteLastFragment>()?.view != null }
        // btnProc continues from the last-chance screen to the password dialog.
        main.shown<DeleteLastFragment>()!!.requireView().findViewById<View>(R.id.btnProc).performClick()
        confirmWithPassword("secret123")
        leave(main)
        waitFor { authStarted() }
        assertTrue("the auth screen opens", authStarted())
        assertEquals("removed", server.state.user(id)!!["state"])
    }

    @Test
    fun deleteFlowBranches() {
        // A wrong password keeps the account.
        val id = signedInByEmail()
        val main = openLink("settings")
        deleteWithPassword(main, "guess")
        waitFor { server.state.requests.any { it.path == "user/remove" } }
        // A rejected password leaves state unset and the account in place. The wait is on the
        // request, not on an outcome.
        assertTrue(server.state.user(id)!!["state"] == null && server.state.account(id) != null)

        // A user with a match gets the last-chance screen, which can deactivate instead.
        val anna = server.state.users.values.first { it["name"] == "Anna" }["id"] as Long
        server.state.likes += setOf(id to anna, anna to id)
        // The same signed-in user starts a new flow in a new activity after the mutual like is
        // added.
        val again = openLink("settings")
        giveReasons(again)
        waitFor { again.shown<DeleteLastFragment>()?.view != null }
        again.shown<DeleteLastFragment>()!!.requireView().findViewById<View>(R.id.btnDeactive).performClick()
        waitFor { again.shown<DeactivateAccountFragment>() != null }
        // Deactivating instead of deleting sets the state to deactivated on the server.
        assertEquals("deactivated", server.state.user(id)!!["state"])
    }

    @Test
    fun deactivationLogsOut() {
        val id = signedInByEmail()
        val main = openLink("settings")
        // hideAccount skips the reasons and deactivates straight from the account screen.
        account(main).requireView().findViewById<View>(R.id.hideAccount).performClick()
        waitFor { main.shown<DeactivateAccountFragment>()?.view != null }
        assertEquals("deactivated", server.state.user(id)!!["state"])
        main.shown<DeactivateAccountFragment>()!!.requireView().findViewById<View>(R.id.logout).performClick()
        waitFor { authStarted() }
        assertTrue("the auth screen opens", authStarted())
        // lastOrNull gives null when no logout request was made, which fails the assertion.
        assertNotNull(server.state.requests.lastOrNull { it.path == "logout" })
    }

    @Test
    fun aDeactivatedAccountIsReactivatedAndTheAppStartsAgain() {
        val id = signedInUser()
        // With the state set to deactivated, the container activity is expected to show the
        // deactivation screen.
        server.state.user(id)!!["state"] = "deactivated"
        val screen = startApp(FragmentContainerActivity::class.java)
        waitFor { screen.shown<DeactivateAccountFragment>()?.view != null }
        screen.shown<DeactivateAccountFragment>()!!.requireView().findViewById<View>(R.id.active).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent that was peeked above.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // Reactivation clears the state back to null.
        assertNull(server.state.user(id)!!["state"])
        // MainActivity is then started on the reactivated account.
        startApp(MainActivity::class.java)
    }
}
