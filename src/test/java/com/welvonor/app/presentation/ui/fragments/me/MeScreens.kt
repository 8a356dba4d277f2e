package com.welvonor.app.presentation.ui.fragments.me

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvonor.app.ServerTest
import com.welvonor.app.data.model.pojo.auth.AuthResponse
import kotlinx.coroutines.runBlocking
import com.welvonor.app.presentation.ui.activities.main.MainActivity

/** Starts the app signed in, as a tap on a `hily://local/<path>` link does, and returns the MainActivity it opens. */
fun ServerTest.openLink(path: String): MainActivity =
    startApp(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hily://local/$path")))

private fun fragmentsOf(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + fragmentsOf(it.childFragmentManager) }

/** The last added fragment of type T in the activity, child fragments included. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T? = fragments().filterIsInstance<T>().lastOrNull { it.isAdded }

fun FragmentActivity.fragments(): List<Fragment> = fragmentsOf(supportFragmentManager)

/** The first shown view under this one whose text is [text] (or that holds a TextView with it, when [row]). */
fun View.withText(text: CharSequence): View? {
    if (this is TextView && this.text.toString() == text.toString() && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** The nearest clickable view that holds the text. */
fun View.tapText(text: CharSequence): Boolean {
    var view: View? = withText(text) ?: return false
    while (view != null && !view.isClickable) view = view.parent as? View
    return view?.performClick() ?: false
}

/** Lets the app run for [ms] (the main looper and background work), to see that nothing more comes. */
fun ServerTest.settle(ms: Long = 600) {
    val end = System.currentTimeMillis() + ms
    waitFor { System.currentTimeMillis() > end }
}

/** The first shown view of type T under this one. */
inline fun <reified T : View> View.find(): T? = findOf(T::class.java)

fun <T : View> View.findOf(type: Class<T>): T? {
    if (type.isInstance(this) && isShown) return type.cast(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findOf(type)?.let { return it }
    return null
}

/** A signed-in user as after an email log-in, which the app stores with login type "sign_in"; returns the id. */
fun ServerTest.signedInByEmail(name: String = "Sam"): Long {
    val id = signedInUser(name)
    val auth = app.mDataBaseHelper.getAuth()!!
    runBlocking {
        app.mDataBaseHelper.saveAuth(AuthResponse().apply {
            userId = id; accessToken = auth.accessToken; refreshToken = auth.refreshToken; expires = auth.expires
        }, "sign_in")
    }
    return id
}
