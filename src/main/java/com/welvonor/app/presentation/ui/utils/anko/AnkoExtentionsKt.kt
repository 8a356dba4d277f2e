/*
 * Resolves a theme attribute to the resource id it points at, following references.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.content.Context
import android.util.TypedValue

fun Context.getResourceIdAttribute(attribute: Int): Int {
    val outValue = TypedValue()
    this.theme.resolveAttribute(attribute, outValue, true)
    // This is 0 when the attribute resolves to a plain value with no resource behind it.
    return outValue.resourceId
}
