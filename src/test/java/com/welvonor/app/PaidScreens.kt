package com.welvonor.app

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.huawei.hms.support.api.iap.json.IapClient
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import org.junit.Assert.assertTrue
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

/** A finger's short tap at [x], [y] of the window: down, then up 100 ms later, dispatched as a screen's touch is. */
fun Activity.touch(x: Float, y: Float) {
    val down = SystemClock.uptimeMillis()
    for ((action, at) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 100))
        MotionEvent.obtain(down, at, action, x, y, 0).also { window.decorView.dispatchTouchEvent(it) }.recycle()
}

/** A finger's short tap on [view]'s centre. */
fun Activity.touch(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touch(at[0] + view.width / 2f, at[1] + view.height / 2f)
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

/** The trial paywall's product in the kit's purchases. */
const val TRIAL_SKU = "1week_trial_sub_9_99"

/**
 * The owner [id]'s trial paywall from the start, where they tap buy and the store's purchase page answers with
 * [data] signed by [signature] (the test's own purchase, `IapClient.setTestPurchase`); returns once the app sent
 * the purchase to the server.
 */
fun ServerTest.buyOnPaywall(id: Long, data: String, signature: String) {
    server.state.user(id)!!["kasha"] = mapOf("type" to "filtersDoubleHorizontal", "sku" to TRIAL_SKU, "price" to 9.99,
        "bundles" to listOf(mapOf("key" to "1month_sub_19_99", "price" to 19.99, "order" to 0),
            mapOf("key" to TRIAL_SKU, "price" to 9.99, "trial" to true, "order" to 1)))
    val paywall = startApp(KashaStepsActivity::class.java)
    waitFor { paywall.window.decorView.findViewById<View>(R.id.action) != null }
    IapClient.setTestPurchase(2, TRIAL_SKU, data, signature)
    paywall.tap(R.id.action)
    val page = nextStarted() ?: throw AssertionError("no store page; ${trail(paywall)}")
    // The store's page answers the activity that started it, as Android delivers it; the page carries its answer.
    shadowOf(paywall).receiveResult(page, Activity.RESULT_OK, page)
    waitFor { server.state.requests.any { it.path == "payments/huawei" } }
    assertTrue(trail(paywall), server.state.requests.any { it.path == "payments/huawei" })
}
