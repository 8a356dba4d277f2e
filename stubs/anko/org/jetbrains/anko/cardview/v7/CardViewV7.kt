// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.cardview.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Extends the AndroidX CardView, whereas Anko's _CardView extends the support library's.
 */
open class _CardView(ctx: Context) : CardView(ctx) {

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

inline fun ViewManager.cardView(init: _CardView.() -> Unit): CardView =
    ankoView({ ctx: Context -> _CardView(ctx) }, 0, init)
