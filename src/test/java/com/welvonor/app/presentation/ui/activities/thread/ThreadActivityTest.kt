package com.welvonor.app.presentation.ui.activities.thread

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.launch
import com.welvonor.app.attach
import com.welvonor.app.crop
import com.welvonor.app.shoot
import com.welvonor.app.startedForResult
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import com.welvonor.app.socketOf
import com.welvonor.app.texts
import com.welvonor.app.wrote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J18: the chat thread. */
class ThreadActivityTest : ServerTest() {

    /** Opens the thread with [user] from the messages list, as the user would. */
    private fun openThread(user: Long): ThreadActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout>(R.id.bottomBar)
            .getTabItem(com.welvonor.app.presentation.ui.activities.main.TabControl.MESSAGES).performClick()
        val name = server.state.user(user)!!["name"].toString()
        var row: android.view.View? = null
        waitFor {
            row = main.findViewById<RecyclerView?>(R.id.recyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
            }
            row != null
        }
        row!!.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ThreadActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(ThreadActivity::class.java, started).setup().get()
    }

    private fun sent() = server.state.requests.filter { it.method == "POST" && it.path == "messages/thread" }

    /** J19: a photo shot for the thread is cropped, uploaded and sent; so is a clip from VideoCameraActivity. */
    @Test
    fun aPhotoAndAClipForTheThreadAreUploadedAndSent() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        wrote(anna, me, "Send me a picture", minutesAgo = 5)
        val thread = openThread(anna)
        attach(thread, R.id.cameraBtn) { thread.camera() }
        shoot(thread)
        crop(thread)
        waitFor { server.state.messages.any { it["t"] == 3 } }
        val photo = server.state.uploads.single()
        assertEquals(listOf(me, 1, "client"), listOf(photo["owner"], photo["type"], (photo["params"] as Map<*, *>)["source"]))
        assertTrue(server.state.uploadBytes[photo["id"]]!!.isNotEmpty())
        val message = server.state.messages.single { it["t"] == 3 }
        assertEquals(listOf(me, anna, photo), listOf(message["from"], message["to"], message["a"]))
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName } }
        waitFor { "ImageRightHolder" in rows() }
        assertTrue(rows().toString(), "ImageRightHolder" in rows())

        attach(thread, R.id.videoCameraBtn) { thread.videoCamera() }
        val camera = startedForResult(thread, com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity::class.java)
        val clip = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(thread).receiveResult(camera.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("path", clip.path))
        waitFor { server.state.messages.any { it["t"] == 9 } }
        val video = server.state.uploads.last()
        assertEquals(listOf("video", me, 2, 2048), listOf(video["kind"], video["owner"], video["type"], video["size"]))
        assertEquals(video, server.state.messages.single { it["t"] == 9 }["a"])
    }

    @Test
    fun theHistoryShowsAndATextMessageReachesTheOtherSide() {
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        wrote(anna, me, "Hi from Anna", minutesAgo = 5)
        val annasSocket = socketOf(anna)
        val thread = openThread(anna)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Hi from Anna" in texts(list) }
        assertTrue(texts(list).toString(), "Hi from Anna" in texts(list))

        val input = thread.findViewById<EditText>(R.id.input)
        input.setText("   ")
        Thread.sleep(600)
        thread.findViewById<android.view.View>(R.id.send).performClick()
        input.setText("Nice to meet you")
        thread.findViewById<android.view.View>(R.id.send).performClick()
        waitFor { server.state.messages.any { it["m"] == "Nice to meet you" } && annasSocket.any { "Nice to meet you" in it } }
        val message = server.state.messages.single { it["m"] == "Nice to meet you" }
        assertEquals(me to anna, message["from"] to message["to"])
        assertEquals("an empty message is not sent", 1, sent().size)
        assertTrue(annasSocket.toString(), annasSocket.any { "Nice to meet you" in it })
        waitFor { "Nice to meet you" in texts(list) }
        assertTrue("Nice to meet you" in texts(list))
    }

    @Test
    fun aPlacePickedForTheThreadIsSentAsALocationMessage() {
        val me = signedInUser()
        val lena = seeded("Lena")
        match(me, lena)
        wrote(lena, me, "Where shall we meet?", minutesAgo = 5)
        val thread = openThread(lena)
        attach(thread, R.id.locationBtn) { thread.location() }
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { shadowOf(thread).nextStartedActivityForResult?.also { picker = it } != null }
        assertEquals(com.welvonor.app.presentation.ui.activities.location.LocationActivity::class.java.name, picker!!.intent.component!!.className)
        assertEquals(ThreadActivity.CODE_LOCATION, picker!!.requestCode)

        val place = com.welvonor.app.data.model.pojo.location.LocationFbResponse.LocationPlace(1).apply {
            name = "Cafe Kranzler"
            location = com.welvonor.app.data.model.pojo.location.Location("Kurfuerstendamm 18", 52.5036, 13.3327)
        }
        shadowOf(thread).receiveResult(picker!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("location", place))
        waitFor { server.state.messages.any { it["t"] == 5 } }
        val message = server.state.messages.single { it["t"] == 5 }
        assertEquals(listOf(me, lena), listOf(message["from"], message["to"]))
        assertEquals(mapOf("title" to "Cafe Kranzler", "address" to "Kurfuerstendamm 18", "lat" to 52.5036, "lon" to 13.3327), message["a"])
    }
}
