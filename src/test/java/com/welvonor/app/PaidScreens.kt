package com.welvonor.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The views under this one, itself first. */
fun View.tree(): Sequence<View> = sequence {
    yield(this@tree)
    if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
}

private fun View.shown(): Boolean = generateSequence(this) { it.parent as? View }.all { it.visibility == View.VISIBLE }

/** The texts the screen shows, as the user reads them. */
fun Activity.texts(): List<String> =
    window.decorView.tree().filterIsInstance<TextView>().filter { it.shown() }.map { it.text.toString() }.toList()

fun Activity.shows(text: String) = texts().any { it.contains(text) }

/** Taps the shown view with this text (or its nearest ancestor that takes taps). */
fun Activity.tap(text: String, nth: Int = 0) {
    val view = window.decorView.tree().filterIsInstance<TextView>().filter { it.shown() && it.text.toString() == text }.elementAtOrNull(nth)
        ?: throw AssertionError("no \"$text\" on ${this::class.java.simpleName}: ${texts()}")
    generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Taps the shown view with this id. */
fun Activity.tap(id: Int) {
    val view = window.decorView.tree().firstOrNull { it.id == id && it.shown() }
        ?: throw AssertionError("no view ${resources.getResourceEntryName(id)} on ${this::class.java.simpleName}")
    view.performClick()
}

/** The next activity the app starts, or null when it starts none within [ServerTest.waitFor]. */
fun ServerTest.nextStarted(): Intent? {
    var next: Intent? = null
    waitFor { shadowOf(app).nextStartedActivity?.also { next = it } != null }
    return next
}

/** Taps the first shown view of this type (for views that draw their own text). */
inline fun <reified T : View> Activity.tapFirst() {
    (window.decorView.tree().filterIsInstance<T>().firstOrNull { it.isShown } ?: throw AssertionError("no ${T::class.java.simpleName}")).performClick()
}

/** What the server got and what the screen shows, for a failing check's message. */
fun ServerTest.trail(activity: Activity? = null) =
    "server got ${server.state.requests.map { "${it.method} ${it.path}" + (it.param("action")?.let { a -> " $a ${it.param("data") ?: ""}" } ?: "") }}" +
        (activity?.let { "; shows ${it.texts()}" } ?: "")

/**
 * The host's part for the app's API client: on Android, Retrofit hands `enqueue` results to the main thread;
 * on the JVM it finds no Android platform and answers on OkHttp's threads. This points the app's ApiService
 * client at the main looper, as Android's platform would.
 */
fun ServerTest.deliverOnMainThread() {
    val component = com.welvonor.app.presentation.AppDelegate.appComponent
    val api = component.javaClass.getDeclaredField("provideApiProvider").apply { isAccessible = true }
        .get(component) as javax.inject.Provider<*>
    val handler = java.lang.reflect.Proxy.getInvocationHandler(api.get())
    val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as retrofit2.Retrofit
    val main = java.util.concurrent.Executor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
    fun setField(owner: Any, name: String, value: Any?) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    setField(retrofit, "callbackExecutor", main)
    retrofit.callAdapterFactories().filter { it.javaClass.simpleName == "DefaultCallAdapterFactory" }
        .forEach { setField(it, "callbackExecutor", main) }
    (retrofit.javaClass.getDeclaredField("serviceMethodCache").apply { isAccessible = true }.get(retrofit) as MutableMap<*, *>).clear()
}
