package com.welvonor.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList

/* Helpers of the messages area's tests: the seeded users, matches and messages on the stand-in, the other side's calls. */

fun ServerTest.seeded(name: String): Long = server.state.users.values.first { it["name"] == name }["id"] as Long

fun ServerTest.match(a: Long, b: Long) {
    server.state.likes += a to b
    server.state.likes += b to a
}

/** A message [from] sent [to] [minutesAgo], as the stand-in stores one. */
fun ServerTest.wrote(from: Long, to: Long, text: String, minutesAgo: Long, read: Boolean = false) {
    server.state.messages += mutableMapOf("id" to server.state.newId(), "from" to from, "to" to to,
        "ts" to System.currentTimeMillis() - minutesAgo * 60_000, "t" to 1, "m" to text, "a" to null, "read" to read)
}

/** Every view under [root] (itself included). */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The shown text views' texts under [root]. */
fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** Opens [user]'s socket as their app would (`init` with their id); answers the list of every event it receives. */
fun ServerTest.socketOf(user: Long): MutableList<String> {
    val received = CopyOnWriteArrayList<String>()
    val url = server.url.replace("http", "ws") + "/socket.io/?EIO=3&transport=websocket"
    OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("42[\"init\",{\"userId\":$user}]")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.startsWith("42")) received += text
        }
    })
    waitFor { server.socket.connected(user) }
    return received
}

/** Like [ServerTest.startApp], with patience for a loaded machine: each next activity may take up to 40 s. */
fun <T : android.app.Activity> ServerTest.launch(until: Class<T>, intent: android.content.Intent = android.content.Intent(android.content.Intent.ACTION_MAIN)): T {
    var current: android.app.Activity = org.robolectric.Robolectric.buildActivity(com.welvonor.app.presentation.ui.activities.splash.SplashActivity::class.java,
        intent.setClass(app, com.welvonor.app.presentation.ui.activities.splash.SplashActivity::class.java)).setup().get()
    while (!until.isInstance(current)) {
        var next: android.content.Intent? = null
        repeat(4) { if (next == null) waitFor { org.robolectric.Shadows.shadowOf(app).nextStartedActivity?.also { next = it } != null } }
        val started = next?.takeIf { it.component != null }
            ?: throw AssertionError("the app stays on ${current::class.java.simpleName}: " + texts(current.window.decorView) +
                " after " + server.state.requests.map { it.method + " " + it.path })
        bindSocketService()
        @Suppress("UNCHECKED_CAST")
        current = org.robolectric.Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started).setup().get()
    }
    return until.cast(current)!!
}

/** Opens the thread's attach sheet and taps its [button] once it shows; the sheet closes and the thread acts on it. */
fun ServerTest.attach(thread: androidx.fragment.app.FragmentActivity, button: Int) {
    thread.findViewById<View>(R.id.attach).performClick()
    fun sheet() = thread.supportFragmentManager.fragments.filterIsInstance<com.welvonor.app.presentation.ui.activities.thread.ThreadAttachAlert>().singleOrNull()
    waitFor { sheet()?.view?.findViewById<View>(button)?.isShown == true }
    sheet()!!.requireView().findViewById<View>(button).performClick()
    waitFor { sheet() == null }
}

/** [user]'s own app calls the stand-in: [method] [path] with [params] as a form (a GET's in its path), signed in as [user]; answers the body. */
fun ServerTest.callAs(user: Long, method: String, path: String, vararg params: Pair<String, Any>): String {
    val token = server.state.signIn(user)["accessToken"] as String
    val form = okhttp3.FormBody.Builder().apply { params.forEach { add(it.first, it.second.toString()) } }.build()
    val request = Request.Builder().url(server.url + "/" + path).header("Authorization", "Bearer $token").method(method, form.takeIf { method != "GET" }).build()
    return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
}
