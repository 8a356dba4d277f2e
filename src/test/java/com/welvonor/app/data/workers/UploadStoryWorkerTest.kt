/*
 * Hands video files to UploadStoryWorker through WorkManager, as the record screen does. It then
 * reads the outcome from the work's state, the test server's request log and stories, tracked
 * events and the texts on the main screen. upload enqueues a one-time request with the file path
 * under FILE_KEY and returns its id; work reads that request's current WorkInfo. The cases are a
 * normal clip, a path containing a space, an empty file the server refuses, and a file that does
 * not exist.
 */
package com.welvonor.app.data.workers

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Data
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.fragments.stories.clip
import com.welvonor.app.presentation.ui.fragments.stories.shownTexts
import com.welvonor.app.presentation.ui.fragments.stories.tracked
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.UUID

/**
 * Each test signs in and starts the main screen before enqueuing, and some check the texts shown
 * on that screen.
 */
class UploadStoryWorkerTest : ServerTest() {

    /** Hands a file to the worker as the record screen does. */
    private fun upload(file: File): UUID = OneTimeWorkRequest.Builder(UploadStoryWorker::class.java)
        .setInputData(Data.Builder().putString(UploadStoryWorker.FILE_KEY, file.path).build()).build()
        .also { WorkManager.getInstance(app).enqueue(it) }.id

    /**
     * get() blocks until WorkManager answers; the !! makes an unknown id fail the test.
     */
    private fun work(id: UUID) = WorkManager.getInstance(app).getWorkInfoById(id).get()!!

    @Test
    fun theClipIsPostedToTheUploadHostOfTheWarmupAndStored() {
        val me = signedInUser()
        val main = startApp(MainActivity::class.java)
        val id = upload(File(app.cacheDir, "story.mp4").apply { writeBytes(clip()) })

        // The upload counts as done only when the work has succeeded and the finish event has been
        // tracked.
        waitFor { work(id).state == WorkInfo.State.SUCCEEDED && tracked("videoStories_upload_finish") }
        // There must be exactly one call to video/upload.php, and its video part must hold the
        // clip's bytes unchanged.
        val call = server.state.requests.single { it.path == "video/upload.php" }
        assertArrayEquals(clip(), call.parts["video"]!!.second)
        // The form fields carry the owner's id as text, "pk" and type "3".
        assertEquals(listOf(me.toString(), "pk", "3"), listOf(call.param("user_id"), call.param("pk"), call.param("type")))
        assertEquals(me, server.state.stories.single()["owner"])
        assertTrue(tracked("videoStories_upload_start"))
        waitFor { main.getString(R.string.story_is_loading) in main.window.decorView.shownTexts() }
        assertTrue(main.getString(R.string.story_is_loading) in main.window.decorView.shownTexts())
    }

    @Test
    fun aClipWhosePathHasASpaceIsUploaded() {
        signedInUser()
        startApp(MainActivity::class.java)
        val id = upload(File(app.cacheDir, "my story.mp4").apply { writeBytes(clip()) })

        // isFinished covers both success and failure, so the assert below reports which one
        // happened.
        waitFor { work(id).state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work(id).state)
        assertArrayEquals(clip(), server.state.requests.single { it.path == "video/upload.php" }.parts["video"]!!.second)
    }

    @Test
    fun aRefusedUploadIsRetriedAndAMissingFileFails() {
        signedInUser()
        val main = startApp(MainActivity::class.java)
        // The server refuses a zero-byte file; after one attempt the work is back in ENQUEUED, so
        // it is retried rather than failed.
        val refused = upload(File(app.cacheDir, "empty.mp4").apply { writeBytes(ByteArray(0)) })
        waitFor { work(refused).runAttemptCount == 1 && work(refused).state == WorkInfo.State.ENQUEUED && tracked("videoStories_upload_failed") }
        assertEquals(WorkInfo.State.ENQUEUED, work(refused).state)
        assertTrue(tracked("videoStories_upload_failed"))
        waitFor { main.getString(R.string.failed_upload_story) in main.window.decorView.shownTexts() }
        assertTrue(main.getString(R.string.failed_upload_story) in main.window.decorView.shownTexts())

        // This file is never written, so it does not exist; its work ends FAILED, and neither file
        // leaves a stored story.
        val missing = upload(File(app.cacheDir, "gone.mp4"))
        waitFor { work(missing).state == WorkInfo.State.FAILED }
        assertEquals(WorkInfo.State.FAILED, work(missing).state)
        assertTrue(server.state.stories.isEmpty())
    }
}
