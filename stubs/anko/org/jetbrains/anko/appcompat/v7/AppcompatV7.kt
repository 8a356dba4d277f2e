// Part of the stand-in for Anko written for this project (see org/jetbrains/anko/AnkoContext.kt).
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.ViewManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.noGetter

var Toolbar.navigationIconResource: Int
    get() = noGetter()
    set(value) = setNavigationIcon(value)

inline fun ViewManager.toolbar(init: Toolbar.() -> Unit): Toolbar =
    ankoView({ ctx: Context -> Toolbar(ctx) }, 0, init)

// appCompatTextView is not one of Anko's own builders; the project imports it from here, so it is made the same way.
inline fun ViewManager.appCompatTextView(init: AppCompatTextView.() -> Unit): AppCompatTextView =
    ankoView({ ctx: Context -> AppCompatTextView(ctx) }, 0, init)
