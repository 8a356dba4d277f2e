/*
 * Callback that stops the given ScrollingImageView when invoked; it is the counterpart to
 * ScrollingImageStartTask's start().
 */
package com.welvonor.app.auth.presentation.ui

import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageView

internal class ScrollingImageStopAction(private val scrollingImageView: ScrollingImageView) :
    () -> Unit {
    override fun invoke() {
        scrollingImageView.stop()
    }
}
