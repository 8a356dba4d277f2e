// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/**
 * These classes extend AndroidX and Material Components widgets, whereas Anko's design module
 * builds on the support library's, so every view made here is of the newer type.
 */
open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {

    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CoordinatorLayout.LayoutParams.() -> Unit
    ): T {
        val params = CoordinatorLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = CoordinatorLayout.LayoutParams(width, height)
        return this
    }
}

open class _AppBarLayout(ctx: Context) : AppBarLayout(ctx) {

    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: AppBarLayout.LayoutParams.() -> Unit
    ): T {
        val params = AppBarLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = AppBarLayout.LayoutParams(width, height)
        return this
    }
}

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx) {

    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit
    ): T {
        val params = LinearLayout.LayoutParams(width, height)
        params.init()
        layoutParams = params
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T {
        layoutParams = LinearLayout.LayoutParams(width, height)
        return this
    }
}

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit): CoordinatorLayout =
    ankoView({ ctx: Context -> _CoordinatorLayout(ctx) }, 0, init)

inline fun ViewManager.appBarLayout(theme: Int = 0, init: _AppBarLayout.() -> Unit): AppBarLayout =
    ankoView({ ctx: Context -> _AppBarLayout(ctx) }, theme, init)

inline fun ViewManager.textInputLayout(init: _TextInputLayout.() -> Unit): TextInputLayout =
    ankoView({ ctx: Context -> _TextInputLayout(ctx) }, 0, init)

inline fun ViewManager.tabLayout(init: TabLayout.() -> Unit): TabLayout =
    ankoView({ ctx: Context -> TabLayout(ctx) }, 0, init)

inline fun ViewManager.themedTabLayout(theme: Int, init: TabLayout.() -> Unit): TabLayout =
    ankoView({ ctx: Context -> TabLayout(ctx) }, theme, init)
