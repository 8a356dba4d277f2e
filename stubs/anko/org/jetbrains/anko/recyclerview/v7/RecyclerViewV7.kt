// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Extends the AndroidX RecyclerView, whereas Anko's _RecyclerView extends the support library's.
 */
open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {

    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RecyclerView.LayoutParams.() -> Unit
    ): T {
        val params = RecyclerView.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = RecyclerView.LayoutParams(width, height)
        return this
    }
}

inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit): RecyclerView =
    ankoView({ ctx: Context -> _RecyclerView(ctx) }, 0, init)
