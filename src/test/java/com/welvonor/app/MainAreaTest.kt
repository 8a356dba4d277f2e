package com.welvonor.app

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.server.Call

/** What the tests of the main screen, the finder, profiles and the activity centre share. */
abstract class MainAreaTest : ServerTest() {

    /** The id of a seeded user. */
    fun seeded(name: String) = server.state.users.values.first { it["name"] == name }["id"] as Long

    fun startMain(): MainActivity = startApp(MainActivity::class.java).also { main -> waitFor { main.fragments().isNotEmpty() } }

    /** Hands the running main screen a local link `hily://local/<link>`, as the app does with a new intent. */
    fun MainActivity.openLink(link: String) {
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }
            .invoke(this, Intent("com.welvonor.app.DeepLink", Uri.parse("hily://local/$link")))
    }

    /** The texts shown under a view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view with this text (or the clickable view holding it); false when none shows. */
    fun click(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        var view = find(root) ?: return false
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view.performClick()
    }

    fun FragmentActivity.shows(text: String) = texts(window.decorView).any { text in it }

    /** Every fragment of an activity, the nested ones too. */
    fun FragmentActivity.fragments(): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(supportFragmentManager.fragments)
    }

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T? = fragments().filterIsInstance<T>().lastOrNull()

    fun calls(method: String, path: String): List<Call> =
        synchronized(server.state) { server.state.requests.filter { it.method == method && it.path == path } }

    /** A finger drag across a view by a part of its width (negative: to the left). */
    fun drag(view: View, part: Float) {
        val time = SystemClock.uptimeMillis()
        val y = view.height / 2f
        var x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(10) {
            x += view.width * part / 10
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * (it + 1), MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, y, 0))
    }
}
