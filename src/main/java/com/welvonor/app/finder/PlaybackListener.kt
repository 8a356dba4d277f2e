/*
 * Toro player event listener for a finder video card; when playback starts it hides the card's
 * main image so the video shows, and the other events do nothing.
 */
package com.welvonor.app.finder

import com.welvonor.app.presentation.ui.utils.ui.gone
import im.ene.toro.ToroPlayer

class PlaybackListener internal constructor(private val provider: PlaybackListenerProvider) : ToroPlayer.EventListener {

    override fun onFirstFrameRendered() {

    }

    override fun onPlaying() {
        provider.vh.mainImg.gone()
    }

    override fun onCompleted() {

    }

    override fun onBuffering() {

    }

    override fun onPaused() {

    }
}
