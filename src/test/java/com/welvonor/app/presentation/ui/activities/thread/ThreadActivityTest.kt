/*
 * Runs the chat thread end to end against the test server and its socket. It covers text, photo,
 * clip, voice and gif messages, typing and read receipts, deletion, chat requests in both
 * directions, the support thread with its rating, and the no-connection bar. Threads are reached
 * as a user reaches them, through the main screen's messages tab, and the started intent is turned
 * into the activity by hand. Where it can, each send is checked on three sides: the server's
 * stored messages and uploads, the other user's socket frames, and the rows the list shows. The
 * thread ignores sends in its first half second and reports typing only later, so helpers retry or
 * poll instead of acting once.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.video.VideoRecorder
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import com.welvonor.app.callAs
import com.welvonor.app.nextStarted
import com.welvonor.app.presentation.ui.fragments.me.openLink
import com.welvonor.app.presentation.ui.fragments.me.tapText
import com.welvonor.app.launch
import com.welvonor.app.attach
import com.welvonor.app.crop
import com.welvonor.app.shoot
import com.welvonor.app.startedForResult
import com.welvonor.app.match
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.seeded
import com.welvonor.app.socketOf
import com.welvonor.app.texts
import com.welvonor.app.touch
import com.welvonor.app.wrote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The chat thread. */
class ThreadActivityTest : ServerTest() {

