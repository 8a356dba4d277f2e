package com.welvonor.app.auth.registration.ui

import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The init block runs before addView, so the controller is fully configured before it joins the
 * parent layout.
 */
inline fun ViewManager.regBottomController(init: RegBottomController.() -> Unit): RegBottomController {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = RegBottomController(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
