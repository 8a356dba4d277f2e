/*
 * Follows a story from a gallery pick to storage. The funnel enables stories, the media
 * permissions are granted, and a clip file gets a 3000 duration in the metadata shadow and is made
 * playable. The board's own row then opens the recorder. The gallery intent is answered with the
 * clip, a caption is typed and upload is tapped. The server must end with one story for the user
 * holding the same bytes and caption, and the single upload work tagged with the worker's class
 * name must reach SUCCEEDED.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.data.workers.UploadStoryWorker
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.openStories
import com.welvonor.app.presentation.ui.fragments.stories.playableClips
import com.welvonor.app.presentation.ui.fragments.stories.shown
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.findRow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

class RecordStoryTest : ServerTest() {

    @Test
    fun aClipPickedFromTheGalleryGoesToTheUploadWorkerAndIsStored() {
        val me = signedInUser()
        server.state.funnel["storiesConfig"] = mapOf("duration" to 15000, "enable" to true, "minDuration" to 1, "minSize" to 0)
        // The permissions are granted on the application shadow before start, so the recorder
        // opens with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The clip is written to the cache directory and later handed back as a file URI, so its
        // exact bytes can be compared with what the server stores.
        val picked = File(app.cacheDir, "holiday.mp4").apply { writeBytes(clip()) }
        ShadowMediaMetadataRetriever.addMetadata(picked.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        playableClips()

        val main = startApp(MainActivity::class.java)
        val board = openStories(main)
        // The own row is found by the stories_you string. The wait comes before findRow because
        // findRow throws when no text matches.
        waitFor { main.getString(R.string.stories_you) in board.requireView().shownTexts() }
        board.requireView().findRow(main.getString(R.string.stories_you)).performClick()
        var record: RecordStoryFragment? = null
        // record is captured inside the wait, so the fragment whose view was found there is the
        // one used below.
        waitFor { main.shown(RecordStoryFragment::class.java)?.also { record = it }?.view != null }
        val screen = record!!.requireView()

        screen.findViewById<View>(R.id.btnGallery).performClick()
        // The gallery button starts an activity for result. Its intent must be a GET_CONTENT
        // picker, and receiveResult answers that same intent with RESULT_OK and the clip's file
        // URI.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The player view showing is the sign that the picked clip was taken in before the caption
        // steps.
        waitFor { screen.findViewById<View>(R.id.playerView).isShown }
        screen.findViewById<View>(R.id.addTextBtn).performClick()
        screen.findViewById<EditText>(R.id.inputStoryTxt).setText("Sunday at the lake")
        screen.findViewById<View>(R.id.btnUpload).performClick()

        waitFor { server.state.stories.any { it["owner"] == me } }
        val story = server.state.stories.single { it["owner"] == me }
        // assertArrayEquals compares contents, so the stored clip must match what clip() builds
        // byte for byte.
        assertArrayEquals(clip(), story["clip"] as ByteArray)
        assertEquals("Sunday at the lake", story["caption"])
        // get() blocks on the work query. single() fails if no upload work, or more than one, was
        // enqueued under the worker's class name tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(UploadStoryWorker::class.java.name).get().single()
        // The work is looked up again by id on each check, because a WorkInfo is a snapshot of one
        // moment.
        waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
    }
}
