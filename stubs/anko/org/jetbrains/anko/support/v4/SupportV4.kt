// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.support.v4

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.legacy.widget.Space
import androidx.viewpager.widget.ViewPager
import java.io.Serializable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/** Builds a fragment's UI in its context; the root view is the AnkoContext's view. */
inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
    AnkoContext.create(requireContext(), this).apply(init)

/** Puts params into the fragment's arguments. */
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    val bundle = Bundle(params.size)
    for ((key, value) in params) {
        // Anko's bundleOf stores primitive arrays with putIntArray and the like; here they have no
        // branch of their own and, since Java arrays are Serializable, they go to putSerializable.
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Argument $key has an unsupported type ${value.javaClass.name}")
        }
    }
    arguments = bundle
    return this
}

/**
 * Extends AndroidX's NestedScrollView, and this file takes AndroidX fragments, whereas Anko's
 * support-v4 module uses the support library's classes.
 */
open class _NestedScrollView(ctx: Context) : NestedScrollView(ctx) {

    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit
    ): T {
        val params = FrameLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = FrameLayout.LayoutParams(width, height)
        return this
    }
}

inline fun ViewManager.nestedScrollView(init: _NestedScrollView.() -> Unit): NestedScrollView =
    ankoView({ ctx: Context -> _NestedScrollView(ctx) }, 0, init)

inline fun ViewManager.viewPager(init: ViewPager.() -> Unit): ViewPager =
    ankoView({ ctx: Context -> ViewPager(ctx) }, 0, init)

fun ViewManager.space(): Space = space {}

inline fun ViewManager.space(init: Space.() -> Unit): Space = ankoView({ ctx: Context -> Space(ctx) }, 0, init)
