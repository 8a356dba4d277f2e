/*
 * Turns player state changes into two hooks: onStartPlay on each READY report and onEndPlay on
 * ENDED. Because playWhenReady and other states are ignored, a READY report while paused also
 * fires onStartPlay.
 */
package com.welvonor.app.presentation.ui.utils

import com.google.android.exoplayer2.Player
import com.welvonor.app.presentation.ui.utils.player.PlayerListenerImpl

open class PlayerListener : PlayerListenerImpl() {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                onStartPlay()
            }

            Player.STATE_ENDED -> {
                onEndPlay()
            }
        }
    }

    open fun onEndPlay() {}

    open fun onStartPlay() {}
}
