/*
 * Runs photo verification from the verification screen with camera and storage permissions
 * granted, and a selfie supplied by shoot in verification mode. Nothing may be uploaded until the
 * user confirms. After that tap there must be a single upload owned by the user with type 3 and
 * kind "photo". The user must also hold one photo, the "pantomime" verification must be -1, and
 * the photo row must show its pending text.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.Manifest
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.presentation.ui.fragments.me.withText
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.shoot
import com.welvonor.server.verifications
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The photo verification through the media pipeline: a selfie from CameraActivity is uploaded as type 3. */
class VerificationPhotoUploadTest : ServerTest() {

    @Test
    fun aSelfieIsUploadedAsTheVerificationPhotoAndThePhotoRowTurnsPending() {
        val id = signedInUser()
        // Granted up front so that no permission prompt interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = openLink("verification")
        val confirm = main.getString(R.string.verification_confirm)
        // The confirm text appears once the verification screen has loaded its rows.
        waitFor { main.shown<VerificationFragment>()?.view?.withText(confirm) != null }
        assertTrue(main.shown<VerificationFragment>()!!.requireView().tapText(main.getString(R.string.photos)))
        waitFor { main.shown<PhotoVerificationFragment>()?.view?.withText(main.getString(R.string.photo_verification_preview_btn)) != null }
        val popup = main.shown<PhotoVerificationFragment>()!!.requireView()
        // The preview button starts the capture; shoot then supplies the selfie.
        popup.tapText(main.getString(R.string.photo_verification_preview_btn))
        shoot(main, verif = true)

        // The selfie waits for the user's word before it is sent.
        val send = main.getString(R.string.photo_verification_finish_btn_match)
        waitFor { popup.withText(send) != null }
        assertTrue(server.state.uploads.isEmpty())
        popup.tapText(send)
        // Both the upload and the closing of the popup are awaited before the checks.
        waitFor { server.state.uploads.isNotEmpty() && main.shown<PhotoVerificationFragment>() == null }
        val upload = server.state.uploads.single()
        assertEquals(listOf(id, 3, "photo"), listOf(upload["owner"], upload["type"], upload["kind"]))
        assertEquals(1, (server.state.user(id)!!["photos"] as List<*>).size)
        // A value of -1 under "pantomime" is the pending state shown by the row text checked
        // below.
        assertEquals(-1, verifications(server.state.user(id)!!)["pantomime"])
        val pending = main.getString(R.string.verification_pending_photo)
        waitFor { main.shown<VerificationFragment>()?.view?.withText(pending) != null }
        assertTrue(main.shown<VerificationFragment>()!!.requireView().withText(pending) != null)
    }
}