    /** Opens the thread with [user] from the messages list, as the user would. */
    private fun openThread(user: Long): ThreadActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout>(R.id.bottomBar)
            .getTabItem(com.welvonor.app.presentation.ui.activities.main.TabControl.MESSAGES).performClick()
        val name = server.state.user(user)!!["name"].toString()
        var row: android.view.View? = null
        // The conversation row appears only after the list loads, so the visible children are
        // polled until one shows the user's stored name. Only rows already laid out are searched.
        waitFor {
            row = main.findViewById<RecyclerView?>(R.id.recyclerView)?.let { list ->
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }
            }
            row != null
        }
        row!!.performClick()
        // The row click starts ThreadActivity through the application. The intent is therefore
        // taken from the shadow and the activity built from it, with the extras the app put in.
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

    /**
     * Counts the app's text sends: every POST to messages/thread that the server recorded.
     */
    private fun sent() = server.state.requests.filter { it.method == "POST" && it.path == "messages/thread" }

    /** A photo shot for the thread is cropped, uploaded and sent; so is a clip from VideoCameraActivity. */
    @Test
    fun aPhotoAndAClipForTheThreadAreUploadedAndSent() {
        // The camera, audio and storage permissions are granted up front, so neither the shot nor
        // the recording stops at a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val me = signedInUser()
        val anna = seeded("Anna")
        match(me, anna)
        wrote(anna, me, "Send me a picture", minutesAgo = 5)
        val thread = openThread(anna)
        attach(thread, R.id.cameraBtn)
        shoot(thread)
        crop(thread)
        // Polling for the stored message rather than the upload covers crop, upload and send in
        // one wait.
        waitFor { server.state.messages.any { it["t"] == 3 } }
        val photo = server.state.uploads.single()
        // The single upload must belong to the signed-in user, carry the client as its source and
        // hold a non-empty byte array.
        assertEquals(listOf(me, 1, "client"), listOf(photo["owner"], photo["type"], (photo["params"] as Map<*, *>)["source"]))
        assertTrue(server.state.uploadBytes[photo["id"]]!!.isNotEmpty())
        val message = server.state.messages.single { it["t"] == 3 }
        // The message's attachment must equal the whole upload record, so every upload field is
        // compared, not just its id.
        assertEquals(listOf(me, anna, photo), listOf(message["from"], message["to"], message["a"]))
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are named by their view holder classes, so this checks how the photo is drawn, not
        // just that some row was added.
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName } }
        waitFor { "ImageRightHolder" in rows() }
        assertTrue(rows().toString(), "ImageRightHolder" in rows())

        attach(thread, R.id.videoCameraBtn)
        // The video camera is started for a result. Its request intent is kept so that the result
        // can later be handed back to the thread against it.
        val started = startedForResult(thread, VideoCameraActivity::class.java)
        val camera = Robolectric.buildActivity(VideoCameraActivity::class.java, started.intent).setup().get()
        camera.touch(camera.findViewById(R.id.btnTakePhoto)) // record
        camera.touch(camera.findViewById(R.id.btnTakePhoto)) // stop
        // The device's part (Robolectric has no camera): its recorder has written the clip and reports it to the
        // CameraView's engine, which hands it to the app's listener as at the end of any recording.
        val clip = java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // CameraView's engine field is private, and VideoResult.Stub's constructor is not public,
        // so both are reached by reflection. Only the stub's file is set, to the 2048-byte clip
        // written above.
        val engine = CameraView::class.java.getDeclaredField("mCameraEngine").apply { isAccessible = true }.get(camera.findViewById(R.id.camera_view))
        (engine as VideoRecorder.VideoResultListener).onVideoResult(VideoResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply { file = clip }, null)
        // The preview appears only after the engine reports the clip, so Send is tapped only once
        // the preview is shown.
        waitFor { camera.findViewById<android.view.View>(R.id.preview).isShown }
        camera.touch(camera.findViewById(R.id.btnSend))
        waitFor { camera.isFinishing }
        assertTrue("a finger's tap on Send closes the preview", camera.isFinishing)
        // The finished camera's result is not delivered to the thread here on its own. Its result
        // code and intent are therefore handed to the thread against the original request.
        shadowOf(thread).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        waitFor { server.state.messages.any { it["t"] == 9 } }
        // The clip is the second upload after the photo, so last() picks it. It must be a video of
        // exactly the 2048 bytes written, owned by the signed-in user.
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
        // A blank input is tapped only after 600 ms, past the thread's first half second, so the
        // tap counts. The later size check then shows that the blank text was dropped, not merely
        // sent too early.
        input.setText("   ")
        Thread.sleep(600)
        thread.findViewById<android.view.View>(R.id.send).performClick()
        input.setText("Nice to meet you")
        thread.findViewById<android.view.View>(R.id.send).performClick()
        // The wait needs both the stored message and the other user's socket frame; the stored
        // message alone would not show delivery.
        waitFor { server.state.messages.any { it["m"] == "Nice to meet you" } && annasSocket.any { "Nice to meet you" in it } }
        val message = server.state.messages.single { it["m"] == "Nice to meet you" }
        assertEquals(me to anna, message["from"] to message["to"])
        assertEquals("an empty message is not sent", 1, sent().size)
        assertTrue(annasSocket.toString(), annasSocket.any { "Nice to meet you" in it })
        waitFor { "Nice to meet you" in texts(list) }
        assertTrue("Nice to meet you" in texts(list))
    }

    /** Types [text] and taps send, again after a "too fast" (the thread takes no send in its first half second). */
    private fun send(thread: ThreadActivity, text: String) {
        val input = thread.findViewById<EditText>(R.id.input)
        input.setText(text)
        // A cleared input is the only sign that the send was taken, so the tap repeats on each
        // poll until the text is gone. A tap that comes too early leaves the text in place.
        waitFor { thread.findViewById<android.view.View>(R.id.send).performClick(); input.text.isEmpty() }
    }

    @Test
    fun aReplyTheOtherSideMakesPaidShowsItsPromo() {
        val (_, anna) = matchedWithAnna()
        // With paidReply set on the other user, the send must open the promo fragment with
        // purchase context 29 and leave no stored message.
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
        // Each poll appends a dot, so typing goes on for as long as the wait lasts and the delayed
        // typing frame can go out.
        waitFor { input.append("."); annasSocket.any { "typing" in it } }
        assertTrue(annasSocket.toString(), annasSocket.any { "typing" in it })
        send(thread, "Nice to meet you")

        // A typing event from the other user, pushed on the owner's socket, must change the
        // toolbar subtitle to the typing string.
        server.socket.send(me, mapOf("type" to "typing", "s" to anna, "r" to me))
        val status = thread.findViewById<android.widget.TextView>(R.id.toolbarSubtitle)
        waitFor { status.text.toString() == thread.getString(R.string.thread_typing) }
        assertEquals(thread.getString(R.string.thread_typing), status.text.toString())

        // The other user marks the thread read over HTTP; some row in the owner's list must then
        // start with Read.
        callAs(anna, "POST", "messages/read", "user_id" to me)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { texts(list).any { it.startsWith("Read") } }
        assertTrue(texts(list).toString(), texts(list).any { it.startsWith("Read") })

        // the host's part: the thread is the top of the app's task, as Android reports it
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setTasks(listOf(android.app.ActivityManager.RunningTaskInfo().apply { topActivity = thread.componentName }))
        // With the thread on top of the task, a message arriving in it counts as read. The owner's
        // side must then send was_read on the other user's socket.
        callAs(anna, "POST", "messages/thread", "user_id" to me, "text" to "Great!")
        waitFor { annasSocket.any { "was_read" in it } }
        assertTrue("a message read in the open thread tells Anna", annasSocket.any { "was_read" in it })
    }

    @Test
    fun aSentMessageIsDeletedFromItsLongPress() {
        val (me, anna) = matchedWithAnna()
        // The owner's own message is written to the other user, so a long press on its row leads
        // to deletion.
        wrote(me, anna, "Sorry, wrong chat", minutesAgo = 4)
        val thread = openThread(anna)
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { "Sorry, wrong chat" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Sorry, wrong chat" in texts(it) }.performLongClick()
        var confirm: android.app.Dialog? = null
        // The confirmation is the latest dialog shown. Its positive button must remove the message
        // both from the server and from the list.
        waitFor { confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; confirm != null }
        (confirm as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { "Sorry, wrong chat" !in texts(list) }
        assertTrue(server.state.messages.none { it["m"] == "Sorry, wrong chat" })
        assertTrue("Sorry, wrong chat" !in texts(list))
    }

    /** The user's finger on [view]'s centre: [action] (a MotionEvent action) dispatched to the window, as a screen's touch is. */
    private fun touch(view: android.view.View, action: Int) {
        // The event is aimed at the view's centre in window coordinates, because it is dispatched
        // to the decor view, which finds the touched child itself.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = android.os.SystemClock.uptimeMillis()
        // An up event reuses the down time of the last press, so both events of a gesture share
        // one start, as a real gesture's do.
        if (action == android.view.MotionEvent.ACTION_DOWN) downAt = now
        val event = android.view.MotionEvent.obtain(downAt, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        (view.context as android.app.Activity).window.decorView.dispatchTouchEvent(event)
        // MotionEvent.obtain takes events from a pool, so each one is returned after dispatch.
        event.recycle()
    }

    /**
     * Set on each ACTION_DOWN by touch, and read by every later event until the next press.
     */
    private var downAt = 0L

    /** A voice message is recorded by holding the record button, uploaded and sent, and the other side gets it. */
    @Test
    @org.robolectric.annotation.Config(shadows = [com.welvonor.app.RecordingMediaRecorder::class])
    fun aVoiceMessageIsRecordedUploadedAndReceived() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val (me, anna) = matchedWithAnna("Send me your voice")
        val annasSocket = socketOf(anna)
        val thread = openThread(anna)
        val record = thread.findViewById<android.view.View>(R.id.chatRecordBtn)
        waitFor { record.isShown }
        // The lambda advances the main looper's clock by the given milliseconds, so the press
        // timings below are measured in the app's time.
        val idle = { ms: Long -> shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)) }
        // a double tap turns the button to voice, a long press readies it, and the user holds it for over a second
        listOf(50L, 80L, 50L, 400L).forEachIndexed { i, pause -> touch(record, i % 2); idle(pause) }
        // After the pause comes a 700 ms press and release, and then the press that records.
        touch(record, android.view.MotionEvent.ACTION_DOWN); idle(700); touch(record, android.view.MotionEvent.ACTION_UP)
        touch(record, android.view.MotionEvent.ACTION_DOWN)
        val time = thread.findViewById<android.widget.TextView>(R.id.cameraTime)
        // The timer reading 00:01 shows that at least a second was recorded before the release.
        waitFor { time.text.startsWith("00:01") }
        touch(record, android.view.MotionEvent.ACTION_UP)
        // what Anna's app gets: each frame is 42["message", <the event's JSON>]
        fun received() = annasSocket.map { org.json.JSONObject(org.json.JSONArray(it.removePrefix("42")).getString(1)) }.firstOrNull { it.optString("type") == "13" }
        waitFor { server.state.messages.any { it["t"] == 13 } && received() != null }
        val voice = server.state.uploads.single()
        assertEquals(listOf("audio", me, 4096), listOf(voice["kind"], voice["owner"], voice["size"]))
        val message = server.state.messages.single { it["t"] == 13 }
        assertEquals(listOf(me, anna, voice), listOf(message["from"], message["to"], message["a"]))
        // The attachment id in the received frame must equal the upload's id, so the other user
        // gets the same file that was uploaded.
        assertEquals(annasSocket.toString(), voice["id"], received()?.getJSONObject("a")?.getLong("id"))
    }

    @Test
    fun aGifPickedFromTheGifPanelIsSent() {
        val (me, anna) = matchedWithAnna("Send me a gif")
        val thread = openThread(anna)
        val gifs = openGifs(thread)
        // Once the first gif's holder exists, the first view inside it with a click listener is
        // tapped, whichever child holds it.
        waitFor { gifs.findViewHolderForAdapterPosition(0) != null }
        com.welvonor.app.views(gifs.findViewHolderForAdapterPosition(0)!!.itemView).first { it.hasOnClickListeners() }.performClick()
        waitFor { server.state.messages.any { it["t"] == 2 } }
        val message = server.state.messages.single { it["t"] == 2 }
        assertEquals(listOf(me, anna), listOf(message["from"], message["to"]))
        // Only the end of the gif URL is compared, so the host in front of the path may differ.
        assertTrue(message.toString(), (message["a"] as Map<*, *>)["gif"].toString().endsWith("/media/f4b400/hello.gif"))
        // With nothing typed in search, the panel's gifs came from the trending list.
        assertTrue(server.state.requests.any { it.path == "v1/gifs/trending" })
    }

    /** Opens the gif panel from the thread's attach menu and answers its list of gifs. */
    private fun openGifs(thread: ThreadActivity): RecyclerView {
        attach(thread, R.id.gifBtn)
        // The panel's gif list must be the only RecyclerView under gifRoot; single fails on none
        // or on more than one.
        return com.welvonor.app.views(thread.findViewById(R.id.gifRoot)).filterIsInstance<RecyclerView>().single()
    }

    /** Half a second for the answer to a page that adds no gifs to arrive, as nothing on screen tells it. */
    private fun settle() = (System.currentTimeMillis() + 500).let { until -> waitFor { System.currentTimeMillis() > until } }

    /** A search run after the trending gifs showed pages on from its own results, and so do trending gifs on reopening. */
    @Test
    fun aNewGifSearchAndAReopenedPanelPageOnFromTheirOwnResults() {
        val (_, anna) = matchedWithAnna("Send me a gif")
        val thread = openThread(anna)
        val gifs = openGifs(thread)
        // Gives the offset of each request to path, in order. The pair 0 then 5 means a first page
        // of five and a second request that added nothing.
        fun pages(path: String) = server.state.requests.filter { it.path == path }.map { it.int("offset") }
        waitFor { gifs.adapter!!.itemCount == 5 && pages("v1/gifs/trending") == listOf(0, 5) }
        settle()
        thread.findViewById<EditText>(R.id.inputView).setText("hello")
        thread.findViewById<android.view.View>(R.id.btnSearch).performClick()
        // The search pages from its own results: offset 0, then 2 after its two gifs, not 5 from
        // the trending items shown before it.
        waitFor { gifs.adapter!!.itemCount == 2 && pages("v1/gifs/search").size == 2 }
        assertEquals(listOf(0, 2), pages("v1/gifs/search"))
        settle()

        // Back closes the panel. Reopening it reloads trending from offset 0 again, which makes
        // four trending requests in all: 0, 5, 0, 5.
        thread.onBackPressed()
        attach(thread, R.id.gifBtn)
        waitFor { gifs.adapter!!.itemCount == 5 && pages("v1/gifs/trending").size == 4 }
        assertEquals(listOf(0, 5, 0, 5), pages("v1/gifs/trending"))
    }

    @Test
    fun aChatRequestWaitsUntilTheOtherSideAcceptsIt() {
        val me = signedInUser()
        val mia = seeded("Mia")
        wrote(me, mia, "May I write to you?", minutesAgo = 5)
        // The message just written is flagged as a request, so the thread opens as a pending chat
        // request.
        server.state.messages.last()["request"] = true
        val thread = openThread(mia)
        val input = thread.findViewById<android.view.View>(R.id.include)
        // The wait includes the history, so an input that simply hasn't been drawn yet cannot pass
        // the hidden check.
        waitFor { "May I write to you?" in texts(thread.findViewById(R.id.recyclerView)) && !input.isShown }
        assertTrue("the input waits for the answer", !input.isShown)

        // The other user accepts over HTTP. The owner's input must appear, and no stored message
        // may keep its request flag.
        callAs(mia, "POST", "messages/request", "operation" to "accept", "user_id" to me)
        waitFor { input.isShown }
        assertTrue(input.isShown)
        assertTrue(server.state.messages.none { it["request"] == true })
    }

    @Test
    fun anIncomingChatRequestIsAcceptedOrDeclined() {
        val me = signedInUser()
        val (mia, lena) = listOf("Mia", "Lena").map { seeded(it) }
        // Two incoming requests are made, so declining one must leave the other pending and
        // acceptable.
        callAs(mia, "POST", "messages/request", "operation" to "create", "user_id" to me, "message" to "Hi, I am Mia")
        callAs(lena, "POST", "messages/request", "operation" to "create", "user_id" to me, "message" to "Hi, I am Lena")
        val lenasThread = openThread(lena)
        waitFor { lenasThread.findViewById<android.view.View?>(R.id.no)?.isShown == true }
        lenasThread.findViewById<android.view.View>(R.id.no).performClick()
        // Declining closes the thread, and the server must keep no message from the declined user.
        waitFor { lenasThread.isFinishing && server.state.messages.none { it["from"] == lena } }
        assertTrue("the declined request is gone", lenasThread.isFinishing && server.state.messages.none { it["from"] == lena })

        val thread = openThread(mia)
        val input = thread.findViewById<android.view.View>(R.id.include)
        waitFor { thread.findViewById<android.view.View?>(R.id.yes)?.isShown == true }
        // The request's text shows in the empty-state container, not in the message list.
        assertTrue(texts(thread.findViewById(R.id.emptyContainer)).toString(), "Hi, I am Mia" in texts(thread.findViewById(R.id.emptyContainer)).joinToString())
        assertTrue("the input waits for the answer", !input.isShown)
        thread.findViewById<android.view.View>(R.id.yes).performClick()
        waitFor { server.state.messages.none { it["request"] == true } }
        assertTrue(input.isShown && thread.findViewById<android.view.View?>(R.id.yes) == null)
        // The single accept request must carry the requester's id as user_id.
        assertEquals(mia.toString(), server.state.requests.single { it.param("operation") == "accept" }.param("user_id"))
        // both sides can write now
        send(thread, "Hello Mia")
        callAs(mia, "POST", "messages/thread", "user_id" to me, "text" to "Glad you answered")
        waitFor { "Glad you answered" in texts(thread.findViewById(R.id.recyclerView)) && server.state.messages.any { it["m"] == "Hello Mia" } }
        assertTrue(server.state.messages.any { it["m"] == "Hello Mia" && it["from"] == me })
        assertTrue("Glad you answered" in texts(thread.findViewById(R.id.recyclerView)))
    }

    @Test
    fun theSupportThreadOffersItsQuestionsThenLiveSupportAsksItsRatingAfterAnAnswer() {
        val me = signedInUser()
        // Opening the settings link shows the support entry only once the screen has loaded, hence
        // the wait.
        val main = openLink("settings")
        waitFor { main.findViewById<android.view.View?>(R.id.supportContainer)?.isShown == true }
        main.findViewById<android.view.View>(R.id.supportContainer).performClick()
        val started = nextStarted()!!
        // The support entry starts the thread in support mode, with the support user passed in the
        // user extra.
        assertTrue(started.getBooleanExtra("is_support_open", false))
        val thread = Robolectric.buildActivity(ThreadActivity::class.java, started).setup().get()
        val bot = started.getParcelableExtra<com.welvonor.app.data.model.pojo.user.User>("user")!!.id
        assertEquals("Support", server.state.user(bot)!!["name"])
        // the bot's questions; one that needs a person opens live support
        val questions = thread.findViewById<android.view.View>(R.id.btnQuestion)
        waitFor { questions.isShown }
        questions.performClick()
        // The questions screen is a FragmentContainerActivity started from the thread. Picking a
        // topic and then a question returns the thread to its input, with the question button
        // hidden.
        val autobot = Robolectric.buildActivity(com.welvonor.app.presentation.ui.activities.FragmentContainerActivity::class.java, nextStarted()!!).setup().get()
        waitFor { autobot.window.decorView.tapText("Payments") }
        waitFor { autobot.window.decorView.tapText("How do I cancel my subscription?") }
        val input = thread.findViewById<android.view.View>(R.id.include)
        waitFor { input.isShown && !questions.isShown }
        assertTrue(input.isShown)

        send(thread, "Please cancel my subscription")
        waitFor { server.state.messages.any { it["m"] == "Please cancel my subscription" } }
        // The support user's answer arrives over HTTP, and after it a yes button must show in the
        // list.
        callAs(bot, "POST", "messages/thread", "user_id" to me, "text" to "Done, it ends this month.")
        val list = thread.findViewById<RecyclerView>(R.id.recyclerView)
        // Finds a shown view with the given id anywhere inside the list's rows, or null.
        fun shown(id: Int) = com.welvonor.app.views(list).firstOrNull { it.id == id && it.isShown }
        waitFor { shown(R.id.btnYes) != null }
        assertTrue(texts(list).toString(), "Done, it ends this month." in texts(list))
        shown(R.id.btnYes)!!.performClick()
        waitFor { shown(R.id.ratingBar) != null }
        (shown(R.id.ratingBar) as android.widget.RatingBar).rating = 5f
        waitFor { "Thanks for the stars!" in texts(list) && server.state.requests.any { it.path == "support/rate" } }
        assertTrue(texts(list).toString(), "Thanks for the stars!" in texts(list))
        val ticket = server.state.messages.single { it["m"] == "Please cancel my subscription" }["id"].toString()
        // The rating goes out as rate 5, with the sent message's id as dialog_id; closing the
        // dialog sends close_ticket 1.
        assertEquals(listOf("5", ticket), server.state.requests.single { it.path == "support/rate" }.let { listOf(it.param("rate"), it.param("dialog_id")) })
        assertEquals("1", server.state.requests.single { it.path == "support/dialogs/close" }.param("close_ticket"))
    }

    /** When the device loses its network, the open thread shows its no-connection bar. */
    @Test
    fun aLostConnectionShowsTheNoConnectionBar() {
        val (_, anna) = matchedWithAnna()
        val thread = openThread(anna)
        // The test waits for the history first, so the bar is checked on a thread that has
        // finished opening.
        waitFor { "Hi from Anna" in texts(thread.findViewById<RecyclerView>(R.id.recyclerView)) }
        // the host's part: Android drops the active network and broadcasts the change to the manifest's receiver
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { thread.findViewById<android.view.View>(R.id.noConnection).isShown }
        assertTrue(thread.findViewById<android.view.View>(R.id.noConnection).isShown)
    }
}
