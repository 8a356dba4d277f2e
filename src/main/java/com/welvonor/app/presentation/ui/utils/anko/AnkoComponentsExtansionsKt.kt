/*
 * Context helpers for Anko: one launches a deep-link intent from the context, one clears the
 * owner's children, and two companion factories build the delegating contexts.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import org.jetbrains.anko.AnkoContext

fun <T> AnkoContext<out T>.openDeepLink(deepLink: String) {
    Intent("com.welvonor.app.DeepLink", Uri.parse(deepLink)).apply {
        // This flag is needed when ctx is not an Activity. Together with CLEAR_TOP it reuses an
        // existing matching activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }.also {
        ctx.startActivity(it)
    }
}

fun <T : ViewGroup> AnkoContext<out T>.removeAllViews() = owner.removeAllViews()


fun <T : ViewGroup> AnkoContext.Companion.createExtendedDelegate(owner: T): AnkoContext<T> {
    return ExtendedDelegatingAnkoContext(owner)
}

/**
 * Returns the concrete type so callers can set addTransition and removeTransition.
 */
fun <T : ViewGroup> AnkoContext.Companion.createAnimatedDelegate(owner: T): AnimatingAnkoContext<T> {
    return AnimatingAnkoContext(owner)
}
