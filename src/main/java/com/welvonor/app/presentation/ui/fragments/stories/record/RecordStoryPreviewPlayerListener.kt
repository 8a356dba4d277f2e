/*
 * ExoPlayer event listener for the preview whose state-change handler does nothing.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import com.google.android.exoplayer2.Player

class RecordStoryPreviewPlayerListener : Player.DefaultEventListener() {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }
}
