/*
 * Covers the photo strip of the edit-profile screen. Slot 1 opens a source dialog whose first
 * entry picks from the gallery, the gallery picker lists a seeded picture, and cropping it uploads
 * it to the profile. Each step is confirmed on the server through ids, which lists the user's
 * photo ids in server order. The first test then reopens the screen twice, first to make the new
 * photo the avatar and then to delete the old one. The second test only checks that a paged
 * gallery lists the picture.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.crop
import com.welvonor.app.inGallery
import com.welvonor.app.inPagedGallery
import com.welvonor.app.picture
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.EditPhotoBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.me.find
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.shown
import com.welvonor.app.presentation.ui.views.widgets.EditPhotoPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The edited profile's photos through the media pipeline: a photo picked from the gallery joins the profile, becomes the avatar, the old one goes. */
class EditProfilePhotoUploadTest : ServerTest() {

    /**
     * The casts assume the server keeps photos as a list of maps with an id entry. A user without
     * a photos list fails here.
     */
    private fun ids(user: Long) = (server.state.user(user)!!["photos"] as List<*>).map { (it as Map<*, *>)["id"] }

    private fun MainActivity.picker(): EditPhotoPickerView {
        // Waits until the fragment's view contains a picker, then returns the first one find
        // yields.
        waitFor { shown<EditProfileFragment>()?.view?.find<EditPhotoPickerView>() != null }
        return shown<EditProfileFragment>()!!.requireView().find()!!
    }

    /** Taps the small photo in slot 1, once it shows, and then [line] on the sheet that opens. */
    private fun MainActivity.edit(line: Int) {
        val slot = picker().findViewById<View>(R.id.pickerItem1)
        // The wait treats a null drawable or a ColorDrawable as not yet loaded, so the click
        // happens only once another drawable is set.
        waitFor { slot.findViewById<ImageView>(R.id.imgMain).drawable.let { it != null && it !is ColorDrawable } }
        slot.performClick()
        waitFor { shown<EditPhotoBottomSheetDialog>()?.view != null }
        shown<EditPhotoBottomSheetDialog>()!!.requireView().findViewById<View>(line).performClick()
    }

    @Test
    fun aGalleryPhotoJoinsTheProfileBecomesTheAvatarAndTheOldOneIsDeleted() {
        val id = signedInUser()
        // The signed-in user starts with exactly one photo; single throws otherwise.
        val first = ids(id).single()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = openLink("edit_profile")
        // The screen lists the avatar first and then the other photos: slot 1 is free.
        main.picker().findViewById<View>(R.id.pickerItem1).performClick()
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val sources = (ShadowDialog.getLatestDialog() as MaterialDialog).window!!.decorView.find<ListView>()!!
        // Item 0 of the source list must be the pick-photo entry, because the click at position 0
        // below relies on it.
        assertEquals(main.getString(R.string.pickPhoto), sources.adapter.getItem(0))
        // The picture is put in the gallery before the source is chosen, so the picker's first
        // load already finds it.
        inGallery(picture())
        sources.performItemClick(sources.getChildAt(0), 0, 0)
        waitFor { main.shown<GalleryPhotoPickerFragment>()?.view?.find<RecyclerView>()?.childCount == 1 }
        main.shown<GalleryPhotoPickerFragment>()!!.requireView().find<RecyclerView>()!!.getChildAt(0).performClick()
        crop(main)
        // Two photos on the server means the crop was uploaded and attached to the profile.
        waitFor { ids(id).size == 2 }
        val upload = server.state.uploads.single()
        // The single upload must belong to this user and carry type 2.
        assertEquals(listOf<Any>(id, 2), listOf(upload["owner"], upload["type"]))
        // The new photo is appended after the old one, so it is not yet first.
        assertEquals(listOf(first, upload["id"]), ids(id))

        // Each time the screen opens again slot 1 shows the second photo: the new one is made the avatar, then the old one is deleted.
        openLink("edit_profile").edit(R.id.lineMainPhoto)
        // Made the avatar, the new photo moves to the head of the list.
        waitFor { ids(id).first() == upload["id"] }
        assertEquals(upload["id"], (server.state.user(id)!!["avatar"] as Map<*, *>)["id"])
        openLink("edit_profile").edit(R.id.lineDeletePhoto)
        waitFor { ids(id).size == 1 }
        // Only the uploaded photo remains, so the deletion removed the old one.
        assertEquals(listOf(upload["id"]), ids(id))
    }

    @Test
    fun onAndroid11AndLaterTheGalleryPickerListsTheDevicesPhotos() {
        signedInUser()
        // Unlike the first test, the camera permission is not granted here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = openLink("edit_profile")
        main.picker().findViewById<View>(R.id.pickerItem1).performClick()
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        val sources = (ShadowDialog.getLatestDialog() as MaterialDialog).window!!.decorView.find<ListView>()!!
        // The picture is seeded through inPagedGallery instead of inGallery.
        inPagedGallery(picture())
        sources.performItemClick(sources.getChildAt(0), 0, 0)
        waitFor { main.shown<GalleryPhotoPickerFragment>()?.view?.find<RecyclerView>()?.childCount == 1 }
        // Exactly one child in the picker's list means the seeded picture was listed and nothing
        // else.
        assertEquals(1, main.shown<GalleryPhotoPickerFragment>()?.view?.find<RecyclerView>()?.childCount)
    }
}
