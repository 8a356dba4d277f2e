/*
 * Keeps only auth forms laid out for portrait orientation, for use as a filter predicate.
 */
package com.welvonor.app.auth.presentation.ui

import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko.Orientation

object PortraitAuthFormFilter : (AuthForm) -> Boolean {
    override fun invoke(it: AuthForm) = it.orientation == Orientation.PORTRAIT
}
