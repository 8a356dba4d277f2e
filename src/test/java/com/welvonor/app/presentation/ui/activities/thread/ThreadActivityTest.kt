package com.welvonor.app.presentation.ui.activities.thread

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.callAs
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.fragments.me.openLink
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

    /** The owner and Anna, matched, with Anna's [greeting] in their thread; answers both ids. */
    private fun matchedWithAnna(greeting: String = "Hi from Anna"): Pair<Long, Long> {
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        wrote(anna, me, greeting, minutesAgo = 5)
        return me to anna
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
        val (me, anna) = matchedWithAnna()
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

    /** Types [text] and taps send, again after a "too fast" (the thread takes no send in its first half second). */
    private fun send(thread: ThreadActivity, text: String) {
        val input = thread.findViewById<EditText>(R.id.input)
        input.setText(text)
        waitFor { thread.findViewById<android.view.View>(R.id.send).performClick(); input.text.isEmpty() }
    }

    @Test
    fun aReplyTheOtherSideMakesPaidShowsItsPromo() {
        val (_, anna) = matchedWithAnna()
        server.state.user(anna)!!["paidReply"] = 1020
        val thread = openThread(anna)
        send(thread, "Hello")
        waitFor { thread.supportFragmentManager.fragments.any { it is com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment } }
        val promo = thread.supportFragmentManager.fragments.filterIsInstance<com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment>().single()
        assertEquals(29, promo.requireArguments().getInt("ARG_TAG_PURCHASE_CONTEXT"))
        assertTrue(server.state.messages.none { it["m"] == "Hello" })
    }

    @Test
    fun typingAndReadReceiptsTravelOverTheSocket() {
        val (me, anna) = matchedWithAnna()
        val annasSocket = socketOf(anna)
        val thread = openThread(anna)
        // the thread tells the other side once its first 3 s are past, as the user goes on typing
        val input = thread.findViewById<EditText>(R.id.input)
        waitFor { input.append("."); annasSocket.any { "typing" in it } }
        assertTrue(annasSocket.toString(), annasSocket.any { "typing" in it })
        send(thread, "Nice to meet you")

        server.socket.send(me, mapOf("type" to "typing", "s" to anna, "r" to me))
        val status = thread.findViewById<android.widget.TextView>(R.id.toolbarSubtitle)
        waitFor { status.text.toString() == thread.getString(R.string.thread_typing) }
        assertEquals(thread.getString(R.string.thread_typing), status.text.toString())

        callAs(anna, "POST", "messages/read", "user_id" to me)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(list).any { it.startsWith("Read") } }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Read") })

        // the host's part: the thread is the top of the app's task, as Android reports it
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setTasks(listOf(android.app.ActivityManager.RunningTaskInfo().apply { topActivity = thread.componentName }))
        callAs(anna, "POST", "messages/thread", "user_id" to me, "text" to "Great!")
        waitFor { annasSocket.any { "was_read" in it } }
        assertTrue("a message read in the open thread tells Anna", annasSocket.any { "was_read" in it })
    }

    @Test
    fun aSentMessageIsDeletedFromItsLongPress() {
        val (me, anna) = matchedWithAnna()
        wrote(me, anna, "Sorry, wrong chat", minutesAgo = 4)
        val thread = openThread(anna)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Sorry, wrong chat" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Sorry, wrong chat" in texts(it) }.performLongClick()
        var confirm: android.app.Dialog? = null
        waitFor { confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; confirm != null }
        (confirm as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "Sorry, wrong chat" !in texts(list) }
        assertTrue(server.state.messages.none { it["m"] == "Sorry, wrong chat" })
        assertTrue("Sorry, wrong chat" !in texts(list))
    }

    @Test
    fun aGifPickedFromTheGifPanelIsSent() {
        val (me, anna) = matchedWithAnna("Send me a gif")
        val thread = openThread(anna)
        attach(thread, R.id.gifBtn) { thread.gif() }
        val gifs = com.welvonor.app.views(thread.findViewById(R.id.gifRoot)).filterIsInstance<RecyclerView>().single()
        waitFor { gifs.findViewHolderForAdapterPosition(0) != null }
        com.welvonor.app.views(gifs.findViewHolderForAdapterPosition(0)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        waitFor { server.state.messages.any { it["t"] == 2 } }
        val message = server.state.messages.single { it["t"] == 2 }
        assertEquals(listOf(me, anna), listOf(message["from"], message["to"]))
        assertTrue(message.toString(), (message["a"] as Map<*, *>)["gif"].toString().endsWith("/media/f4b400/hello.gif"))
        assertTrue(server.state.requests.any { it.path == "v1/gifs/trending" })
    }

    @Test
    fun aChatRequestWaitsUntilTheOtherSideAcceptsIt() {
        val me = signedInUser()
        val mia = seeded("Mia")
        wrote(me, mia, "May I write to you?", minutesAgo = 5)
        server.state.messages.last()["request"] = true
        val thread = openThread(mia)
        val input = thread.findViewById<android.view.View>(R.id.include)
        waitFor { "May I write to you?" in texts(thread.findViewById(R.id.recyclerView)) && !input.isShown }
        assertTrue("the input waits for the answer", !input.isShown)

        callAs(mia, "POST", "messages/request", "operation" to "accept", "user_id" to me)
        waitFor { input.isShown }
        assertTrue(input.isShown)
        assertTrue(server.state.messages.none { it["request"] == true })
    }

    @Test
    fun theSupportThreadOpensFromSettingsWithItsRating() {
        val me = signedInUser()
        val bot = server.state.addUser("Support", "female", 30)["id"] as Long
        server.state.warmup["supportId"] = mapOf("1" to bot, "2" to bot)
        server.state.messages += mutableMapOf("id" to server.state.newId(), "from" to bot, "to" to me, "ts" to System.currentTimeMillis() - 60_000,
            "t" to 19, "m" to "Solved?", "read" to false, "a" to mapOf("text" to "Did this solve your problem?", "yesMessage" to "Glad to help! Rate us?",
                "noMessage" to "Sorry", "showRate" to 1, "dialogId" to 77, "rateMessages" to listOf(mapOf("value" to 5, "text" to "Thanks for the stars!"))))
        val main = openLink("settings")
        waitFor { main.findViewById<android.view.View?>(R.id.supportContainer)?.isShown == true }
        main.findViewById<android.view.View>(R.id.supportContainer).performClick()
        val started = nextStarted()!!
        assertTrue(started.getBooleanExtra("is_support_open", false))
        val thread = Robolectric.buildActivity(ThreadActivity::class.java, started).setup().get()
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        fun shown(id: Int) = com.welvonor.app.views(list).firstOrNull { it.id == id && it.isShown }
        waitFor { shown(R.id.btnYes) != null }
        shown(R.id.btnYes)!!.performClick()
        waitFor { shown(R.id.ratingBar) != null }
        (shown(R.id.ratingBar) as android.widget.RatingBar).rating = 5f
        waitFor { "Thanks for the stars!" in texts(list) && server.state.requests.any { it.path == "support/rate" } }
        assertTrue(texts(list).toString(), "Thanks for the stars!" in texts(list))
        assertEquals(listOf("5", "77"), server.state.requests.single { it.path == "support/rate" }.let { listOf(it.param("rate"), it.param("dialog_id")) })
        assertEquals("1", server.state.requests.single { it.path == "support/dialogs/close" }.param("close_ticket"))
        // the bot's thread offers its questions, which open the bot's screen
        thread.findViewById<android.view.View>(R.id.btnQuestion).apply { assertTrue(isShown) }.performClick()
        assertEquals(com.welvonor.app.presentation.ui.activities.FragmentContainerActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** N11: when the device loses its network, the open thread shows its no-connection bar. */
    @Test
    fun aLostConnectionShowsTheNoConnectionBar() {
        val (_, anna) = matchedWithAnna()
        val thread = openThread(anna)
        waitFor { "Hi from Anna" in texts(thread.findViewById<RecyclerView>(R.id.recyclerView)) }
        // the host's part: Android drops the active network and broadcasts the change to the manifest's receiver
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { thread.findViewById<android.view.View>(R.id.noConnection).isShown }
        assertTrue(thread.findViewById<android.view.View>(R.id.noConnection).isShown)
    }
}
