// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.appcompat.view.ContextThemeWrapper
import org.jetbrains.anko.AnkoContext

/** The steps every builder takes: find the context, theme it, add the new view to its parent. */
object AnkoInternals {

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is not a ViewGroup or an AnkoContext")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0 && !(ctx is ContextThemeWrapper && ctx.themeResId == theme)) ContextThemeWrapper(ctx, theme)
        else ctx

    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw IllegalArgumentException("$manager is not a ViewGroup or an AnkoContext")
        }
    }

    /** An Activity takes the view as its content view. */
    fun <T : View> addView(activity: Activity, view: T) {
        AnkoContext.create(activity, activity, true).addView(view, null)
    }

    /** Calls f on view and on every view below it. */
    fun applyRecursively(view: View, f: (View) -> Unit) {
        f(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                applyRecursively(view.getChildAt(i), f)
            }
        }
    }
}
