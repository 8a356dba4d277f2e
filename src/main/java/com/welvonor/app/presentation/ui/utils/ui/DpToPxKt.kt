@file:JvmName("DpToPxKt")

package com.welvonor.app.presentation.ui.utils.ui

import android.content.Context

/**
 * The form of [Context.dpToPx] that takes the context as its first argument, as many callers
 * write it.
 */
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

/**
 * The form of [Context.pxToDp] that takes the context as its first argument, as the mix bundle
 * views write it.
 */
fun pxToDp(context: Context, px: Int): Float = context.pxToDp(px)
