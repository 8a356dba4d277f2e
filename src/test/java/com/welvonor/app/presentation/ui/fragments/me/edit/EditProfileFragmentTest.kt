/*
 * Drives the edit-profile screen end to end against the test server. It seeds an about text, opens
 * the screen by link, edits the job through the text editor, picks a smoking answer from a choice
 * dialog and flips the stories switch. Rows are found through the key carried in their tag, not by
 * position. Saved values are checked on the server only after the screen is popped, and a second
 * visit confirms they are read back.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class EditProfileFragmentTest : ServerTest() {

    /** The row of a profile key (each row carries its key as its tag). */
    private fun View.row(key: String): View? {
        // Depth-first search. The view itself matches when its tag is a key object with this key;
        // a tag of another type, or no tag, casts to null and fails the match.
        if ((tag as? EditProfileResponse.Edit.Key)?.key == key) return this
        // Children are searched in index order and the first hit is returned, so with duplicate
        // keys the earliest row in the tree wins. A leaf with no match yields null.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).row(key)?.let { return it }
        return null
    }

    @Test
    fun theProfileFieldsShowAndATextAChoiceAndTheStoriesSwitchAreSaved() {
        val id = signedInUser()
        server.state.user(id)!!["about"] = "Hi there"
        val main = openLink("edit_profile")
        waitFor { main.shown<EditProfileFragment>()?.view?.withText("Hi there") != null }
        val edit = main.shown<EditProfileFragment>()!!.requireView()
        // An unset job is expected to show the placeholder N/S before any edit.
        assertEquals("N/S", edit.row("job")!!.findViewById<TextView>(R.id.value).text.toString())

        edit.row("job")!!.performClick()
        waitFor { main.shown<TextEditorFragment>()?.view != null }
        val editor = main.shown<TextEditorFragment>()!!.requireView()
        editor.findViewById<EditText>(R.id.edit).setText("Gardener")
        // The new text comes back to the row only after btnNext. The wait below polls the row, not
        // the server, because nothing is saved yet.
        editor.findViewById<View>(R.id.btnNext).performClick()
        waitFor { edit.row("job")!!.findViewById<TextView>(R.id.value).text.toString() == "Gardener" }

        edit.row("smoking")!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val choice = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = choice.window!!.decorView.find<ListView>()!!
        // Item 0 of the choice list is expected to read Never on the row and to reach the server
        // as "1", as the wait after leaving shows.
        list.performItemClick(list.getChildAt(0), 0, 0)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { edit.row("smoking")!!.findViewById<TextView>(R.id.value).text.toString() == "Never" }
        assertEquals("Never", edit.row("smoking")!!.findViewById<TextView>(R.id.value).text.toString())

        edit.findViewById<View>(R.id.swchStory).performClick()
        waitFor { server.state.requests.any { it.path == "user/videofinder" } }
        // Either an enable or a disable parameter is accepted, so the test does not depend on the
        // switch's starting state.
        assertNotNull(server.state.requests.last { it.path == "user/videofinder" }.params.let { it["enable"] ?: it["disable"] })

        // Leaving the screen sends the changes; the next visit reads them back.
        main.supportFragmentManager.popBackStackImmediate()
        // Only smoking is waited for; job is then asserted without a wait of its own.
        waitFor { server.state.user(id)!!["smoking"] == "1" }
        assertEquals("Gardener", server.state.user(id)!!["job"])
        val again = openLink("edit_profile")
        waitFor { again.shown<EditProfileFragment>()?.view?.withText("Gardener") != null }
        assertEquals("Never", again.shown<EditProfileFragment>()!!.requireView().row("smoking")!!.findViewById<TextView>(R.id.value).text.toString())
    }
}
