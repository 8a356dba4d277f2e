@file:JvmName("ViewManagerContextKt")

package com.welvonor.app.presentation.ui.utils.anko

import android.content.Context
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The context of the views built in this ViewManager: a ViewGroup's own, or an AnkoContext's ctx.
 */
val ViewManager.contextFromViewManager: Context
    get() = AnkoInternals.getContext(this)
