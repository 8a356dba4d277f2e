/*
 * Converts whole dp and sp values to pixels for a context or view, scaling by display density and
 * truncating toward zero.
 */
@file:JvmName("UtilKt")

package com.welvonor.app.graph

import android.content.Context
import android.view.View

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

fun View.dip(value: Int) = context.dip(value)
fun View.sp(value: Int) = context.sp(value)
