package com.welvonor.app.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvonor.app.R
import com.welvonor.app.ServerTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Whether the app starts an activity of [type] within 10 s, the host's part (the test's waitFor) running meanwhile. */
fun ServerTest.started(type: Class<out Activity>): Boolean {
    var found = false
    waitFor {
        while (!found) found = (shadowOf(app).nextStartedActivity ?: break).component?.className == type.name
        found
    }
    return found
}

/** Every fragment the activity holds, nested ones too. */
fun FragmentActivity.fragments(): List<Fragment> {
    fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(supportFragmentManager)
}

/** The shown fragment of type [T], the last one added. */
inline fun <reified T : Fragment> FragmentActivity.fragment(): T? = fragments().filterIsInstance<T>().lastOrNull { it.isVisible }

/** Every view the activity shows, in its window and in its dialogs, depth first. */
fun Activity.views(): List<View> {
    val roots = listOf(window.decorView) + ((this as? FragmentActivity)?.fragments()
        ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView } ?: emptyList())
    return roots.flatMap { it.views() }
}

fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
    (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

/** The shown text view whose text is [text] (or the string resource [text]), if any. */
fun Activity.shown(text: Any): TextView? = views().shown(this, text)

fun List<View>.shown(activity: Activity, text: Any): TextView? {
    val wanted = if (text is Int) activity.getString(text) else text.toString()
    return filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == wanted }
}

/** Taps the shown view with [text], as the user would. */
fun Activity.tap(text: Any): Unit = com.welvonor.app.auth.tap(shown(text) ?: throw AssertionError("no \"$text\" shown"))

fun tap(view: View): Unit {
    (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
}

/** Agrees to the consent pager's pages with its own button up to the last, the only page that shows Later, and taps Later there. */
fun laterOnTheLastPage(pager: View) {
    val later = pager.findViewById<View>(R.id.action_later)
    repeat(3) {
        assertFalse("Later shows before the last page", later.isShown)
        tap(pager.findViewById(R.id.action))
    }
    assertTrue(later.isShown)
    tap(later)
}

/** Types into the [index]th shown text field under [root]. */
fun View.type(index: Int, text: String) {
    views().filterIsInstance<EditText>().filter { it.isShown }[index].setText(text)
}

/** What the server got and which fragments show, for a failing check's message. */
fun ServerTest.seen(activity: FragmentActivity) =
    "server got ${server.state.requests.map { it.path }}; fragments ${activity.fragments().map { it.javaClass.simpleName }}"

/** Lets the main looper and the app's background work run for [millis], as a user pausing would. */
fun ServerTest.settle(millis: Long = 1000) {
    val end = System.currentTimeMillis() + millis
    waitFor { System.currentTimeMillis() > end }
}
