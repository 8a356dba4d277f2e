/*
 * Forwards a frame click to fragment.nextClick, the same path the continue button uses.
 */
package com.welvonor.app.auth.registration.fragments

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class FrameClickHandler(private val fragment: BirthdayFragment) {

    suspend operator fun invoke(scope: CoroutineScope, v: View) {
        fragment.nextClick()
    }
}
