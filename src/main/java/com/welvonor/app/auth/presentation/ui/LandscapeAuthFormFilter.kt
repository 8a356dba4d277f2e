/*
 * Keeps only auth forms laid out for landscape orientation, for use as a filter predicate.
 */
package com.welvonor.app.auth.presentation.ui

import com.welvonor.app.auth.data.AuthForm
import org.jetbrains.anko.Orientation

object LandscapeAuthFormFilter : (AuthForm) -> Boolean {
    override fun invoke(it: AuthForm) = it.orientation == Orientation.LANDSCAPE
}
