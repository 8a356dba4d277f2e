/*
 * Returns a fresh, empty ArrayList of Long on each call.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

internal object LastIdsFactory : (() -> ArrayList<Long>) {
    override fun invoke(): ArrayList<Long> {
        return arrayListOf()
    }
}
