/*
 * Anko DSL builder adding a six-pin PinEnterView and running init on it.
 */
package com.welvonor.app.auth.phone.ui

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

fun ViewManager.pinView(init: PinEnterView.() -> Unit): PinEnterView {
    return ankoView({ PinEnterView(context= it) }, theme = 0, init = init)
}
